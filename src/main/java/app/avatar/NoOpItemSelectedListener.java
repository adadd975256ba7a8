/*
 * Ignores every item-selection and nothing-selected event from an adapter view, so attaching it
 * changes no state.
 */
package app.avatar;

import android.view.View;
import android.widget.AdapterView;

public final class NoOpItemSelectedListener implements AdapterView.OnItemSelectedListener {
   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
   }
}

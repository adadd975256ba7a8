package listeners;

import android.view.View;

/**
 * A list row's click: the clicked view, the row's position and its item.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position, Object item);
}

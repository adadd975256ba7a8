package ui.focus;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Looks up the unhandled-key listeners that views keep in their tags.
 */
public final class UnhandledKeyRouter {
  public static final ArrayList pendingListeners = new ArrayList();

  public WeakHashMap viewRegistry = null;

  public SparseArray tagMap = null;

  public WeakReference rootRef = null;

  /**
   * Checks the most recently added listener stored on the view; once a
   * listener is present this always ends in an exception.
   */
  public static void handleUnhandledKey(View view){
    final int viewTags = R.id.tag_unhandled_key_listeners;
    // Null when no listeners were ever stored under this tag.
    ArrayList values = (ArrayList)view.getTag(viewTags);

    if (values != null) {
      // Only the last element is examined; an empty list does nothing.
      int index = values.size() - 1;
      if(index >= 0){
        ViewCompat.OnUnhandledKeyEventListenerCompat listener = (ViewCompat.OnUnhandledKeyEventListenerCompat)values.get(index);
        throw null;
      }
    }
  }

  /**
   * Walks the registered views depth-first, children last to first, and
   * returns the first descendant found; otherwise handles the view itself.
   */
  public final View findUnhandledTarget(View view) {
    WeakHashMap registry = this.viewRegistry;
    // A null registry or an unregistered view returns null without visiting children.
    if (registry != null && registry.containsKey(view)) {
      
      boolean isGroup = view instanceof ViewGroup;
      
      if (isGroup) {
        ViewGroup viewGroup = (ViewGroup)view;
        int childCount = viewGroup.getChildCount();
        int idx = childCount - 1;
        while(idx >= 0) {
          // Recursion depth grows with the depth of the view tree.
          View childView = findUnhandledTarget(
              viewGroup.getChildAt(idx));
          if (childView != null) {
            return childView;
          }
          --idx;
        }
      }
      // No child matched; handle the view itself.
      handleUnhandledKey(view);
    }
    // Every normal completion returns null; a view is handled only through handleUnhandledKey.
    return (View)null;
  }
}

package ui.focus;

import android.util.SparseArray;
import android.view.KeyEvent;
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
   * Offers the key event to the most recently added listener stored on the
   * view; true when that listener handled it.
   */
  public static boolean handleUnhandledKey(View view, KeyEvent event){
    final int viewTags = R.id.tag_unhandled_key_listeners;
    // Null when no listeners were ever stored under this tag.
    ArrayList values = (ArrayList)view.getTag(viewTags);

    if (values != null) {
      // Only the last element is examined; an empty list does nothing.
      int index = values.size() - 1;
      if(index >= 0){
        ViewCompat.OnUnhandledKeyEventListenerCompat listener = (ViewCompat.OnUnhandledKeyEventListenerCompat)values.get(index);
        return listener.onUnhandledKeyEvent(view, event);
      }
    }
    return false;
  }

  /**
   * Walks the registered views depth-first, children last to first, and
   * returns the first view whose listener handled the key, or null.
   */
  public final View findUnhandledTarget(View view, KeyEvent event) {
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
              viewGroup.getChildAt(idx), event);
          if (childView != null) {
            return childView;
          }
          --idx;
        }
      }
      // No child matched; the view itself is the target when its listener handled the key.
      if (handleUnhandledKey(view, event)) {
        return view;
      }
    }
    return null;
  }
}

/*
 * Tests UnhandledKeyRouter.findUnhandledTarget on a FrameLayout holding one child, whose
 * tag_unhandled_key_listeners tag holds a list with a single unhandled-key listener. Both views
 * are put in the router's viewRegistry by hand. The child is expected back as the target while its
 * listener returns true, and null once the listener returns false.
 */
package ui.focus;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnhandledKeyRouterTest {

    @Test
    public void theViewWhoseListenerTakesTheKeyIsTheTarget() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        View child = new View(context);
        root.addView(child);
        ArrayList<ViewCompat.OnUnhandledKeyEventListenerCompat> listeners = new ArrayList<>();
        listeners.add((view, event) -> true);
        child.setTag(R.id.tag_unhandled_key_listeners, listeners);
        UnhandledKeyRouter router = new UnhandledKeyRouter();
        // The test fills viewRegistry itself, so only the two views entered here are registered.
        router.viewRegistry = new WeakHashMap();
        router.viewRegistry.put(root, Boolean.TRUE);
        router.viewRegistry.put(child, Boolean.TRUE);
        // Any key serves; the listener ignores which key it gets.
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);

        assertSame(child, router.findUnhandledTarget(root, key));
        // A listener that leaves the key unhandled gives no target.
        listeners.set(0, (view, event) -> false);
        assertNull(router.findUnhandledTarget(root, key));
    }
}

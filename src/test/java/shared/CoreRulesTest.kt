/*
 * Checks three pieces of state that screens share: a state object reached from both the activity
 * and fragment ad base classes, the TinyDb key-value store, and the EventBus that broadcasts
 * Bundles. Each test uses two independent clients of one mechanism and shows that a write through
 * one is seen by the other.
 */
package shared

import ads.BaseAdActivity
import ads.BaseAdFragment
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.MyApp
import events.EventBus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.TinyDb

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class CoreRulesTest {

    class PurchaseScreen : BaseAdActivity(0)
    class HomeTab : BaseAdFragment<ViewDataBinding>(0)

    @Test
    fun creditsSetOnOneScreenAreSeenOnTheOthers() {
        val purchase = Robolectric.buildActivity(PurchaseScreen::class.java).get()
        val home = HomeTab()
        assertNull(home.state.credits)
        purchase.getState().setMagicalHat(7)
        /**
         * Credits set through the activity's state are read through a fragment that was never
         * attached, and both return the same object, so the state is shared rather than held per
         * screen.
         */
        assertEquals(7, home.state.credits)
        assertSame(purchase.getState(), home.state)
    }

    @Test
    fun tinyDbReadsAbsentKeysAsLoggedOutAndSharesOneFile() {
        val context = RuntimeEnvironment.getApplication()
        val login = TinyDb(context)
        val main = TinyDb(context)
        // Absent keys read as an empty string and false, without creating the key.
        assertEquals("", main.getString("loginResponse"))
        assertFalse(main.getBoolean("loginUser"))
        assertFalse(main.contains("loginUser"))
        login.putBoolean("loginUser", true)
        assertEquals(true, main.getBoolean("loginUser"))
    }

    @Test
    fun busDeliversEachPostToEverySubscriberUntilItCancels() = runBlocking {
        val news = EventBus.subscribe()
        val script = EventBus.subscribe()
        val first = Bundle().apply { putBoolean("finalImage", true) }
        EventBus.send(first)
        // Both subscribers get the same Bundle instance; once script cancels, news still receives
        // the next post.
        assertSame(first, news.receive())
        assertSame(first, script.receive())
        script.cancel()
        val second = Bundle().apply { putBoolean("StopCounter", true) }
        EventBus.send(second)
        assertSame(second, news.receive())
        news.cancel()
    }
}

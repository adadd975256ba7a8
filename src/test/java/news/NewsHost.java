package news;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;

import java.time.Duration;

import app.avatar.NewsFragment;
import shared.ScreenHost;

/**
 * The way to the News tab as a user takes it: the launcher, Google sign-in, the main screen, the
 * News tab in the bottom bar; against the replacement server.
 */
final class NewsHost extends ScreenHost {

    NewsHost() throws Exception {
    }

    static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** From the launcher through Google sign-in to the main screen. */
    MainActivity signIn() throws Exception {
        return signInWithGoogle("n-1", "nia@example.com", "Nia", "News");
    }

    /** Taps News in the bottom bar. */
    NewsFragment openNews() {
        return openTab(R.id.bottomNews, NewsFragment.class);
    }

    /** Taps the picture of a list's row. */
    static void tapRow(RecyclerView list, int position) {
        layOut(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        holder.itemView.findViewById(R.id.ivUser).performClick();
        idle();
    }
}

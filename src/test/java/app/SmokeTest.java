/*
 * Checks under Robolectric that the app's resources load, by resolving app_name on the test
 * application and expecting "ScriptoVid".
 */
package app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appNameResolves() {
        Context c = org.robolectric.RuntimeEnvironment.getApplication();
        assertEquals("ScriptoVid", c.getString(com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R.string.app_name));
    }
}

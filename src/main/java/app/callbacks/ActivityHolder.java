/*
 * Holds a single app start activity in a final public field, set once by the constructor.
 */
package app.callbacks;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;

public final class ActivityHolder {
    public final AppStartActivity activity;

    public ActivityHolder(AppStartActivity activity) {
        this.activity = activity;
    }
}

/*
 * Handles taps on the two buttons of a store row. It keeps the row holder and its model, so a tap
 * acts on the entry that was bound when the listener was made. Kind 0 opens the entry's Android
 * link in whatever app handles it. Any other kind shares the app name and link as plain text
 * through a chooser.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.AppStoreModel;
import kotlin.jvm.internal.Intrinsics;

public final class AppStoreItemClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 for install, any other value for share.
     */
    public final int kind;
    public final AppStoreViewHolder holder;
    public final AppStoreModel item;

    public AppStoreItemClickListener(AppStoreViewHolder appStoreViewHolder, AppStoreModel appStoreModel, int kind) {
        this.kind = kind;
        this.holder = appStoreViewHolder;
        this.item = appStoreModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AppStoreViewHolder appStoreViewHolder = this.holder;
                AppStoreModel appStoreModel = this.item;
                Intrinsics.checkNotNullParameter(appStoreViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(appStoreModel, "$item");
                // The button's own context launches a viewer for the link exactly as the model
                // gives it.
                appStoreViewHolder.installButton.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appStoreModel.getAndroidURL())));
                return;
            }
            default: {
                AppStoreViewHolder appStoreViewHolder = this.holder;
                AppStoreModel appStoreModel = this.item;
                Intrinsics.checkNotNullParameter(appStoreViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(appStoreModel, "$item");
                Context context = appStoreViewHolder.shareButton.getContext();
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The subject carries the app name and the body carries the link, so targets
                    // that ignore the subject still receive the link.
                    intent.putExtra("android.intent.extra.SUBJECT", appStoreModel.getAppName());
                    intent.putExtra("android.intent.extra.TEXT", appStoreModel.getAndroidURL());
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}

/*
 * Holds the views of one store row, looked up once by id when the row is created so each bind can
 * set them directly. The adapter fills these fields and passes the holder to the row's click
 * listeners, which take their context from the buttons.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class AppStoreViewHolder extends RecyclerView.ViewHolder {
    public final TextView appNameView;
    public final TextView companyNameView;
    public final RelativeLayout installButton;
    public final ImageView iconView;
    public final RelativeLayout shareButton;
    /**
     * Nested horizontal list that gets a new screenshot adapter and layout manager on each bind.
     */
    public final RecyclerView screenshotList;

    public AppStoreViewHolder(View view) {
        super(view);
        this.appNameView = (TextView) view.findViewById(R.id.txtAppName);
        this.companyNameView = (TextView) view.findViewById(R.id.companyName);
        this.installButton = (RelativeLayout) view.findViewById(R.id.btninstall);
        this.shareButton = (RelativeLayout) view.findViewById(R.id.shareApp);
        this.iconView = (ImageView) view.findViewById(R.id.appIcon);
        this.screenshotList = (RecyclerView) view.findViewById(R.id.recyclerviewScreenshot);
    }
}

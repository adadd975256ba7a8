/*
 * Glide listener that shares a loaded bitmap: it saves the image to the device gallery through
 * MediaStore and opens a chooser for a send intent carrying the image URI and a fixed text.
 * ResultHandler kind 0 creates it with a DownloadVideoActivity and the video link. Kind only
 * selects which activity class the context is cast to; both branches then do the same work. Load
 * failures produce no share.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoGenerateActivity;

import ads.BaseAdActivity;

public final class ShareBitmapTarget implements com.bumptech.glide.request.RequestListener<Bitmap> {
    public final int kind;
    /**
     * Must be a DownloadVideoActivity for kind 0 and a DownloadVideoGenerateActivity for any other
     * kind, or the cast in shareBitmap throws.
     */
    public final BaseAdActivity context;
    public final String shareText;

    public ShareBitmapTarget(BaseAdActivity context, String shareText, int kind) {
        this.kind = kind;
        this.context = context;
        this.shareText = shareText;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException exception, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's normal handling, which passes it on to the
        // target.
        return false;
    }

    // Saves the bitmap to the media store and opens a share chooser with it and the text
    public final void shareBitmap(Bitmap bitmap) {
        switch (this.kind) {
            case 0: {
                Context activity = (DownloadVideoActivity) this.context;
                // Adds the image under the title upload with no description and returns the saved
                // entry's URI as a string.
                String bitmapPath = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "upload", null);
                Uri uri = Uri.parse(bitmapPath);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, this.shareText);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                // Lets the app picked from the chooser read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    activity.startActivity(Intent.createChooser(intent, "Share Opportunity"));
                } catch (ActivityNotFoundException e) {
                    // Reached when no app can take the intent; a short toast is shown and nothing
                    // is shared.
                    Toast.makeText(activity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                Context activity = (DownloadVideoGenerateActivity) this.context;
                String bitmapPath = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "upload", null);
                Uri uri = Uri.parse(bitmapPath);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, this.shareText);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    activity.startActivity(Intent.createChooser(intent, "Share Opportunity"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                shareBitmap((Bitmap) resource);
                // Returning false lets Glide still hand the bitmap to the target, here the future
                // that submit returned.
                return false;
            default:
                shareBitmap((Bitmap) resource);
                return false;
        }
    }

}

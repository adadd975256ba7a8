// Stands for: the image-picker library's builder (ImagePicker.with(activity)…createIntent()). The
// library is not served by any registry. This stand-in keeps the options the app sets and makes
// the intent for the chosen source: the system's content picker for the gallery and the system
// camera for the camera. It does not crop or shrink the picture; the result's data Uri is the
// picture as the source gave it.
package picker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import provider.ImageProvider;

public final class ImagePickerBuilder {

    public final Activity activity;
    public float cropX;
    public float cropY;
    public boolean crop;
    public long maxSize;
    public ImageProvider provider = ImageProvider.BOTH;

    public ImagePickerBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The intent for the chosen provider; BOTH (no choice made) opens the gallery. */
    public Intent createIntent() {
        if (provider == ImageProvider.CAMERA) {
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }
}

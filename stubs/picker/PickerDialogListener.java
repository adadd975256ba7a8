// Stands for: the image-picker library's listener behind its "choose a source" dialog. The
// library is not served by any registry. A choice sets the builder's provider and hands the
// builder's intent to the app's callback; a cancel (null) hands over nothing.
package picker;

import kotlin.jvm.functions.Function1;
import provider.ImageProvider;

public final class PickerDialogListener {

    public final ImagePickerBuilder builder;
    public final Function1 callback;

    public PickerDialogListener(ImagePickerBuilder builder, Function1 callback) {
        this.builder = builder;
        this.callback = callback;
    }

    public void onResult(ImageProvider chosen) {
        if (chosen == null) {
            return;
        }
        builder.provider = chosen;
        callback.invoke(builder.createIntent());
    }
}

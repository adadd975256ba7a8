package android.support.v4.media;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

/** View binding of activity_login: a the root, b the guest button, c the Google button, d the loader. */
public final class d_2 {
    public final LinearLayout a;
    public final LinearLayout b;
    public final LinearLayout c;
    public final ProgressBar d;

    private d_2(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnGuest);
        this.c = root.findViewById(R.id.btnGoogle);
        this.d = root.findViewById(R.id.loader);
    }

    public static d_2 inflate(LayoutInflater inflater) {
        return new d_2((LinearLayout) inflater.inflate(R.layout.activity_login, null, false));
    }
}

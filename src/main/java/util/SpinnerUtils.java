package util;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import java.util.ArrayList;

/** The spinner helper: shows the items in the spinner, one custom_spinner row each. */
public final class SpinnerUtils {
    private SpinnerUtils() {
    }

    public static void setItems(Spinner spinner, ArrayList<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), R.layout.custom_spinner, items);
        adapter.setDropDownViewResource(R.layout.custom_spinner);
        spinner.setAdapter(adapter);
    }
}

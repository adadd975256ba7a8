package ads

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/** The back callback BaseAdActivity installs: Back closes the screen. */
class BackPressFinisher(private val activity: Activity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.finish()
    }
}

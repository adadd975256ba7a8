/*
 * Thin static wrappers over newer Android APIs: they read SDK extension versions for fixed
 * extension ids, build the flag objects used by the long-flag PackageManager queries, and register
 * back-invoked callbacks on a dispatcher.
 */
package androidx.activity;

import android.content.pm.PackageManager;
import android.os.ext.SdkExtensions;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class f_2 {
    public static int a() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static PackageManager.ApplicationInfoFlags e() {
        return PackageManager.ApplicationInfoFlags.of(128);
    }

    public static PackageManager.PackageInfoFlags f() {
        return PackageManager.PackageInfoFlags.of(0);
    }

    public static void r(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback onBackPressedCallback) {
        // r and u do the same thing: each registers the callback with the same fixed priority, and
        // the dispatcher calls higher priorities first.
        dispatcher.registerOnBackInvokedCallback(1000000, onBackPressedCallback);
    }

    public static int t() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static void u(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback backInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(1000000, backInvokedCallback);
    }

    public static int v() {
        return SdkExtensions.getExtensionVersion(33);
    }

    public static int w() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}

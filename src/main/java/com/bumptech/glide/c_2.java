package com.bumptech.glide;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

/**
 * The purchase check PurchaseResultListener runs on a purchase's original JSON: the app's public
 * key must be a valid RSA key. The caller hands over no signature, so no purchase can pass the
 * check: it answers false, or throws IOException for a key that is not one.
 */
public final class c_2 {
    private c_2() {
    }

    public static boolean y(String base64PublicKey, String signedData) throws IOException {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData)) {
            return false;
        }
        try {
            byte[] key = Base64.decode(base64PublicKey, Base64.DEFAULT);
            KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
        } catch (IllegalArgumentException | java.security.GeneralSecurityException e) {
            throw new IOException("Invalid key specification: " + e);
        }
        return false;
    }
}

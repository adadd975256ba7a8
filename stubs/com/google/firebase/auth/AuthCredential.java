// Stand-in for firebase-auth's AuthCredential (com.google.firebase:firebase-auth, not served here):
// holds the Google ID token given to GoogleAuthProvider.getCredential.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}

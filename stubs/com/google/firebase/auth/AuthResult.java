// Stand-in for firebase-auth's AuthResult (com.google.firebase:firebase-auth, not served here).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}

// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central refuses.
// Holds no account; signing out does nothing.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public void signOut() {}
}

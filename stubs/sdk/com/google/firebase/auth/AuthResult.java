// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central refuses.
// The result of a sign-in: the signed-in account.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) { this.user = user; }

    public FirebaseUser getUser() { return user; }
}

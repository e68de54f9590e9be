// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central refuses.
// A signed-in account: its e-mail address; the stand-in knows no display name or photo.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String email;

    FirebaseUser(String email) { this.email = email; }

    public String getEmail() { return email; }

    public String getDisplayName() { return null; }

    public Uri getPhotoUrl() { return null; }
}

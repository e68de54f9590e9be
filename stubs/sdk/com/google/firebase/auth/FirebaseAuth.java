// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central refuses.
// No service is asked: signing in with an e-mail address and a non-empty password answers with an
// account for that address (no display name, no photo), held until signOut.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public FirebaseUser getCurrentUser() { return currentUser; }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        }
        currentUser = new FirebaseUser(email.trim());
        // Here the task is already complete; the real one completes after a server round trip.
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public void signOut() { currentUser = null; }
}

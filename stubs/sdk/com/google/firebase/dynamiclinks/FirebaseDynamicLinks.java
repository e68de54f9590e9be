// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which Maven Central refuses.
// No link service: links are built locally (see DynamicLink.Builder).
package com.google.firebase.dynamiclinks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {}

    public static FirebaseDynamicLinks getInstance() { return INSTANCE; }

    public DynamicLink.Builder createDynamicLink() { return new DynamicLink.Builder(); }
}

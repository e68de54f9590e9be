// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which Maven Central refuses.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Unlike the real interface, this has no getPreviewLink or getWarnings.
 */
public interface ShortDynamicLink {
    Uri getShortLink();
}

// Stand-in for Firebase's Kotlin entry point (com.google.firebase:firebase-common-ktx), which Maven Central refuses.
package com.google.firebase.ktx

object Firebase

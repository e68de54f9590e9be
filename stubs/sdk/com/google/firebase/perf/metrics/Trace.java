// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which Maven Central refuses.
// A trace measures its own duration and logs it when stopped; nothing is uploaded.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private final String name;
    private long startedAt = -1;

    public Trace(String name) { this.name = name; }

    public void start() { startedAt = SystemClock.elapsedRealtime(); }

    public void stop() {
        if (startedAt >= 0) Log.d("FirebasePerformance", name + ": " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
        startedAt = -1;
    }
}

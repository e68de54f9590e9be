// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which Maven Central refuses.
// A trace measures its own duration and counts its metrics, and logs both when stopped; nothing is uploaded.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private long startedAt = -1;

    public Trace(String name) { this.name = name; }

    public void start() { startedAt = SystemClock.elapsedRealtime(); }

    public void incrementMetric(String metricName, long incrementBy) {
        Long current = metrics.get(metricName);
        metrics.put(metricName, (current == null ? 0L : current) + incrementBy);
    }

    public void stop() {
        if (startedAt >= 0) {
            Log.d("FirebasePerformance", name + ": " + (SystemClock.elapsedRealtime() - startedAt) + " ms " + metrics);
        }
        startedAt = -1;
    }
}

// Stand-in for Pluto, the on-device debugger (com.mocklets:pluto), which Maven Central refuses. It does nothing.
package com.mocklets.pluto;

import android.content.Context;

public class Pluto {
    private Pluto() {}

    public static void initialize(Context context) {}
}

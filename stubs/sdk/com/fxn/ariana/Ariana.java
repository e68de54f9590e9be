// Stand-in for Ariana, the gradient helper (com.fxn769:ariana), which Maven Central refuses.
// Makes a left-to-right linear gradient of the given colours.
package com.fxn.ariana;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class Ariana {
    private Ariana() {}

    public static Drawable drawable(int[] colors) {
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
    }
}

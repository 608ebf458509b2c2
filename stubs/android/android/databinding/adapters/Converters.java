// Stand-in for android.databinding.adapters.Converters of the Android data binding adapters
// (com.android.databinding:adapters), which no registry serves: turns a colour int bound to a
// Drawable attribute into a drawable of that colour.
package android.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}

// Stand-in for android.databinding.DynamicUtil of the Android data binding runtime
// (com.android.databinding:library), which no registry serves: resolves @color and @drawable
// references of binding expressions against the view's context.
package android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

public class DynamicUtil {

    public static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    public static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }
}

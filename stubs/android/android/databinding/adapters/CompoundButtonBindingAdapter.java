// Stand-in for android.databinding.adapters.CompoundButtonBindingAdapter of the Android data
// binding adapters (com.android.databinding:adapters), which no registry serves.
package android.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    /** Checks or unchecks the button; an unchanged state fires no change listener. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}

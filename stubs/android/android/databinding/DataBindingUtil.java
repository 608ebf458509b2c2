// Stand-in for android.databinding.DataBindingUtil of the Android data binding runtime
// (com.android.databinding:library), which no registry serves. Inflates layouts and creates their
// generated binding classes through the app's LayoutBinderMapper (src/main/java/android/databinding).
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static final LayoutBinderMapper MAPPER = new LayoutBinderMapper();

    private DataBindingUtil() {
    }

    /** Inflates the layout and returns the binding of its root. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        int childrenBefore = parent != null && attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            view = parent.getChildAt(childrenBefore);
        }
        return bind(null, view, layoutId);
    }

    /** Sets the activity's content to the layout and returns the binding of its root. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** The binding of a root view inflated from layoutId: the one already made, else a new one. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        return (T) MAPPER.createBinding(bindingComponent, root, layoutId);
    }
}

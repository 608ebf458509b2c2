// Stand-in for android.databinding.ViewDataBinding of the Android data binding runtime
// (com.android.databinding:library), which no registry serves. Written from what the generated
// binding classes of com.wx.databinding call: they find their views with mapBindings, set and
// observe variables, and have executeBindings run on the main thread after a change.
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Each bound root view and its binding (what setRootTag records). */
    private static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();

    protected final DataBindingComponent mBindingComponent;

    private final View mRoot;

    /** One listener per observed local field, indexed by the local field id. */
    private final FieldListener[] mLocalFieldListeners;

    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        mLocalFieldListeners = new FieldListener[localFieldCount];
    }

    /** The outermost view of the layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Marks every variable dirty so that the next pass re-applies all expressions. */
    public abstract void invalidateAll();

    /** Whether a variable or an observed field changed since the last pass. */
    public abstract boolean hasPendingBindings();

    /** Sets the variable with the given BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Called when an observed local field reports a change; true when views must be redone. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Applies the dirty expressions to the views. */
    protected abstract void executeBindings();

    /** Runs the pending bindings now, on the calling thread. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Schedules one executePendingBindings on the main thread, however often it is asked for. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUiHandler.post(mRebindRunnable);
    }

    /** Records this binding as the one bound to the root view. */
    protected void setRootTag(View view) {
        synchronized (ROOT_BINDINGS) {
            ROOT_BINDINGS.put(view, this);
        }
    }

    /** The binding set up on the root view, or null when none is. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        synchronized (ROOT_BINDINGS) {
            return ROOT_BINDINGS.get(view);
        }
    }

    /**
     * Observes the given object as local field localFieldId: a property change on it goes to
     * onFieldChange and, when that returns true, schedules a rebind. The object that field observed
     * before is no longer observed. Returns true when the observed object changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener listener = mLocalFieldListeners[localFieldId];
        if (listener != null && listener.target == observable) {
            return false;
        }
        if (listener != null) {
            listener.detach();
            mLocalFieldListeners[localFieldId] = null;
        }
        if (observable == null) {
            return listener != null;
        }
        listener = new FieldListener(localFieldId, observable);
        mLocalFieldListeners[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object sender, int fieldId) {
        if (onFieldChange(localFieldId, sender, fieldId)) {
            requestRebind();
        }
    }

    private final class FieldListener extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        FieldListener(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void detach() {
            target.removeOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (mLocalFieldListeners[localFieldId] == this) {
                handleFieldChange(localFieldId, sender, propertyId);
            }
        }
    }

    /**
     * Walks the layout under root and returns its views by binding index: the root (tag
     * "layout/NAME_0") at index 0, each view tagged "binding_N" at N, each view whose id
     * viewsWithIds names at that index, and for each included layout (its root tagged
     * "layout/NAME_0" below a bound view), the binding of that layout at the index includes gives.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true, -1);
        return bindings;
    }

    /** The same walk for a layout whose top level has several views (a merge root). */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapView(bindingComponent, root, bindings, includes, viewsWithIds, true, -1);
        }
        return bindings;
    }

    private static void mapView(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot, int parentIndex) {
        if (!isRoot && getBinding(view) != null) {
            return;
        }
        int index = -1;
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            index = trailingNumber(tag);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = trailingNumber(tag);
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        int containerIndex = index >= 0 ? index : parentIndex;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            if (includes != null && childTag instanceof String && ((String) childTag).startsWith(LAYOUT_TAG_PREFIX)
                    && ((String) childTag).endsWith("_0")) {
                String childTagText = (String) childTag;
                String layoutName = childTagText.substring(LAYOUT_TAG_PREFIX.length(), childTagText.length() - 2);
                int[] slot = includes.find(layoutName, containerIndex, bindings);
                if (slot != null) {
                    bindings[slot[0]] = DataBindingUtil.bind(bindingComponent, child, slot[1]);
                    continue;
                }
            }
            mapView(bindingComponent, child, bindings, includes, viewsWithIds, false, containerIndex);
        }
    }

    /** The element at index, or null when the array is null or too short (as binding expressions read arrays). */
    protected static <T> T getFromArray(T[] array, int index) {
        if (array == null || index < 0 || index >= array.length) {
            return null;
        }
        return array[index];
    }

    /** The number after the last '_' of the tag, or -1. */
    private static int trailingNumber(String tag) {
        int start = tag.lastIndexOf('_') + 1;
        if (start <= 0 || start == tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** The layouts included below bound views: per container index, their names, binding indexes and ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /**
         * The free binding index and the layout id for an included layout of that name: first among
         * the includes of the container, else among those of any container. Null if none is free.
         */
        int[] find(String layoutName, int containerIndex, Object[] bindings) {
            if (containerIndex >= 0 && containerIndex < layouts.length) {
                int[] slot = findIn(containerIndex, layoutName, bindings);
                if (slot != null) {
                    return slot;
                }
            }
            for (int container = 0; container < layouts.length; container++) {
                int[] slot = findIn(container, layoutName, bindings);
                if (slot != null) {
                    return slot;
                }
            }
            return null;
        }

        private int[] findIn(int container, String layoutName, Object[] bindings) {
            String[] names = layouts[container];
            if (names == null) {
                return null;
            }
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(layoutName) && bindings[indexes[container][i]] == null) {
                    return new int[] {indexes[container][i], layoutIds[container][i]};
                }
            }
            return null;
        }
    }
}

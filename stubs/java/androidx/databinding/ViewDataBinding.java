// Stand-in for the androidx data-binding runtime (not served at any version), written for this project.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Base of the generated binding classes. A binding holds the views of one inflated layout, found
 * by {@link #mapBindings}, and writes its variables into them in {@link #executeBindings}.
 *
 * <p>Rebinding is immediate: {@link #requestRebind} runs {@link #executeBindings} before it
 * returns, so a binding's views are current as soon as its constructor or a setter returns.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Root view → the binding made for it, so a bound root is not bound a second time. */
    private static final WeakHashMap<View, WeakReference<ViewDataBinding>> BOUND_ROOTS = new WeakHashMap<>();

    private final View mRoot;
    private boolean mRebinding;
    private boolean mRebindAgain;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // The app has no binding component, and no layout of it observes fields, so neither the
        // component nor localFieldCount needs keeping.
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Records this binding as the one of its root view. */
    protected void setRootTag(View view) {
        synchronized (BOUND_ROOTS) {
            // androidx keeps the binding as a keyed tag on the view; here it is held weakly and
            // can be collected while its root lives.
            BOUND_ROOTS.put(view, new WeakReference<>(this));
        }
    }

    /** The binding made for this root view, or null. */
    static ViewDataBinding getBinding(View root) {
        synchronized (BOUND_ROOTS) {
            WeakReference<ViewDataBinding> ref = BOUND_ROOTS.get(root);
            return ref == null ? null : ref.get();
        }
    }

    /**
     * Runs executeBindings now. A request made while bindings run (a setter called from a view
     * callback) runs them once more when the current pass ends.
     */
    protected void requestRebind() {
        // androidx posts the rebind to the next frame and merges requests until then; this runs
        // executeBindings before returning.
        if (mRebinding) {
            mRebindAgain = true;
            return;
        }
        mRebinding = true;
        try {
            do {
                mRebindAgain = false;
                executeBindings();
            } while (mRebindAgain);
        } finally {
            mRebinding = false;
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, root, layoutId);
    }

    /**
     * Collects the views of a bound layout into numBindings slots: slot 0 is the root, a view
     * tagged {@code binding_N} goes to slot N, and a view whose id is in viewsWithIds goes to the
     * slot given there. The first view found for a slot keeps it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // No layout of the app binds through <include>, so includes is always null here.
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren((ViewGroup) root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(ViewGroup group, Object[] bindings, SparseIntArray viewsWithIds) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            int slot = -1;
            Object tag = view.getTag();
            if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
                slot = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
            } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
                slot = viewsWithIds.get(view.getId(), -1);
            }
            if (slot > 0 && slot < bindings.length && bindings[slot] == null) {
                bindings[slot] = view;
            }
            if (view instanceof ViewGroup) {
                mapChildren((ViewGroup) view, bindings, viewsWithIds);
            }
        }
    }

    /** The layouts a binding includes through {@code <include>}; unused by the app's layouts. */
    public static class IncludedLayouts {
    }
}

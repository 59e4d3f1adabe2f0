// Stand-in for androidx.databinding's ViewDataBinding (data binding runtime): base of the generated *Binding classes.
// It maps an inflated layout's views into the bindings array (by "binding_N" tags, by view id, and included layouts
// bound to their own bindings), listens to the Observables the binding reads, and re-runs executeBindings on the
// main looper (or when the lifecycle owner starts) whenever a variable or an observed field changes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {
    /**
     * Key of the view tag that links a root view to its binding. View.setTag(int, Object) only refuses keys of the
     * framework package (0x01) or of none; 0x7e is no package of this app, so the key cannot clash with its ids.
     */
    private static final int BINDING_TAG_KEY = 0x7e0d0b01;
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    /** Per local field slot: the observed object and the callback registered on it. */
    private final Object[] mLocalFieldTargets;
    private final Object[] mLocalFieldCallbacks;
    private final WeakReference<ViewDataBinding> mSelf = new WeakReference<>(this);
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
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private OnStartListener mOnStartListener;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("bindingComponent must be a DataBindingComponent");
        }
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldTargets = new Object[localFieldCount];
        mLocalFieldCallbacks = new Object[localFieldCount];
    }

    // ---- contract of the generated classes ----

    protected abstract void executeBindings();

    /** Called when the Observable in slot localFieldId reports fieldId; true if the binding must be re-run. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    // ---- public API ----

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** While an owner is set, rebinds wait until it is at least STARTED and run when it starts. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) return;
        if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) mOnStartListener = new OnStartListener(mSelf);
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
    }

    /** Runs the pending bindings now (an included binding defers to the binding that contains it). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    // ---- helpers used by the generated classes ----

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) other.executeBindingsInternal();
    }

    /** Schedules executePendingBindings on the main looper once, unless one is already pending. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // OnStartListener runs the bindings when the owner starts
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        MAIN_HANDLER.post(mRebindRunnable);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.mContainingBinding = this;
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) view.setTag(BINDING_TAG_KEY, this);
    }

    /** The binding whose root is this view, or null. */
    static ViewDataBinding getBinding(View view) {
        Object binding = view == null ? null : view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistrationInternal(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return updateRegistrationInternal(localFieldId, observable);
    }

    /** Observes target in slot localFieldId instead of what it observed before; false if nothing changed. */
    private boolean updateRegistrationInternal(int localFieldId, Object target) {
        if (mLocalFieldTargets[localFieldId] == target) return false;
        unregisterFrom(localFieldId);
        if (target == null) return true;
        Object callback;
        if (target instanceof ObservableList) {
            ListListener listener = new ListListener(mSelf, localFieldId);
            ((ObservableList<?>) target).addOnListChangedCallback(listener);
            callback = listener;
        } else {
            PropertyListener listener = new PropertyListener(mSelf, localFieldId);
            ((Observable) target).addOnPropertyChangedCallback(listener);
            callback = listener;
        }
        mLocalFieldTargets[localFieldId] = target;
        mLocalFieldCallbacks[localFieldId] = callback;
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void unregisterFrom(int localFieldId) {
        Object target = mLocalFieldTargets[localFieldId];
        Object callback = mLocalFieldCallbacks[localFieldId];
        if (target instanceof ObservableList) {
            ((ObservableList) target).removeOnListChangedCallback((ObservableList.OnListChangedCallback) callback);
        } else if (target instanceof Observable) {
            ((Observable) target).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) callback);
        }
        mLocalFieldTargets[localFieldId] = null;
        mLocalFieldCallbacks[localFieldId] = null;
    }

    private void handleFieldChange(int localFieldId, Object field, int fieldId) {
        if (mLocalFieldTargets[localFieldId] != field) return; // a callback of an earlier registration
        if (onFieldChange(localFieldId, field, fieldId)) requestRebind();
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(component(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent component(Object bindingComponent) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("bindingComponent must be a DataBindingComponent");
        }
        return (DataBindingComponent) bindingComponent;
    }

    // ---- mapping a view tree into the bindings array ----

    /** The layouts included (by &lt;include&gt;) as direct children of each bound view, by that view's index. */
    public static class IncludedLayouts {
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
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return; // already bound by another binding
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        boolean otherLayoutRoot = false;
        if (tag != null && tag.startsWith("layout")) {
            if (isRoot) {
                index = parseIndex(tag, tag.lastIndexOf('_') + 1); // "layout/<name>_0"
            } else {
                otherLayoutRoot = true; // root of a layout bound on its own: its tags are not ours
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tag, BINDING_TAG_PREFIX.length()); // "binding_<n>"
        }
        if (index >= 0) {
            if (bindings[index] == null) bindings[index] = view;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) bindings[idIndex] = view;
        }
        if (otherLayoutRoot || !(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = includes != null && index >= 0 ? includes.layouts[index] : null;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (includedNames != null && child.getTag() instanceof String) {
                int k = findInclude(includedNames, nextInclude, (String) child.getTag());
                if (k >= 0) {
                    nextInclude = k + 1;
                    int bindingIndex = includes.indexes[index][k];
                    if (bindings[bindingIndex] == null) {
                        bindings[bindingIndex] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][k]);
                    }
                    continue;
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Index in names (from start on) of the layout whose root carries tag "layout/<name>_0", or -1. */
    private static int findInclude(String[] names, int start, String tag) {
        int slash = tag.indexOf('/');
        if (!tag.startsWith("layout") || slash < 0 || !tag.endsWith("_0")) return -1;
        String name = tag.substring(slash + 1, tag.length() - 2);
        for (int k = start; k < names.length; k++) {
            if (names[k].equals(name)) return k;
        }
        return -1;
    }

    private static int parseIndex(String tag, int from) {
        if (from <= 0 || from >= tag.length()) return -1;
        int value = 0;
        for (int i = from; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') return -1;
            value = value * 10 + (c - '0');
        }
        return value;
    }

    // ---- listeners; they hold their binding weakly so that an observed model does not keep views alive ----

    private static final class PropertyListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;

        PropertyListener(WeakReference<ViewDataBinding> binding, int localFieldId) {
            mBinding = binding;
            mLocalFieldId = localFieldId;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                sender.removeOnPropertyChangedCallback(this);
            } else {
                binding.handleFieldChange(mLocalFieldId, sender, propertyId);
            }
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class ListListener extends ObservableList.OnListChangedCallback {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;

        ListListener(WeakReference<ViewDataBinding> binding, int localFieldId) {
            mBinding = binding;
            mLocalFieldId = localFieldId;
        }

        private void changed(ObservableList sender) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                sender.removeOnListChangedCallback(this);
            } else {
                binding.handleFieldChange(mLocalFieldId, sender, 0);
            }
        }

        @Override
        public void onChanged(ObservableList sender) {
            changed(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            changed(sender);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            changed(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            changed(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            changed(sender);
        }
    }

    /** Runs the bindings that waited while the lifecycle owner was not started. */
    private static final class OnStartListener implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        OnStartListener(WeakReference<ViewDataBinding> binding) {
            mBinding = binding;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) return;
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                source.getLifecycle().removeObserver(this);
            } else {
                binding.executePendingBindings();
            }
        }
    }
}

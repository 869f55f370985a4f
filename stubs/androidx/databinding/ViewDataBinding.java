package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Stand-in for the data binding runtime's ViewDataBinding (no registry serves it), written from
 * the project's binding classes. Members keep the names those classes call: a(View) setRootTag,
 * b() executeBindings, c() hasPendingBindings, d() getRoot, e() requestRebind, a(int, Object, int)
 * onFieldChange, a(int, LiveData) updateLiveDataRegistration, a(int) notifyPropertyChanged,
 * a(Boolean) / a(Byte) safeUnbox, a(View, int) getDrawableFromResource.
 */
public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler UI_THREAD_HANDLER = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final LiveDataListener[] mLocalFieldObservers;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // Binds even when the root is not attached to a window, whereas the runtime waits
            // until it is attached.
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartListener;

    /**
     * Only null layouts are ever passed in: no project layout includes another bound layout.
     */
    protected static class IncludedLayouts {
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    /** setRootTag: marks the root view as bound by this binding. */
    protected void a(View view) {
        // Overwrites the view's plain tag, whereas the runtime stores the binding under its own
        // tag key, so getTag() here returns the binding.
        view.setTag(this);
    }

    /** executeBindings: writes the dirty values into the views. */
    protected abstract void b();

    /** hasPendingBindings */
    public abstract boolean c();

    public abstract void invalidateAll();

    /** onFieldChange: answers whether the change of an observed field needs a rebind. */
    protected abstract boolean a(int localFieldId, Object object, int fieldId);

    /** getRoot */
    public View d() {
        return mRoot;
    }

    /**
     * requestRebind: binds on the UI thread once per batch of changes; with a lifecycle owner not
     * yet started, binding waits for its start.
     */
    protected void e() {
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posted to a main-looper Handler, whereas the runtime uses a Choreographer frame
        // callback, so idling the looper runs it here.
        UI_THREAD_HANDLER.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            e();
            return;
        }
        if (!c()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        b();
        mIsExecutingPendingBindings = false;
    }

    /**
     * notifyPropertyChanged: nothing adds property-change callbacks to a binding here, so there is
     * no one to tell.
     */
    public void a(int fieldId) {
    }

    /**
     * LiveData read by the layout is observed with this owner, and bindings run on its start.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_START) {
                            executePendingBindings();
                        }
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /**
     * updateLiveDataRegistration: observes the LiveData in slot localFieldId (replacing what was
     * there); answers whether the slot changed.
     */
    protected boolean a(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            LiveDataListener listener = mLocalFieldObservers[localFieldId];
            if (listener != null && listener.target == observable) {
                return false;
            }
            if (listener != null) {
                listener.setTarget(null);
                mLocalFieldObservers[localFieldId] = null;
            }
            if (observable == null) {
                return listener != null;
            }
            listener = new LiveDataListener(localFieldId);
            mLocalFieldObservers[localFieldId] = listener;
            listener.setLifecycleOwner(mLifecycleOwner);
            listener.setTarget(observable);
            return true;
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (a(localFieldId, object, fieldId)) {
            e();
        }
    }

    /** safeUnbox */
    protected static boolean a(Boolean value) {
        return value != null && value;
    }

    /** safeUnbox */
    protected static byte a(Byte value) {
        return value == null ? 0 : value;
    }

    /** getDrawableFromResource */
    protected static Drawable a(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    /**
     * Collects the views of a bound layout: the root by its "layout/..._N" tag, others by their
     * "binding_N" tag, and untagged views by id through viewsWithIds; N or the id's value is the
     * slot in the returned array.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            String layoutTag = (String) tag;
            index = parseTagInt(layoutTag, layoutTag.lastIndexOf('_') + 1);
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagInt((String) tag, BINDING_TAG_PREFIX.length());
        } else if (view.getId() > 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseTagInt(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException notNumbered) {
            return -1;
        }
    }

    /**
     * Observes one LiveData of the layout for as long as it sits in its slot; a change is handed
     * to onFieldChange with field id 0.
     */
    private final class LiveDataListener implements Observer<Object> {
        private final int localFieldId;
        private LiveData<?> target;
        private LifecycleOwner owner;

        LiveDataListener(int localFieldId) {
            this.localFieldId = localFieldId;
        }

        void setTarget(LiveData<?> newTarget) {
            if (target != null) {
                target.removeObserver(this);
            }
            target = newTarget;
            if (target != null && owner != null) {
                target.observe(owner, this);
            }
        }

        void setLifecycleOwner(LifecycleOwner newOwner) {
            owner = newOwner;
            setTarget(target);
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }
    }
}

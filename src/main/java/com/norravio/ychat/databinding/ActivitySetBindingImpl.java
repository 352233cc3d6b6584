/*
 * Wires the settings screen's six tappable views to SetViewModel actions. The constructor maps the
 * nine tagged and id'd views, builds one click listener per source id 1 to 6 and calls
 * invalidateAll, and the first executeBindings then attaches them. Each tap lands in
 * _internalCallbackOnClick, which reads mModel and mActivity at that moment, so setModel and
 * setActivity may come before or after inflation. The setters, invalidateAll and executeBindings
 * share mDirtyFlags under the instance lock.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

/**
 * Binds the settings screen. Slot 1 calls onFinish, slots 2 to 5 the rows modifyPwd,
 * helpAndFeedback, about and contactService, and slot 6 logout, each with the activity and
 * only when a model is set.
 */
public class ActivitySetBindingImpl extends ActivitySetBinding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 6 are the root, the back frame and the five rows, found by tag; the ids follow
        // from 7.
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts these two at slots 7 and 8, and the base constructor exposes them as
        // toolbar and tvTitle.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * The logout row is a bare TextView, unlike the LinearLayout rows in slots 2 to 5.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback80;
    @NonNull
    private final android.view.View.OnClickListener mCallback81;
    @NonNull
    private final android.view.View.OnClickListener mCallback82;
    @NonNull
    private final android.view.View.OnClickListener mCallback83;
    @NonNull
    private final android.view.View.OnClickListener mCallback84;
    @NonNull
    private final android.view.View.OnClickListener mCallback85;

    public ActivitySetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 9 must cover the highest slot, 8; mapBindings fills each slot with the
        // view it finds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched; the casts must match the view
        // types in the layout or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the lookup tag once the view is captured leaves that view's tag free; each
        // captured view gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // listeners
        mCallback80 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        mCallback81 = new com.norravio.ychat.generated.callback.OnClickListener(this, 2);
        mCallback82 = new com.norravio.ychat.generated.callback.OnClickListener(this, 3);
        mCallback83 = new com.norravio.ychat.generated.callback.OnClickListener(this, 4);
        mCallback84 = new com.norravio.ychat.generated.callback.OnClickListener(this, 5);
        mCallback85 = new com.norravio.ychat.generated.callback.OnClickListener(this, 6);
        // Runs last, after every field is set, because it requests executeBindings, which uses the
        // views and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full rebind needs only bit 0x4, which makes the next
                // executeBindings attach every listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any of the three bits counts, so a setModel call alone (0x1) reports pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the model and 1 the activity; any other id returns false.
        if (BR.model == variableId) {
            // The cast is checked only at runtime: an object of another type throws
            // ClassCastException here instead of returning false.
            setModel((com.norravio.ychat.ui.main.my.set.SetViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the flag is set and the rebind requested; taps read the field
     * directly, so it applies to the next tap even before executeBindings runs.
     */
    public void setModel(@Nullable com.norravio.ychat.ui.main.my.set.SetViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: after invalidateAll the flags are 0x4; a setModel before the frame makes
            // them 0x5, which still has bit 0x4 set when executeBindings reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // notifyPropertyChanged tells any property listener on this binding that model changed;
        // requestRebind then queues executeBindings.
        super.requestRebind();
    }
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter racing this call sets its
        // bit on the fresh value and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The clicks read mModel and mActivity when they fire, so only a full invalidate
        // attaches the listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            // A later invalidateAll sets the same listener objects again, replacing each with
            // itself.
            this.mboundView1.setOnClickListener(mCallback80);
            this.mboundView2.setOnClickListener(mCallback81);
            this.mboundView3.setOnClickListener(mCallback82);
            this.mboundView4.setOnClickListener(mCallback83);
            this.mboundView5.setOnClickListener(mCallback84);
            this.mboundView6.setOnClickListener(mCallback85);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null model makes the tap a no-op; the activity is passed on even when null.
        switch(sourceId) {
            // Taps come in with the id given to each listener at construction; an id outside 1 to
            // 6 matches no case and does nothing.
            case 6: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.my.set.SetViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;
                // model != null
                boolean modelJavaLangObjectNull = false;

                // Each case copies mModel and mActivity into locals first, so the null check and
                // the call see the same model even if a setter runs meanwhile.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.logout(activity);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.my.set.SetViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.contactService(activity);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.my.set.SetViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.about(activity);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.my.set.SetViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.helpAndFeedback(activity);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.my.set.SetViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.modifyPwd(activity);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.my.set.SetViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onFinish(activity);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}

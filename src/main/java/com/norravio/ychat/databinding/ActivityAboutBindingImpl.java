/*
 * Implements the about-screen binding: its first binding pass attaches three click listeners, and
 * each click is forwarded by id to a method of the current SetViewModel together with the current
 * Activity. The constructor maps ten views, clears tags, creates the listeners and calls
 * invalidateAll, which sets only flag 0x4 so the next executeBindings attaches them. setModel and
 * setActivity store the value and set their own flag, but executeBindings ignores those flags
 * because the click handlers read mModel and mActivity when a click fires. No observable fields
 * are registered, so onFieldChange returns false for every input.
 */
package com.norravio.ychat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions are looked up by id into slots 4 to 9 of the bindings array;
        // slots 0 to 3 hold the root, the FrameLayout and the two clickable TextViews, whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.imgLogo, 5);
        sViewsWithIds.put(R.id.tvAppName, 6);
        sViewsWithIds.put(R.id.tvVersionCode, 7);
        sViewsWithIds.put(R.id.tvCompany, 8);
        sViewsWithIds.put(R.id.tvCopyright, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback42;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers slots 0 to 9 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed; the casts fix the slot of each view,
        // e.g. slot 2 is tvAgreement and slot 3 is tvPrivacyPolicy.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared on slots 0 to 3, the views located through the layout rather than
        // through sViewsWithIds.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.norravio.ychat.generated.callback.OnClickListener(this, 3);
        // The second argument is the sourceId later handed to _internalCallbackOnClick: 3 routes
        // to yinsi, 1 to onFinish and 2 to xieyi.
        mCallback41 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        mCallback42 = new com.norravio.ychat.generated.callback.OnClickListener(this, 2);
        // Must run after the three listeners exist, since the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending model or activity bits are dropped; nothing
                // is lost because executeBindings acts only on 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag, even one executeBindings ignores such as 0x1, waits for a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.model or BR.activity, e.g. BR.colors (2), and
        // then changes no state.
        boolean variableSet = true;
        if (BR.model == variableId) {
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

    public void setModel(@Nullable com.norravio.ychat.ui.main.my.set.SetViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets 0x1; executeBindings checks only 0x4, so the pass this requests does no view
            // work, and clicks still see the new model because they read mModel when fired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets 0x2, which, like 0x1, triggers a pass that changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter call arriving mid-pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.my.set.SetViewModel model = mModel;
        android.app.Activity activity = mActivity;
        // True on the pass after invalidateAll; a pass caused only by setModel (0x1) or
        // setActivity (0x2) skips it.
        if ((dirtyFlags & 0x4L) != 0) {

            // mboundView1 gets callback 1, tvAgreement callback 2 and tvPrivacyPolicy callback 3.
            this.mboundView1.setOnClickListener(mCallback41);
            this.tvAgreement.setOnClickListener(mCallback42);
            this.tvPrivacyPolicy.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mModel and mActivity into locals, does nothing when the model is null,
        // and otherwise calls the model with the activity, which may itself be null.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.my.set.SetViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // activity
                android.app.Activity activity = mActivity;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // tvPrivacyPolicy click, sourceId 3.
                    model.yinsi(activity);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.my.set.SetViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // activity
                android.app.Activity activity = mActivity;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // mboundView1 click, sourceId 1.
                    model.onFinish(activity);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.my.set.SetViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // activity
                android.app.Activity activity = mActivity;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // tvAgreement click, sourceId 2.
                    model.xieyi(activity);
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

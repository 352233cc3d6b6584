/*
 * Concrete binding for activity_modify_phone. It routes taps on the back image to model.onFinish
 * and on tvReplacePhone to model.replacePhone, each with the current activity. No view value is
 * bound: the setters only mark bits and request a rebind. executeBindings works only when the
 * full-rebind bit 0x4 is set, and then attaches both listeners. Because the handlers read mModel
 * and mActivity when tapped, model or activity changes need no view update.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

public class ActivityModifyPhoneBindingImpl extends ActivityModifyPhoneBinding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views are found by id into slots 3 to 8. Slots 0 to 2 are the root, the back image
        // and tvReplacePhone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.imgPhone, 5);
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.tvPhone, 7);
        sViewsWithIds.put(R.id.tv1, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // state storage
    private long mDirtyFlags = -1L;

    public ActivityModifyPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // The tags used to find the bound views are cleared once the views are located.
        this.tvReplacePhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.norravio.ychat.generated.callback.OnClickListener(this, 2);
        // The field names do not follow the source ids: mCallback33 is id 1 (back image) and
        // mCallback34 is id 2 (tvReplacePhone).
        mCallback33 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks are created, since the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind is just the listener bit here.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.norravio.ychat.ui.main.my.user.UserViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            // Unknown ids report false. A wrong object type for a known id throws on the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norravio.ychat.ui.main.my.user.UserViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x1 & 0x4 is 0, so the rebind this requests finds nothing to update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x2 & 0x4 is also 0, so a new activity changes no view. It reaches the handlers on
            // the next tap.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set mid-pass wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.my.user.UserViewModel model = mModel;
        android.app.Activity activity = mActivity;
        // Listeners attach only on a full rebind. The model or activity bits alone skip this
        // block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback33);
            this.tvReplacePhone.setOnClickListener(mCallback34);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback33;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Back image tap: calls onFinish with the current, possibly null, activity. No call is
            // made without a model.
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norravio.ychat.ui.main.my.user.UserViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;
                // model.onFinish(activity)



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    ((com.norravio.ychat.ui.main.my.user.UserViewModel) model).onFinish(activity);
                }
                break;
            }
            // tvReplacePhone tap: calls model.replacePhone under the same null rule.
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norravio.ychat.ui.main.my.user.UserViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;
                // model.replacePhone(activity)



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.replacePhone(activity);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}

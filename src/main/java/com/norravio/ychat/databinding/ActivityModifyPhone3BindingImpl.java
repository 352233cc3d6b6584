/*
 * Concrete binding for activity_modify_phone3. It wires taps on the back image and tvComplete to
 * the view model and binds no view values. Setting the model or activity marks a dirty bit and
 * requests a rebind. executeBindings acts only on the full-rebind bit 0x4, which attaches the two
 * listeners. Click handling reads mModel and mActivity at tap time, so later changes to either
 * reach the handlers without touching the views.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

public class ActivityModifyPhone3BindingImpl extends ActivityModifyPhone3Binding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight views are found by id into slots 3 to 10. Slots 0 to 2 (root, back image,
        // tvComplete) are the bound ones.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.tvPhone, 6);
        sViewsWithIds.put(R.id.viewTop, 7);
        sViewsWithIds.put(R.id.etPhone, 8);
        sViewsWithIds.put(R.id.viewBottom, 9);
        sViewsWithIds.put(R.id.tvReceiveVerCodeCountDown, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // state storage
    private long mDirtyFlags = -1L;

    public ActivityModifyPhone3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPhone3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing here watches a LiveData, and onFieldChange just returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Bound views lose their lookup tags, and tvComplete's tag becomes the string "false".
        this.tvComplete.setTag("false");
        setRootTag(root);
        // listeners
        mCallback1 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        // mCallback1 (id 1) is the back image and mCallback2 (id 2) is tvComplete in
        // _internalCallbackOnClick.
        mCallback2 = new com.norravio.ychat.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, and the pass it triggers attaches both click
                // listeners.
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
            // Returning false tells the caller the id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norravio.ychat.ui.main.my.user.UserViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x1 & 0x4 is 0, so a new model changes no view. The click handlers see it on the
            // next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
        // No local observable slots exist, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the pass survive to the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.my.user.UserViewModel model = mModel;
        android.app.Activity activity = mActivity;
        // Listeners are attached only on a full rebind. The model and activity bits alone skip
        // this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.tvComplete.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Back image tap: calls model.onFinish with the current activity, which may be null.
            // Skipped when no model is set.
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
            // tvComplete tap: calls model.onComplete under the same null rule.
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norravio.ychat.ui.main.my.user.UserViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;
                // model.onComplete(activity)



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onComplete(activity);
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

/*
 * Wires the custom camera layout to a CameraViewModel and an Activity. There is one click target,
 * the FrameLayout in slot 1, and its click calls the model's onFinish with whatever activity is
 * set at that moment. Construction maps nine slots, clears the binding tags, and marks only bit
 * 0x4 dirty; the first executeBindings pass attaches the listener and later passes normally find
 * nothing to do. The two setters share mDirtyFlags with executeBindings under synchronized(this).
 */
package com.norravio.ychat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;
import com.norravio.ychat.generated.callback.OnClickListener;

public class ActivityCustomCameraBindingImpl extends ActivityCustomCameraBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 2 through 8; slots 0 and 1 come from binding tags instead.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fl_splash, 3);
        sViewsWithIds.put(R.id.img_splash, 4);
        sViewsWithIds.put(R.id.tv_preview, 5);
        sViewsWithIds.put(R.id.rl_bottom, 6);
        sViewsWithIds.put(R.id.img_take, 7);
        sViewsWithIds.put(R.id.img_flip_lens, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    private OnClickListener mCallback94;

    public ActivityCustomCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 9 matches slots 0 to 8, with img_flip_lens in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCustomCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent declares its views in alphabetical order, so the slots arrive as 3, 8, 4, 7,
        // 6, 2, 5; reordering them would put a view into a field of the wrong type.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.view.TextureView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Slot 1 is the view that receives the click listener, so its binding tag is cleared once
        // the view has been found.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new OnClickListener(this, 1);
        // Overrides the all-ones initial flags with 0x4, so the first pass only has to attach the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags outright discards any 0x1 or 0x2 bits that were pending, which
                // changes nothing because only 0x4 is ever acted on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first pass clears the flags, and again after
                // any setter call until the next pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and are left for the caller to handle; a non-CameraViewModel
        // value for the model id fails at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.norravio.ychat.ui.main.message.visit.camera.CameraViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norravio.ychat.ui.main.message.visit.camera.CameraViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: a model set after the first pass leaves the flags at 0x1; the next pass
            // computes 0x1 & 0x4 == 0 and leaves the view alone.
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
        // Local field count is 0, so there are no observable fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock stops a setter's bit from being wiped if it
            // arrives between the read and the reset.
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.message.visit.camera.CameraViewModel model = mModel;
        android.app.Activity activity = mActivity;
        // Model and activity are copied above but go unused in this pass; the listener looks them
        // up on each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback94);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.norravio.ychat.ui.main.message.visit.camera.CameraViewModel model = mModel;
        // activity
        android.app.Activity activity = mActivity;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Only one listener, with id 1, is created, so sourceId does not need to be checked.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            // If no model is set, the click is ignored; a null activity is still passed to
            // onFinish.
            model.onFinish(activity);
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

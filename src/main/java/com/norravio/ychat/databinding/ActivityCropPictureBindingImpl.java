/*
 * Binds a crop-picture layout to a HeadViewModel and an Activity, and sends clicks on one text
 * view to the model. The constructor sorts the inflated tree into six slots, clears the binding
 * tags, and calls invalidateAll, so the first executeBindings pass attaches the click listener.
 * setModel and setActivity only store their value and set a dirty bit. The click handler reads
 * both fields when the click happens, so a later change takes effect without rebinding the
 * listener. The dirty bits are shared between setters and the binding pass and are guarded by
 * synchronized(this).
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

public class ActivityCropPictureBindingImpl extends ActivityCropPictureBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only views that have no binding are listed here by id; slots 0 and 1 are missing because
        // those views are located by their tags.
        sViewsWithIds.put(R.id.viewLayout, 2);
        sViewsWithIds.put(R.id.imgCrop, 3);
        sViewsWithIds.put(R.id.cropView, 4);
        sViewsWithIds.put(R.id.tvCrop, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListener mCallback93;

    public ActivityCropPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 6 has to cover the highest slot in use, which is 5 for tvCrop.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCropPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag only served mapBindings in placing this view in slot 0; clearing it leaves the
        // view's tag free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback93 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just the 0x4 bit and schedules
        // the first pass, which is the pass that wires the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending model or activity bits are dropped;
                // executeBindings does no work for those bits anyway.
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
        // Returns false for any id other than model or activity; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.norravio.ychat.ui.main.my.user.head.HeadViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norravio.ychat.ui.main.my.user.head.HeadViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: flags are 0x4 after construction, and setModel makes them 0x5; the next
            // pass still sees 0x4 and sets the listener once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // If the first pass has already run, this rebind finds only 0x1; since 0x1 & 0x4 is 0, no
        // view is touched.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass and none are lost.
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.my.user.head.HeadViewModel model = mModel;
        android.app.Activity activity = mActivity;
        // Only the 0x4 bit causes work here; model and activity are not applied because the click
        // callback reads them itself.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback93);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.norravio.ychat.ui.main.my.user.head.HeadViewModel model = mModel;
        // activity
        android.app.Activity activity = mActivity;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // sourceId goes unchecked because only one callback, with id 1, is ever created.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            // A click before any model is set does nothing; activity is passed through as is and
            // may be null.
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

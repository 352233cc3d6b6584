/*
 * Binds the delete-group-member layout to a DeleteGroupMemberViewModel and an Activity and routes
 * two clicks to the model. Callback 1, on the FrameLayout in slot 1, calls onFinish; callback 2,
 * on tvDelete, calls delete. Both callbacks share one handler that switches on the source id.
 * Construction maps eight slots, clears tags, creates both callbacks, and marks bit 0x4 so the
 * first executeBindings pass attaches both listeners. The setters only mark bits 0x1 and 0x2,
 * because each click reads the current model and activity itself; all flag access goes through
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

public class ActivityDeleteGroupMemberBindingImpl extends ActivityDeleteGroupMemberBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 7 are found by id. Slots 0 (root), 1 (finish button) and 2 (tvDelete) are found
        // by tag because they carry bindings.
        sViewsWithIds.put(R.id.toolbar, 3);
        // Toolbar in slot 3 and the rest in slots 4 to 7 give 8 slots in all, which is the size
        // passed to mapBindings.
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.llEdit, 5);
        sViewsWithIds.put(R.id.etSearchMember, 6);
        sViewsWithIds.put(R.id.rvMember, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    private OnClickListener mCallback96;
    private OnClickListener mCallback95;

    public ActivityDeleteGroupMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 8 has to reach slot 7, where rvMember sits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDeleteGroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters are alphabetical, so the slots arrive as 6, 5, 7, 3, 2, 4;
        // tvDelete comes from slot 2, which is a tagged slot.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tvDelete is found by tag like slots 0 and 1, so its tag is cleared here through the
        // parent field.
        this.tvDelete.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new OnClickListener(this, 2);
        mCallback95 = new OnClickListener(this, 1);
        // Overrides the all-ones starting flags with just 0x4, the bit that attaches the two
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops pending 0x1 and 0x2 bits; that loses nothing, because
                // executeBindings ignores them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True after construction or after any setter call, until the next pass clears the
                // flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than model and activity; a value of the wrong type throws at
        // the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.norravio.ychat.ui.main.message.chat.member.DeleteGroupMemberViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norravio.ychat.ui.main.message.chat.member.DeleteGroupMemberViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: flags at 0x4 plus setModel give 0x5, and that pass attaches both listeners;
            // after that pass, a setModel leaves 0x1, and 0x1 & 0x4 is 0, so nothing is redone.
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
        // With no observable fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen together under the lock, so bits set by a concurrent setter
            // carry over to the next pass.
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.message.chat.member.DeleteGroupMemberViewModel model = mModel;
        android.app.Activity activity = mActivity;
        // Both listeners are attached in the same pass, so the two click targets are never half
        // wired after a pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback95);
            this.tvDelete.setOnClickListener(mCallback96);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.message.chat.member.DeleteGroupMemberViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // A click on tvDelete is ignored if no model is set; the activity is passed
                    // even when it is null.
                    model.delete(activity);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.message.chat.member.DeleteGroupMemberViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Same null rule as case 2: onFinish is reached only when a model is present.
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

/*
 * Connects the merchant list layout to a MerchantViewModel and an Activity through Android data
 * binding. The constructor maps the view tree into an eight-slot bindings array and passes five
 * id-bearing views up to ActivityMerchantListBinding. It keeps the root ConstraintLayout, a
 * FrameLayout and a LinearLayout itself. Setters raise dirty bits and request a rebind; on a full
 * invalidation, executeBindings attaches one click listener to each of the two kept child layouts.
 * Clicks come back through _internalCallbackOnClick, where source id 1 calls the model's onFinish
 * and id 2 calls its newAdd, both with the current activity.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

public class ActivityMerchantListBindingImpl extends ActivityMerchantListBinding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2, the root, FrameLayout and LinearLayout, are found by binding tags. Slots 3
        // to 7 come from these ids, which is why mapBindings is given 8.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.llSearch, 4);
        sViewsWithIds.put(R.id.etSearchMember, 5);
        sViewsWithIds.put(R.id.imgDeleteSearchResult, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback22;

    public ActivityMerchantListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMerchantListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 5 becomes
        // etSearchMember first and slot 3 becomes the toolbar last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag after mapping frees it for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.norravio.ychat.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        // Starts with the full-rebind bit so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since executeBindings reads only 0x4 and the model and
                // activity bits would change nothing.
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
        // 3: model, 1: activity
        if (BR.model == variableId) {
            setModel((com.norravio.ychat.ui.main.message.visit.merchant.MerchantViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norravio.ychat.ui.main.message.visit.merchant.MerchantViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // This bit does not reattach listeners; clicks pick up the new model by reading mModel
            // when they happen.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock lets a setter that runs mid-binding leave its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.message.visit.merchant.MerchantViewModel model = mModel;
        android.app.Activity activity = mActivity;

        if ((dirtyFlags & 0x4L) != 0) {

            // The FrameLayout reports id 1 and leads to onFinish; the LinearLayout reports id 2
            // and leads to newAdd.
            this.mboundView1.setOnClickListener(mCallback22);
            this.mboundView2.setOnClickListener(mCallback23);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids other than 1 and 2 match no case, and the click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.message.visit.merchant.MerchantViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                // A null model skips newAdd, but the activity read just above is passed on even if
                // it is null.
                if (modelJavaLangObjectNull) {




                    model.newAdd(activity);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.message.visit.merchant.MerchantViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                // Same guard as case 2: with no model, onFinish is not called.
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

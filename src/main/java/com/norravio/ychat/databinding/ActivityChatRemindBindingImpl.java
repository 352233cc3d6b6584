/*
 * Binds the activity_chat_remind layout: the inflated tree is mapped into a slot array, the views
 * go to the base class, and three click listeners forward to the RemindViewModel. A dirty-flag
 * mask records what changed. Setters OR in a bit and request a rebind, and executeBindings takes
 * and clears the mask under the object's lock. Only the "all" bit 0x4 leads to view work, which
 * attaches the listeners after invalidateAll. Model and activity changes need no rebinding because
 * each click reads the current fields.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

public class ActivityChatRemindBindingImpl extends ActivityChatRemindBinding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id fill slots 4 to 8 of the bindings array. Slots 0 to 3 hold the root
        // and the three clickable views, which are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.llEdit, 6);
        sViewsWithIds.put(R.id.etSearchMember, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityChatRemindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChatRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing here is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.flFinish.setTag(null);
        this.imgSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.norravio.ychat.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.norravio.ychat.generated.callback.OnClickListener(this, 2);
        // Sets the "all" bit so the first executeBindings pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, so any earlier bits are replaced by the single
                // "all" bit.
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
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        // 3: model, 1: activity
        if (BR.model == variableId) {
            setModel((com.norravio.ychat.ui.main.message.chat.remind.RemindViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norravio.ychat.ui.main.message.chat.remind.RemindViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // executeBindings never tests 0x1, so this bit only keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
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
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing together means a setter that runs during binding sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.message.chat.remind.RemindViewModel model = mModel;
        android.app.Activity activity = mActivity;

        // Example: right after construction the mask is 0x4, so the listeners are attached. A
        // later setModel leaves 0x1, and 0x1 & 0x4 is 0, so nothing is redone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.flFinish.setOnClickListener(mCallback3);
            this.imgSearch.setOnClickListener(mCallback4);
            this.tvCancel.setOnClickListener(mCallback5);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norravio.ychat.ui.main.message.chat.remind.RemindViewModel model = mModel;



                // With no model set yet, the click is dropped.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // tvCancel hides the view through the model; imgSearch (case 2) shows it
                    // again.
                    model.setViewIsShow(false);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norravio.ychat.ui.main.message.chat.remind.RemindViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // activity is passed as is and may be null if setActivity was never called.
                    model.onFinish(activity);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norravio.ychat.ui.main.message.chat.remind.RemindViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.setViewIsShow(true);
                }
                break;
            }
        }
    }
    /**
     * invalidateAll at the end of construction replaces this all-ones start value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}

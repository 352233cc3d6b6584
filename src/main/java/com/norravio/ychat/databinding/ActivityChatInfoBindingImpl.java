/*
 * Binds the chat info layout. Six clickable views each forward to a ChatInfoViewModel action with
 * the current Activity, and the notice TextView is two-way bound to the model's groupNotice
 * LiveData. Setters and LiveData changes set bits in mDirtyFlags under synchronized(this).
 * executeBindings takes a snapshot of the mask, re-reads groupNotice when the model, the LiveData
 * or setup is flagged, re-registers its observer and pushes the value into tvNotice. User edits
 * flow back through tvNoticeandroidTextAttrChanged into the same LiveData, while listeners and the
 * text watcher are attached once, on the setup bit.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

public class ActivityChatInfoBindingImpl extends ActivityChatInfoBinding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these four views are located by id, at slots 8 to 11. Slots 0 to 7 hold the root,
        // the back FrameLayout, the five clickable rows and the notice text, which all carry
        // bindings.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.rvMember, 10);
        sViewsWithIds.put(R.id.tvGroupName, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback51;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvNoticeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into model.groupNotice
            java.lang.String travellerName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvNotice);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.norravio.ychat.ui.main.message.chat.info.ChatInfoViewModel model = mModel;
            // model.groupNotice != null
            boolean modelGroupNoticeJavaLangObjectNull = false;
            // model.groupNotice
            androidx.lifecycle.MutableLiveData<java.lang.String> modelGroupNotice = null;


            // Nothing is stored when the model or its groupNotice is missing, so edits made before
            // setModel are discarded.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelGroupNotice = model.getGroupNotice();

                modelGroupNoticeJavaLangObjectNull = (modelGroupNotice) != (null);
                if (modelGroupNoticeJavaLangObjectNull) {




                    // Uses setValue, which LiveData allows only on the main thread, where text
                    // change callbacks run.
                    modelGroupNotice.setValue(((java.lang.String) (travellerName)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.groupNotice
        flag 1 (0x2L): model
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/

    public ActivityChatInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indices 0 through 11; the highest is tvGroupName at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChatInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the groupNotice LiveData, which
        // executeBindings registers and onFieldChange case 0 handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags of the views that carry bindings once they are held in fields.
        this.llClearChatRecord.setTag(null);
        this.llGroup.setTag(null);
        this.llGroupNotice.setTag(null);
        this.llMore.setTag(null);
        this.llQueryChatRecord.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNotice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.norravio.ychat.generated.callback.OnClickListener(this, 4);
        mCallback47 = new com.norravio.ychat.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.norravio.ychat.generated.callback.OnClickListener(this, 3);
        mCallback46 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.norravio.ychat.generated.callback.OnClickListener(this, 5);
        mCallback51 = new com.norravio.ychat.generated.callback.OnClickListener(this, 6);
        // Starts with only the setup bit set. The first pass therefore attaches the listeners and
        // the text watcher, and also reads the notice, because 0x8 is part of the 0xb mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask and drops pending model, activity or notice bits. 0x8 alone
                // still leads to a fresh notice read because it lies inside 0xb.
                mDirtyFlags = 0x8L;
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
            setModel((com.norravio.ychat.ui.main.message.chat.info.ChatInfoViewModel) variable);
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
    public void setModel(@Nullable com.norravio.ychat.ui.main.message.chat.info.ChatInfoViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model. It forces the notice to be re-read and moves the LiveData
            // registration to the new model's groupNotice.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 marks the activity. It lies outside the 0xb mask, so a new activity changes
            // no view and is picked up only by the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the groupNotice LiveData. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGroupNotice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGroupNotice(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGroupNotice, int fieldId) {
        // Only a whole-value notification (BR._all) sets bit 0x1 and returns true so a rebind
        // follows; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock keeps bits set during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGroupNoticeJavaLangObjectNullModelGroupNotice = null;
        com.norravio.ychat.ui.main.message.chat.info.ChatInfoViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGroupNotice = null;
        android.app.Activity activity = mActivity;
        boolean modelJavaLangObjectNull = false;
        boolean modelGroupNoticeJavaLangObjectNull = false;

        // 0xb is 0x1 | 0x2 | 0x8: the notice changed, the model changed, or this is first setup.
        // Example: after only setActivity, dirtyFlags is 0x4; 0x4 & 0xb is 0, so the notice is
        // neither re-read nor re-registered.
        if ((dirtyFlags & 0xbL) != 0) {



                    // read model != null
                    modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelGroupNotice = model.getGroupNotice();
                }
                // This runs even when model is null. Registering null drops the observer on a
                // previous model's groupNotice, so the old LiveData no longer marks this binding
                // dirty.
                updateLiveDataRegistration(0, modelGroupNotice);


                    // read model.groupNotice != null
                    modelGroupNoticeJavaLangObjectNull = (modelGroupNotice) != (null);
                if (modelGroupNoticeJavaLangObjectNull) {


                    // With no model or no LiveData, the text stays null, and setText below writes
                    // that null into tvNotice.
                    modelGroupNoticeJavaLangObjectNullModelGroupNotice = modelGroupNotice.getValue();
                }
        }
        // On the setup bit only, the six click listeners and the text watcher are attached once
        // rather than on every rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.llClearChatRecord.setOnClickListener(mCallback51);
            this.llGroup.setOnClickListener(mCallback48);
            this.llGroupNotice.setOnClickListener(mCallback49);
            this.llMore.setOnClickListener(mCallback47);
            this.llQueryChatRecord.setOnClickListener(mCallback50);
            this.mboundView1.setOnClickListener(mCallback46);
            // The before, on and after text callbacks are null; only
            // tvNoticeandroidTextAttrChanged is told about edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvNotice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNoticeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Pushes the value into tvNotice under the same 0xb condition used to read it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotice, modelGroupNoticeJavaLangObjectNullModelGroupNotice);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull2 = false;
        // model != null
        boolean modelJavaLangObjectNull3 = false;
        // model
        com.norravio.ychat.ui.main.message.chat.info.ChatInfoViewModel model = mModel;
        // activity
        android.app.Activity activity = mActivity;
        // model != null
        boolean modelJavaLangObjectNull4 = false;
        // model != null
        boolean modelJavaLangObjectNull5 = false;
        // model != null
        boolean modelJavaLangObjectNull6 = false;



        // Each case re-checks model, so a click before setModel does nothing. Activity is passed
        // exactly as read at click time, even if null. The source ids map as follows: 1 is the
        // back area and onFinish, 2 is llMore and moreGroupMember, 3 is llGroup and
        // modifyGroupName, 4 is llGroupNotice and onGroupNotice, 5 is llQueryChatRecord and
        // queryChatRecord, and 6 is llClearChatRecord and clearChatRecord.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onFinish(activity);
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull2 = (model) != (null);
                if (modelJavaLangObjectNull2) {



                    model.moreGroupMember(activity);
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull4 = (model) != (null);
                if (modelJavaLangObjectNull4) {



                    model.modifyGroupName(activity);
                }
                break;
            }
            case 4: {
                // model != null
                modelJavaLangObjectNull5 = (model) != (null);
                if (modelJavaLangObjectNull5) {



                    model.onGroupNotice(activity);
                }
                break;
            }
            case 5: {
                // model != null
                modelJavaLangObjectNull3 = (model) != (null);
                if (modelJavaLangObjectNull3) {



                    model.queryChatRecord(activity);
                }
                break;
            }
            case 6: {
                // model != null
                modelJavaLangObjectNull6 = (model) != (null);
                if (modelJavaLangObjectNull6) {



                    model.clearChatRecord(activity);
                }
                break;
            }
        }
    }
}

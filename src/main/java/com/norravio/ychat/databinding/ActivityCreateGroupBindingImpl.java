/*
 * Drives the create-group screen from a GroupViewModel: the model's confirm LiveData sets the
 * confirm text, and its showSelected LiveData shows or hides the selected container. A FrameLayout
 * tap calls onFinish, and a tap on the confirm text calls createGroup. Setters and LiveData
 * changes set bits in mDirtyFlags and request a rebind; executeBindings then takes those bits and
 * redoes only the reads and view updates they cover. Observation of the two LiveData objects is
 * renewed inside executeBindings through updateLiveDataRegistration, and their changes come back
 * through onFieldChange, so values appear only after the model is set and a pass has run.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

public class ActivityCreateGroupBindingImpl extends ActivityCreateGroupBinding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 come from view ids; slots 0 to 3 (root, FrameLayout, selected container,
        // confirm text) are cast below without an id entry.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.rvGroup, 6);
        sViewsWithIds.put(R.id.rvSelected, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public ActivityCreateGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots cover indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 watches model.confirm and id 1 watches model.showSelected,
        // matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlSelectedContainer.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the branch in _internalCallbackOnClick.
        mCallback40 = new com.norravio.ychat.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone forces both click listeners on; the 0x25 and 0x26 masks include it,
                // so the first pass also reads both LiveData values.
                mDirtyFlags = 0x20L;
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
            setModel((com.norravio.ychat.ui.main.message.group.create.GroupViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norravio.ychat.ui.main.message.group.create.GroupViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setView(@Nullable android.view.View View) {
        // The value is only stored: no dirty bit or rebind follows, and no binding reads mView.
        this.mView = View;
    }
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x10 lies outside every mask executeBindings tests, so only hasPendingBindings
            // sees it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelConfirm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelShowSelected((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelConfirm(androidx.lifecycle.MutableLiveData<java.lang.String> ModelConfirm, int fieldId) {
        // Only a whole-object change, BR._all, counts; returning true tells the base class a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowSelected(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelShowSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the bits under the lock, so changes arriving during the pass set
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.message.group.create.GroupViewModel Model = mModel;
        java.lang.String modelConfirmGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelConfirm = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelShowSelected = null;
        android.app.Activity Activity = mActivity;
        java.lang.Integer modelShowSelectedGetValue = null;
        int modelShowSelectedVisibility = 0;

        // 0x27 is model.confirm, model.showSelected, model and the initial 0x20; if none of these
        // is set, no LiveData is read.
        if ((dirtyFlags & 0x27L) != 0) {


            // 0x25 covers confirm changes, a new model and the initial pass.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (Model != null) {
                        // read model.confirm
                        modelConfirm = Model.getConfirm();
                    }
                    // Registers on the current confirm LiveData, or drops the old registration
                    // when the model or its getter gives null; LiveData updates arrive only while
                    // a lifecycle owner is set on this binding.
                    updateLiveDataRegistration(0, modelConfirm);


                    if (modelConfirm != null) {
                        // read model.confirm.getValue()
                        modelConfirmGetValue = modelConfirm.getValue();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (Model != null) {
                        // read model.showSelected
                        modelShowSelected = Model.getShowSelected();
                    }
                    // Same registration for showSelected in slot 1, so its changes set bit 0x2
                    // through onFieldChange.
                    updateLiveDataRegistration(1, modelShowSelected);


                    if (modelShowSelected != null) {
                        // read model.showSelected.getValue()
                        modelShowSelectedGetValue = modelShowSelected.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showSelected.getValue())
                    boolean showSelectedBoolean = false;
                    // safeUnbox turns a null Integer into 0, so a missing value counts as not
                    // shown; for example, 1 gives VISIBLE, while 0, 2 or null give GONE.
                    showSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelShowSelectedGetValue) == 1;
                if((dirtyFlags & 0x26L) != 0) {
                    if(showSelectedBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showSelected.getValue()) == 1 ? View.VISIBLE : View.GONE
                    modelShowSelectedVisibility = showSelectedBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The listeners are fixed objects, so they are attached once per invalidateAll and not on
        // model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback39);
            this.tvConfirm.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Runs again when showSelected or the model changes, and on the first pass.
            this.rlSelectedContainer.setVisibility(modelShowSelectedVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // A null confirm value, whether from a null model, a null LiveData or a null value, is
            // passed to setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfirm, modelConfirmGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mModel and mActivity at tap time and does nothing when the model is
        // null; the activity is passed on even if it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.message.group.create.GroupViewModel Model = mModel;
                // activity
                android.app.Activity Activity = mActivity;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    // Source 1 is the FrameLayout.
                    Model.onFinish(Activity);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.message.group.create.GroupViewModel Model = mModel;
                // activity
                android.app.Activity Activity = mActivity;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    // Source 2 is the confirm text.
                    Model.createGroup(Activity);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.confirm
        flag 1 (0x2L): model.showSelected
        flag 2 (0x4L): model
        flag 3 (0x8L): view
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(model.showSelected.getValue()) != 1
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(model.showSelected.getValue()) == 1
    flag mapping end*/
}

/*
 * Keeps four EditTexts and four MutableLiveData<String> fields of the model in step in both
 * directions, and dispatches three clicks to the model. Model to view: a LiveData registered in
 * slots 0 to 3 changes, onFieldChange sets that slot's dirty bit, and executeBindings rereads only
 * the affected LiveData and calls setText. View to model: four InverseBindingListeners write
 * edited text back with setValue. setModel sets 0x10 and invalidateAll 0x40, both present in every
 * field mask, so either rereads and re-registers all four LiveData; setActivity's 0x20 is in no
 * mask, since activity is read only when a click fires.
 */
package com.norravio.ychat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

/**
 * Concrete binding for activity_add_merchant: two-way binds four EditTexts to model LiveData
 * (the address is also prefilled from the location), and routes three clicks to the model.
 */
public class ActivityAddMerchantBindingImpl extends ActivityAddMerchantBinding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions sit in slots 8 to 13; slots 0 to 7 are the root, the clickable
        // views and the four EditTexts, whose tags the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.imgHead, 9);
        sViewsWithIds.put(R.id.ll_name, 10);
        sViewsWithIds.put(R.id.ll_phone, 11);
        sViewsWithIds.put(R.id.ll_kp_name, 12);
        sViewsWithIds.put(R.id.ll_address, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs when mboundView3's text changes: reads the current text and, only if both the model
        // and its merchantName LiveData are non-null, stores it with setValue, which in turn fires
        // the slot 2 observer and schedules a pass.
        @Override
        public void onChange() {
            // Inverse of model.merchantName.getValue()
            //         is model.merchantName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.merchantName != null
            boolean modelMerchantNameJavaLangObjectNull = false;
            // model.merchantName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelMerchantName = null;
            // model
            com.norravio.ychat.ui.main.message.visit.merchant.AddMerchantViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            // A null model or null LiveData drops the edit silently; the EditText keeps the typed
            // text.
            if (modelJavaLangObjectNull) {




                modelMerchantName = model.getMerchantName();

                modelMerchantNameJavaLangObjectNull = (modelMerchantName) != (null);
                if (modelMerchantNameJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread, where text change
                    // callbacks run.
                    modelMerchantName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Same flow for mboundView4 and merchantPhone, observed in slot 1.
        @Override
        public void onChange() {
            // Inverse of model.merchantPhone.getValue()
            //         is model.merchantPhone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.merchantPhone != null
            boolean modelMerchantPhoneJavaLangObjectNull = false;
            // model.merchantPhone
            androidx.lifecycle.MutableLiveData<java.lang.String> modelMerchantPhone = null;
            // model
            com.norravio.ychat.ui.main.message.visit.merchant.AddMerchantViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelMerchantPhone = model.getMerchantPhone();

                modelMerchantPhoneJavaLangObjectNull = (modelMerchantPhone) != (null);
                if (modelMerchantPhoneJavaLangObjectNull) {




                    modelMerchantPhone.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Same flow for mboundView5 and kpName, observed in slot 0.
        @Override
        public void onChange() {
            // Inverse of model.kpName.getValue()
            //         is model.kpName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // model.kpName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelKpName = null;
            // model.kpName != null
            boolean modelKpNameJavaLangObjectNull = false;
            // model
            com.norravio.ychat.ui.main.message.visit.merchant.AddMerchantViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelKpName = model.getKpName();

                modelKpNameJavaLangObjectNull = (modelKpName) != (null);
                if (modelKpNameJavaLangObjectNull) {




                    modelKpName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        // Same flow for mboundView6 and merchantAddress, observed in slot 3.
        @Override
        public void onChange() {
            // Inverse of model.merchantAddress.getValue()
            //         is model.merchantAddress.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            com.norravio.ychat.ui.main.message.visit.merchant.AddMerchantViewModel model = mModel;
            // The same two null guards as the other listeners, written as one condition.
            if (model != null && model.getMerchantAddress() != null) {
                model.getMerchantAddress().setValue(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivityAddMerchantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 to 7 from the layout's bound views, 8 to 13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddMerchantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per LiveData slot used by updateLiveDataRegistration and
        // onFieldChange. The casts fix each slot, e.g. llHead is 2, tvLogin 7, and llName,
        // llPhone, llKpName and llAddress are 10, 11, 12 and 13.
        super(bindingComponent, root, 4
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.llHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 3 to 6 are the EditTexts for merchantName, merchantPhone, kpName and
        // merchantAddress, in that order.
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.norravio.ychat.generated.callback.OnClickListener(this, 2);
        // The sourceId decides the model call: 2 (llHead) goes to selectHead, 3 (tvLogin) to
        // confirm, 1 (mboundView1) to onFinish.
        mCallback9 = new com.norravio.ychat.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        // The click listeners and the four inverse listeners, set by field initializers, all exist
        // before this schedules the first pass, which attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 drops other pending bits, which is harmless: 0x40 is in every
                // mask in executeBindings, so the next pass redoes all reads, registrations and
                // view updates.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any bit, including the activity-only 0x20, waits for a pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids such as BR.colors return false without touching any state.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.norravio.ychat.ui.main.message.visit.merchant.AddMerchantViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norravio.ychat.ui.main.message.visit.merchant.AddMerchantViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is in every field mask, so the next pass fetches all four LiveData from the new
            // model and moves the observer registrations to them; with a null model they are
            // unregistered and the four EditTexts are set to empty text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x20 appears in no mask in executeBindings, so the requested pass changes no view;
            // click handlers read mActivity when they fire.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets flag 1 <<
        // n, e.g. slot 2 (merchantName) sets 0x4; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelKpName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelMerchantPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelMerchantName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMerchantAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelKpName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelKpName, int fieldId) {
        // Only fieldId BR._all (0) marks the slot dirty and returns true, so the base class
        // schedules a rebind; any other id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMerchantPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMerchantPhone, int fieldId) {
        // Same rule for slot 1, setting 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMerchantName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMerchantName, int fieldId) {
        // Same rule for slot 2, setting 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMerchantAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMerchantAddress, int fieldId) {
        // Same rule for slot 3, setting 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Snapshot and clear under the lock: changes arriving during this pass set new bits
            // and get their own pass.
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelKpNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelKpName = null;
        com.norravio.ychat.ui.main.message.visit.merchant.AddMerchantViewModel model = mModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelMerchantNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMerchantName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelMerchantPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMerchantAddress = null;
        android.app.Activity activity = mActivity;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelMerchantAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMerchantPhone = null;

        // 0x5f is 0x40 | 0x10 | 0x0f, so invalidateAll, a new model, or a change in any of the
        // four LiveData leads into the reads below.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 = 0x40 | 0x10 | 0x01. Example: a kpName change sets only 0x1, so this block and
            // the matching 0x51 setText run while the 0x52, 0x54 and 0x58 blocks are skipped.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (model != null) {
                        // read model.kpName
                        modelKpName = model.getKpName();
                    }
                    // Points slot 0 at the current kpName LiveData, replacing any earlier
                    // registration; with null it only drops the old one.
                    updateLiveDataRegistration(0, modelKpName);


                    // With no model or no LiveData the value stays null and the EditText is given
                    // empty text.
                    if (modelKpName != null) {
                        // read model.kpName.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelKpNameGetValue = modelKpName.getValue();
                    }
            }
            // 0x52 = 0x40 | 0x10 | 0x02: merchantPhone in slot 1.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (model != null) {
                        // read model.merchantPhone
                        modelMerchantPhone = model.getMerchantPhone();
                    }
                    updateLiveDataRegistration(1, modelMerchantPhone);


                    if (modelMerchantPhone != null) {
                        // read model.merchantPhone.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelMerchantPhoneGetValue = modelMerchantPhone.getValue();
                    }
            }
            // 0x54 = 0x40 | 0x10 | 0x04: merchantName in slot 2.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (model != null) {
                        // read model.merchantName
                        modelMerchantName = model.getMerchantName();
                    }
                    updateLiveDataRegistration(2, modelMerchantName);


                    if (modelMerchantName != null) {
                        // read model.merchantName.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelMerchantNameGetValue = modelMerchantName.getValue();
                    }
            }
            // 0x58 = 0x40 | 0x10 | 0x08: merchantAddress in slot 3.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (model != null) {
                        // read model.merchantAddress
                        modelMerchantAddress = model.getMerchantAddress();
                    }
                    updateLiveDataRegistration(3, modelMerchantAddress);


                    if (modelMerchantAddress != null) {
                        // read model.merchantAddress.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxModelMerchantAddressGetValue = modelMerchantAddress.getValue();
                    }
            }
        }
        // Click listeners and the four text watchers are attached only on passes after
        // invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            this.llHead.setOnClickListener(mCallback8);
            this.mboundView1.setOnClickListener(mCallback7);
            // Only the inverse listener is passed, so edits reach the model while no before, on or
            // after text callbacks are installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            this.tvLogin.setOnClickListener(mCallback9);
        }
        // Each setText uses the same mask as the block that read its value, so it never runs with
        // a value from a skipped block.
        if ((dirtyFlags & 0x54L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text already matches, which
            // stops the round trip begun by an inverse listener from rewriting the field the user
            // is typing in.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxModelMerchantNameGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxModelMerchantPhoneGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxModelKpNameGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxModelMerchantAddressGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies mModel and mActivity into locals, ignores the click when the model is
        // null, and passes the activity even when it is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.message.visit.merchant.AddMerchantViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // activity
                android.app.Activity activity = mActivity;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // llHead click, sourceId 2.
                    model.selectHead(activity);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.message.visit.merchant.AddMerchantViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // activity
                android.app.Activity activity = mActivity;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // tvLogin click, sourceId 3.
                    model.confirm(activity);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.message.visit.merchant.AddMerchantViewModel model = mModel;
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.kpName
        flag 1 (0x2L): model.merchantPhone
        flag 2 (0x4L): model.merchantName
        flag 3 (0x8L): model.merchantAddress
        flag 4 (0x10L): model
        flag 5 (0x20L): activity
        flag 6 (0x40L): null
    flag mapping end*/
}

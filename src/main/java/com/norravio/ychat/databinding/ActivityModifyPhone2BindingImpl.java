/*
 * Concrete binding for activity_modify_phone2. It keeps model.phone and the phone EditText in sync
 * both ways and routes taps on the back image and tvNext to the view model. Setters and LiveData
 * changes only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and pushes values to the views. The click handlers read
 * mModel and mActivity at tap time, so a new activity takes effect without any view update.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

public class ActivityModifyPhone2BindingImpl extends ActivityModifyPhone2Binding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id rather than by
        // binding tag. toolbar lands in slot 4 and tvTitle in slot 5, matching the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of model.phone.getValue()
                //         is model.phone.setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
                // model.phone != null
                boolean modelPhoneJavaLangObjectNull = false;
                // model
                com.norravio.ychat.ui.main.my.user.UserViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.phone
                androidx.lifecycle.MutableLiveData<java.lang.String> modelPhone = null;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelPhone = ((com.norravio.ychat.ui.main.my.user.UserViewModel) model).getPhone();

                    modelPhoneJavaLangObjectNull = (modelPhone) != (null);
                    if (modelPhoneJavaLangObjectNull) {




                        // setValue marks the LiveData changed, which comes back through
                        // onChangeModelPhone and executeBindings. TextViewBindingAdapter.setText
                        // leaves the field alone when the text already matches, so the round trip
                        // stops there.
                        modelPhone.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    // state storage
    private long mDirtyFlags = -1L;

    public ActivityModifyPhone2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root layout, 1 back image, 2 tvNext, 3 etPhone, 4 toolbar, 5 tvTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPhone2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, is reserved for observing model.phone.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Bound views have their lookup tags cleared, except tvNext, whose tag is set to the
        // string "false".
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNext.setTag("false");
        setRootTag(root);
        // listeners
        mCallback36 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        // Source id 1 (mCallback36, back image) and id 2 (mCallback37, tvNext) select the branch
        // in _internalCallbackOnClick.
        mCallback37 = new com.norravio.ychat.generated.callback.OnClickListener(this, 2);
        // Must run after both callbacks exist, because the first executeBindings pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8. Both the 0xb and 0x8 masks in executeBindings include it, so a
                // full pass rebinds the text, the watcher and both click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts as pending, including the initial -1.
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
            // Unknown ids return false, so the caller can tell the variable is not part of this
            // layout. A known id with the wrong object type fails on the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norravio.ychat.ui.main.my.user.UserViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Activity is used only inside click handling, so bit 0x4 falls outside both masks in
            // executeBindings. 0x4 & 0xb is 0 and 0x4 & 0x8 is 0, so the pass after setActivity
            // changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the phone LiveData registered in executeBindings. No other slot exists
                // because the count passed up is 1.
                return onChangeModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPhone, int fieldId) {
        // Only the catch-all field id marks model.phone dirty. Returning true asks the base class
        // to schedule a rebind.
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
            // Copy and clear under the lock, so changes arriving during this pass set fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPhoneGetValue = null;
        com.norravio.ychat.ui.main.my.user.UserViewModel model = mModel;
        android.app.Activity activity = mActivity;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPhone = null;

        // 0xb is 0x1 | 0x2 | 0x8: a phone value change, a new model, or a full rebind. Example:
        // setModel sets 0x2, and 0x2 & 0xb is 2, so this block runs.
        if ((dirtyFlags & 0xbL) != 0) {



                if (model != null) {
                    // read model.phone
                    modelPhone = model.getPhone();
                }
                // Called even when modelPhone is null, so the observer moves off a previous
                // model's LiveData. LiveData updates arrive only after a lifecycle owner is set on
                // the binding.
                updateLiveDataRegistration(0, modelPhone);


                if (modelPhone != null) {
                    // read model.phone.getValue()
                    modelPhoneGetValue = modelPhone.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null model or null phone LiveData yields null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, modelPhoneGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on a full rebind, so the watcher is attached once rather than on
            // every phone change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback36);
            this.tvNext.setOnClickListener(mCallback37);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Back image tap: calls model.onFinish with whatever activity is currently set,
            // possibly null. Nothing happens without a model.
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
            // tvNext tap: calls model.onNext under the same null rule.
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norravio.ychat.ui.main.my.user.UserViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;
                // model.onNext(activity)



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onNext(activity);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.phone
        flag 1 (0x2L): model
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds the camera address screen to an AddressViewModel. Four LiveData<String> values from the
 * model fill the address, date, phone and time labels, and the back image forwards clicks to the
 * model. The constructor locates ten view slots, reserves four observer slots for the LiveData and
 * forces a first full bind. Setting model or activity, or a LiveData emitting, raises bits in
 * mDirtyFlags. executeBindings takes and clears them, re-reads only the values whose bit or the
 * model bit is set, re-registers that slot's observer and writes the matching label.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

public class ActivityCameraAddressBindingImpl extends ActivityCameraAddressBinding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 6 to 9; slots 0 to 5 are the tagged root, the four labels and
        // the back image, giving 10 slots.
        sViewsWithIds.put(R.id.fl_pic_container, 6);
        sViewsWithIds.put(R.id.img, 7);
        sViewsWithIds.put(R.id.rl_bottom, 8);
        sViewsWithIds.put(R.id.img_confirm, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;

    public ActivityCameraAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCameraAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves observer slots 0 to 3 for date, address, phone end and
        // time; updateLiveDataRegistration and onFieldChange use these same indices.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.imgBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDate.setTag(null);
        this.tvPhoneEnd.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        // Clears the initial all-ones value down to bit 0x40. Every label mask also contains 0x40,
        // so the first pass attaches the listener and fills all four labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one raised by a LiveData emission, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 3 = model, 1 = activity
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays false for an unknown variable id, telling the caller nothing was stored.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.norravio.ychat.ui.main.message.visit.camera.AddressViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norravio.ychat.ui.main.message.visit.camera.AddressViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is part of all four label masks, so a new model, or null, makes every
            // LiveData be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x20 appears in no mask in executeBindings, so a new activity writes no views
            // and is only used at the next click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class that a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelPhoneEnd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeModelDate(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDate, int fieldId) {
        // Only a whole-value change counts; any other field id is ignored and reported as no
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 matches only the 0x51 mask, so just tvDate is recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches only 0x52, so just tvAddress is recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneEnd(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPhoneEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 matches only 0x54, refreshing tvPhoneEnd alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTime(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 matches only 0x58, refreshing tvTime alone.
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
            // Reading and clearing under the lock means a change that arrives mid-pass raises its
            // bit again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelPhoneEnd = null;
        java.lang.String modelDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDate1 = null;
        com.norravio.ychat.ui.main.message.visit.camera.AddressViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress = null;
        java.lang.String modelTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPhoneEnd1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTime1 = null;
        java.lang.String modelAddress1 = null;
        android.app.Activity activity = mActivity;

        // 0x5f is the union of the four label masks: bits 0 to 3, the model bit 0x10 and the
        // initial bit 0x40. The activity bit 0x20 on its own skips every read.
        if ((dirtyFlags & 0x5fL) != 0) {


            // For example, if the date LiveData emits, only 0x1 is set. 0x1 & 0x51 is nonzero
            // while 0x1 & 0x52, 0x54 and 0x58 are all zero, so only the date is re-read and only
            // tvDate is written.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (model != null) {
                        // read model.date
                        modelDate1 = model.getDate();
                    }
                    // Hands slot 0 the current LiveData, or null when there is no model or it has
                    // none, so observation follows whatever model is now set.
                    updateLiveDataRegistration(0, modelDate1);


                    // With a null model or LiveData, modelDate stays null and the label is then
                    // set from null.
                    if (modelDate1 != null) {
                        // read model.date.getValue()
                        modelDate = modelDate1.getValue();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (model != null) {
                        // read model.address
                        modelAddress = model.getAddress();
                    }
                    // Same registration step for slot 1, matching case 1 in onFieldChange.
                    updateLiveDataRegistration(1, modelAddress);


                    if (modelAddress != null) {
                        // read model.address.getValue()
                        modelAddress1 = modelAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (model != null) {
                        // read model.phoneEnd
                        modelPhoneEnd1 = model.getPhoneEnd();
                    }
                    // Slot 2, matching case 2 in onFieldChange.
                    updateLiveDataRegistration(2, modelPhoneEnd1);


                    if (modelPhoneEnd1 != null) {
                        // read model.phoneEnd.getValue()
                        modelPhoneEnd = modelPhoneEnd1.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (model != null) {
                        // read model.time
                        modelTime1 = model.getTime();
                    }
                    // Slot 3, matching case 3 in onFieldChange.
                    updateLiveDataRegistration(3, modelTime1);


                    if (modelTime1 != null) {
                        // read model.time.getValue()
                        modelTime = modelTime1.getValue();
                    }
            }
        }
        // The listener is attached only on a full invalidation; it reads mModel when clicked, so
        // it never needs re-attaching.
        if ((dirtyFlags & 0x40L) != 0) {

            this.imgBack.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Each label write uses the same mask as its read above, so a label is touched only in
            // a pass that recomputed its value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, modelAddress1);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, modelDate);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneEnd, modelPhoneEnd);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, modelTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.norravio.ychat.ui.main.message.visit.camera.AddressViewModel model = mModel;
        // activity
        android.app.Activity activity = mActivity;



        // localize variables for thread safety
        // model != null
        modelJavaLangObjectNull = (model) != (null);
        // model
        model = mModel;
        // activity
        activity = mActivity;


        // With no model set, the back tap does nothing; otherwise onFinish receives the current
        // activity, which may be null.
        if (modelJavaLangObjectNull) {




            model.onFinish(activity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.date
        flag 1 (0x2L): model.address
        flag 2 (0x4L): model.phoneEnd
        flag 3 (0x8L): model.time
        flag 4 (0x10L): model
        flag 5 (0x20L): activity
        flag 6 (0x40L): null
    flag mapping end*/
}

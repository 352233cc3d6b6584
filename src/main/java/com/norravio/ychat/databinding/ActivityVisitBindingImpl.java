/*
 * Binds the visit screen to a VisitViewModel and an Activity. Seven views forward clicks to model
 * handlers, and a remark EditText stays in two-way sync with the model's remark LiveData. The
 * constructor maps 25 view slots, keeps four tagged views as private fields, builds one callback
 * per clickable view, each with its own source id, and requests a full bind. executeBindings
 * attaches the callbacks and text watcher once, and re-reads the remark whenever the model, the
 * remark or everything is dirty. Text typed into the field flows back through the inverse listener
 * into the LiveData, whose change sets bit 0x1 and triggers another bind.
 */
package com.norravio.ychat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

public class ActivityVisitBindingImpl extends ActivityVisitBinding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 9 to 24 come from view ids; slots 0 to 8 are the tagged views that take part
        // in bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.ll_merchant_info_and_punch_in, 10);
        sViewsWithIds.put(R.id.img_logo, 11);
        sViewsWithIds.put(R.id.tv_merchant_name, 12);
        sViewsWithIds.put(R.id.tv_merchant_phone, 13);
        sViewsWithIds.put(R.id.rv_sign_container, 14);
        sViewsWithIds.put(R.id.ll_visit_mode, 15);
        sViewsWithIds.put(R.id.tv_mode_phone, 16);
        sViewsWithIds.put(R.id.tv_mode_door, 17);
        sViewsWithIds.put(R.id.ll_is_kp, 18);
        sViewsWithIds.put(R.id.rg_kp, 19);
        sViewsWithIds.put(R.id.rb_yes, 20);
        sViewsWithIds.put(R.id.rb_no, 21);
        sViewsWithIds.put(R.id.tv_start_time, 22);
        sViewsWithIds.put(R.id.tv_end_time, 23);
        sViewsWithIds.put(R.id.rv_user_container, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.EditText mboundView8;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on, and the field
     * number differs from that id: mCallback10 uses id 1, mCallback16 uses id 7.
     */
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the remark text changes in the field and writes the new string into
        // model.remark. The edit is dropped when either the model or its remark LiveData is null.
        @Override
        public void onChange() {
            // Inverse of model.remark.getValue()
            //         is model.remark.setValue((java.lang.String) callbackArg_0)
            // is model != null
            boolean modelJavaLangObjectNull = false;
            // model.remark != null
            boolean modelRemarkJavaLangObjectNull = false;
            // model.remark
            androidx.lifecycle.MutableLiveData<java.lang.String> modelRemark = null;
            // model
            com.norravio.ychat.ui.main.message.visit.VisitViewModel model = mModel;
            // text currently in the remark field
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelRemark = model.getRemark();

                modelRemarkJavaLangObjectNull = (modelRemark) != (null);
                if (modelRemarkJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread; it notifies the observer
                    // registered in executeBindings, which schedules a rebind of the same text.
                    modelRemark.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivityVisitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 slots cover indices 0 to 24: indices 0 to 8 are found by tag and 9 to 24 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityVisitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, index 0, which executeBindings fills with
        // model.remark.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioGroup) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the binding tag left on each view that is bound in executeBindings, once it has
        // been mapped into its slot.
        this.llAccompanyVisitors.setTag(null);
        this.llSelectMerchant.setTag(null);
        this.llVisitEndTime.setTag(null);
        this.llVisitStartTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.norravio.ychat.generated.callback.OnClickListener(this, 6);
        // Pairing of source ids and views: 1 frame (onFinish), 2 tvConfirm (confirm), 3
        // llSelectMerchant (selectedMerchant), 4 mboundView4 (onSign), 5 start-time row, 6
        // end-time row, 7 llAccompanyVisitors (visitors).
        mCallback13 = new com.norravio.ychat.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.norravio.ychat.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.norravio.ychat.generated.callback.OnClickListener(this, 7);
        mCallback14 = new com.norravio.ychat.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.norravio.ychat.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-bind bit 0x8, which both masks in executeBindings include, so
                // this pass attaches the listeners and writes the remark text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true from the starting -1 until the first bind clears the flags.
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
            setModel((com.norravio.ychat.ui.main.message.visit.VisitViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norravio.ychat.ui.main.message.visit.VisitViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is inside mask 0xb, so a new model makes the next bind re-read its remark
            // and move the LiveData observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 is outside both masks in executeBindings, so changing only the activity
            // rebinds nothing; clicks read it from mActivity when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the remark LiveData registered in executeBindings, the only observed
        // slot.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRemark((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRemark(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRemark, int fieldId) {
        // LiveData changes are reported as BR._all, so only they set bit 0x1; returning true tells
        // the base class a rebind is needed.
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
        // Snapshot and clear under the lock, so setters running mid-bind set new bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRemarkGetValue = null;
        com.norravio.ychat.ui.main.message.visit.VisitViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRemark = null;
        android.app.Activity activity = mActivity;

        // Mask 0xb is 0x1 | 0x2 | 0x8 (remark, model, full bind). Example: after setModel the
        // flags are 0x2, and 0x2 & 0xb is 0x2, so the remark is re-read. After only setActivity
        // the flags are 0x4, and this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {


                if (model != null) {
                    // read model.remark
                    modelRemark = model.getRemark();
                }
                // Called even when modelRemark is null, which drops the observer on a previous
                // model's remark. Per LiveData rules, updates reach onFieldChange only after a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, modelRemark);


                if (modelRemark != null) {
                    // read model.remark.getValue()
                    modelRemarkGetValue = modelRemark.getValue();
                }
        }
        // The callbacks and the inverse listener never change, so they are attached only on a full
        // bind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.llAccompanyVisitors.setOnClickListener(mCallback16);
            this.llSelectMerchant.setOnClickListener(mCallback12);
            this.llVisitEndTime.setOnClickListener(mCallback15);
            this.llVisitStartTime.setOnClickListener(mCallback14);
            this.mboundView1.setOnClickListener(mCallback10);
            this.mboundView4.setOnClickListener(mCallback13);
            // Only the after-change slot is filled, with the inverse listener that pushes edits
            // into model.remark; the other three hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            this.tvConfirm.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives null when the model or its remark is missing.
            // TextViewBindingAdapter.setText skips text equal to what is shown, which stops the
            // round trip through the inverse listener from repeating.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelRemarkGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.norravio.ychat.ui.main.message.visit.VisitViewModel model = mModel;
        // activity
        android.app.Activity activity = mActivity;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Model and activity are read at click time. With no model every case does nothing, and
        // the activity is passed on even when null.
        switch(sourceId) {
            case 6: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Id 6 is the end-time row and passes 2; id 5, the start-time row, passes 1.
                    model.onSelectTime(activity, 2);
                }
                break;
            }
            case 4: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onSign(activity);
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.confirm(activity);
                }
                break;
            }
            case 7: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.visitors(activity);
                }
                break;
            }
            case 5: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onSelectTime(activity, 1);
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.selectedMerchant(activity);
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onFinish(activity);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.remark
        flag 1 (0x2L): model
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}

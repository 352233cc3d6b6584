/*
 * Binds the login layout to a LoginViewModel. The two EditTexts mirror the model's phone and pwd
 * LiveData in both directions, and a click on tvLogin calls the model's login with the stored
 * activity. Setters and LiveData changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. The bits are 0x1 phone changed, 0x2 pwd changed, 0x4 model set, 0x8 activity
 * set and 0x10 full invalidation.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;
import com.norravio.ychat.generated.callback.OnClickListener;
import com.norravio.ychat.ui.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views with no binding expression to slots 4 to 8 of the bindings array;
        // slots 0 to 3 hold the root, both EditTexts and tvLogin.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHead, 4);
        sViewsWithIds.put(R.id.imgHead, 5);
        sViewsWithIds.put(R.id.tvPhone, 6);
        sViewsWithIds.put(R.id.rlPhone, 7);
        sViewsWithIds.put(R.id.rlPwd, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phone.getValue()
            //         is model.getPhone().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // model.phone
            MutableLiveData<String> modelPhone = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.phone != null
            boolean modelPhoneJavaLangObjectNull = false;
            // model
            LoginViewModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelPhone = model.getPhone();
                modelPhoneJavaLangObjectNull = (modelPhone) != (null);
                if (modelPhoneJavaLangObjectNull) {
                    modelPhone.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for the password field into model.pwd, with the same drop when the model or
     * pwd is null.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.pwd.getValue()
            //         is model.getPwd().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // model
            LoginViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.pwd
            MutableLiveData<String> modelPwd = null;
            // model.pwd != null
            boolean modelPwdJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelPwd = model.getPwd();
                modelPwdJavaLangObjectNull = (modelPwd) != (null);
                if (modelPwdJavaLangObjectNull) {
                    modelPwd.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, one slot for each index 0 to 8 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching LiveData slot 0 (phone) and slot
        // 1 (pwd).
        super(bindingComponent, root, 2
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback91 = new OnClickListener(this, 1);
        // Runs after the callback exists, since the first executeBindings installs it on tvLogin.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: pending bits are replaced by 0x10, which alone passes
                // every test in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including after only setActivity, although that bit
            // updates no view.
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
            setModel((LoginViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x4 so both text fields re-read phone and pwd on the next pass.
     */
    public void setModel(@Nullable LoginViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is never tested in executeBindings; the activity is only read when tvLogin is
     * clicked.
     */
    public void setActivity(@Nullable Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is model.phone and slot 1 is model.pwd, as registered in executeBindings; other
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhone((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelPwd((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhone(MutableLiveData<String> ModelPhone, int fieldId) {
        // Only a whole-value change (BR._all) counts and marks the phone field dirty; any other
        // fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPwd(MutableLiveData<String> ModelPwd, int fieldId) {
        // Same rule for the password LiveData, marking bit 0x2.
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
        // Takes and clears the bits in one locked step, so changes arriving while views update set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        LoginViewModel model = mModel;
        // model.phone
        MutableLiveData<String> modelPhone = null;
        // model.phone.getValue()
        String modelPhoneGetValue = null;
        // model.pwd
        MutableLiveData<String> modelPwd = null;
        // model.pwd.getValue()
        String modelPwdGetValue = null;

        // 0x17 covers every bit that can change the phone or pwd text; bit 0x8 alone skips all
        // reads.
        if ((dirtyFlags & 0x17L) != 0) {
                // 0x15 is phone changed, model set or full invalidation; after setModel the flags
                // are 0x4, and 0x4 & 0x15 = 0x4, so phone is re-read.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (model != null) {
                            // read model.phone
                            modelPhone = model.getPhone();
                        }
                        // Points slot 0 at the current phone LiveData, null when there is no
                        // model, so later changes to it reach onFieldChange.
                        updateLiveDataRegistration(0, modelPhone);

                        if (modelPhone != null) {
                            // read model.phone.getValue()
                            modelPhoneGetValue = modelPhone.getValue();
                        }
                }
                // 0x16 is pwd changed, model set or full invalidation; setModel's 0x4 also passes
                // this test.
                if ((dirtyFlags & 0x16L) != 0) {
                        if (model != null) {
                            // read model.pwd
                            modelPwd = model.getPwd();
                        }
                        updateLiveDataRegistration(1, modelPwd);

                        if (modelPwd != null) {
                            // read model.pwd.getValue()
                            modelPwdGetValue = modelPwd.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelPhoneGetValue);
        }
        // Only full invalidation installs the watchers and the click listener, so setModel alone
        // does not reinstall them.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.tvLogin.setOnClickListener(mCallback91);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelPwdGetValue);
        }
    }
    // callback impls
    @NonNull
    private final View.OnClickListener mCallback91;

    /**
     * sourceId is not checked because tvLogin's listener is the only one created here. login runs
     * only when a model is set, and the activity is passed as stored, possibly null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // model
        LoginViewModel model = mModel;
        // activity
        Activity activity = mActivity;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.login(activity);
        }
    }
}

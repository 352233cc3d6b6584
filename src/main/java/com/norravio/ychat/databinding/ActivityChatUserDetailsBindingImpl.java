/*
 * Binds the activity_chat_user_details layout: three TextViews are filled from the model's
 * userName, userPhone and userEmail LiveData, and four click listeners call model actions. Changes
 * arrive in two ways. Setters OR a bit into mDirtyFlags, and an observed LiveData reports through
 * onFieldChange, which sets that field's bit. executeBindings takes and clears the mask, then uses
 * combined masks so each text is reread only when its own LiveData, the model or the "all" bit
 * changed. Listeners are attached only on the "all" bit.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

public class ActivityChatUserDetailsBindingImpl extends ActivityChatUserDetailsBinding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located by id take slots 8 to 12. Slots 0 to 7 are the root and the views with
        // bindings, which are found by their tags.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.imgRightMore, 10);
        sViewsWithIds.put(R.id.llHead, 11);
        sViewsWithIds.put(R.id.llInfo, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public ActivityChatUserDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChatUserDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: slots 0, 1 and 2 hold the phone, name and email LiveData, matching the
        // indices passed to updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.imgHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        mCallback72 = new com.norravio.ychat.generated.callback.OnClickListener(this, 4);
        mCallback70 = new com.norravio.ychat.generated.callback.OnClickListener(this, 2);
        mCallback71 = new com.norravio.ychat.generated.callback.OnClickListener(this, 3);
        // The first pass attaches the listeners and reads all three texts, since 0x20 is in every
        // mask that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment keeps only the "all" bit, replacing whatever bits were set
                // before.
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
        // Returns false for ids this layout does not declare.
        boolean variableSet = true;
        // 3: model, 1: activity
        if (BR.model == variableId) {
            setModel((com.norravio.ychat.ui.main.message.chat.info.UserDetailsViewModel) variable);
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
    public void setModel(@Nullable com.norravio.ychat.ui.main.message.chat.info.UserDetailsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in all three text masks, so a new model makes every LiveData registration and
            // every text be redone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x10 is in no mask of executeBindings, so a new activity changes no view and only
            // takes effect on the next click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; it decides which handler
        // runs and which cast is applied.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelUserEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUserPhone, int fieldId) {
        // 0: any property changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the phone handler, for bit 0x2.
     */
    private boolean onChangeModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for bit 0x4.
     */
    private boolean onChangeModelUserEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUserEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together means a change that arrives during binding
            // sets bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUserPhone = null;
        com.norravio.ychat.ui.main.message.chat.info.UserDetailsViewModel model = mModel;
        java.lang.String modelUserNameGetValue = null;
        android.app.Activity activity = mActivity;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUserName = null;
        java.lang.String modelUserPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUserEmail = null;
        java.lang.String modelUserEmailGetValue = null;

        // 0x2f is the union of the three text masks; when only the activity bit is set, all
        // LiveData work is skipped.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 combines all (0x20), model (0x8) and userPhone (0x1). Example: a newly posted
            // name sets only 0x2, and 0x2 & 0x29 is 0, so the phone is not reread.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (model != null) {
                        // read model.userPhone
                        modelUserPhone = model.getUserPhone();
                    }
                    // Re-registers slot 0 on the current model's LiveData, so an old model's
                    // LiveData stops driving this binding. With a null model the slot is
                    // unregistered.
                    updateLiveDataRegistration(0, modelUserPhone);


                    // A null LiveData or a null value leaves the text as null.
                    if (modelUserPhone != null) {
                        // read model.userPhone.getValue()
                        modelUserPhoneGetValue = modelUserPhone.getValue();
                    }
            }
            // 0x2a combines all, model and userName (0x2).
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (model != null) {
                        // read model.userName
                        modelUserName = model.getUserName();
                    }
                    updateLiveDataRegistration(1, modelUserName);


                    if (modelUserName != null) {
                        // read model.userName.getValue()
                        modelUserNameGetValue = modelUserName.getValue();
                    }
            }
            // 0x2c combines all, model and userEmail (0x4).
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (model != null) {
                        // read model.userEmail
                        modelUserEmail = model.getUserEmail();
                    }
                    updateLiveDataRegistration(2, modelUserEmail);


                    if (modelUserEmail != null) {
                        // read model.userEmail.getValue()
                        modelUserEmailGetValue = modelUserEmail.getValue();
                    }
            }
        }
        // Listeners are set once per "all" pass. Model swaps leave them in place because the
        // handlers read mModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imgHead.setOnClickListener(mCallback70);
            this.mboundView1.setOnClickListener(mCallback69);
            this.mboundView4.setOnClickListener(mCallback71);
            this.mboundView7.setOnClickListener(mCallback72);
        }
        // Example: after the name changes the mask is 0x2, which matches only 0x2a, so mboundView3
        // is the only view updated.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelUserNameGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelUserPhoneGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelUserEmailGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // In every case a missing model drops the click, and activity is handed over as is,
        // possibly null.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norravio.ychat.ui.main.message.chat.info.UserDetailsViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Reached from the Button mboundView7.
                    model.sendMsg(activity);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norravio.ychat.ui.main.message.chat.info.UserDetailsViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Reached from the FrameLayout mboundView1.
                    model.onFinish(activity);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.norravio.ychat.ui.main.message.chat.info.UserDetailsViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Reached from the LinearLayout mboundView4.
                    model.callPhone(activity);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                android.app.Activity activity = mActivity;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norravio.ychat.ui.main.message.chat.info.UserDetailsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Reached from the avatar imgHead.
                    model.onViewAvatar(activity);
                }
                break;
            }
        }
    }
    /**
     * invalidateAll at the end of construction replaces this all-ones start value with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.userPhone
        flag 1 (0x2L): model.userName
        flag 2 (0x4L): model.userEmail
        flag 3 (0x8L): model
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
    flag mapping end*/
}

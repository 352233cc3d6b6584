/*
 * Connects the group member layout to its view model. The constructor locates views into a
 * nine-slot array, hands them to the base class, creates two click listeners and forces a first
 * full bind. Setters and invalidateAll raise bits in mDirtyFlags under the object lock and request
 * a rebind. executeBindings later takes and clears those bits, and only the initial bit leads to
 * listeners being attached. Clicks arrive in _internalCallbackOnClick with the source id chosen at
 * construction and are forwarded to the model together with the current activity.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

public class ActivityAddReduceGroupMemberBindingImpl extends ActivityAddReduceGroupMemberBinding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has only an id to its slot in the bindings array. Slots 0 to 2 hold
        // the tagged root, frame and confirm views, so these ids start at 3 and the array needs 9
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.llEdit, 5);
        sViewsWithIds.put(R.id.etSearchMember, 6);
        sViewsWithIds.put(R.id.rvList, 7);
        sViewsWithIds.put(R.id.llBottom, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;

    public ActivityAddReduceGroupMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one more than the highest index (8) placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddReduceGroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags on the located views so they no longer carry layout markers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        mCallback68 = new com.norravio.ychat.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with the single bit executeBindings acts on and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x4 is the only bit executeBindings tests, so keeping
                // the model or activity bits would change nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including bits raised by setModel or
            // setActivity.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 3 = model, 1 = activity
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays false for a variable id this layout does not declare, telling the caller that
        // nothing was stored.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.norravio.ychat.ui.main.message.chat.member.GroupMemberViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norravio.ychat.ui.main.message.chat.member.GroupMemberViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 is never tested in executeBindings; the requested rebind writes no views,
            // because the listeners read mModel only when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 1 likewise triggers no view writes; the new activity takes effect on the next
            // click.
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
            // Takes the flags and resets them in one locked step, so a setter that runs during the
            // pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.message.chat.member.GroupMemberViewModel model = mModel;
        android.app.Activity activity = mActivity;
        // Listeners are attached only on a full invalidation; later model or activity changes need
        // no re-attach because the click path reads the fields fresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback67);
            this.tvConfirm.setOnClickListener(mCallback68);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.norravio.ychat.ui.main.message.chat.member.GroupMemberViewModel model = mModel;
        // activity
        android.app.Activity activity = mActivity;



        // For example, a tap on tvConfirm arrives as sourceId 2 and calls addMember with the
        // current activity, which may be null. If no model is set, the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // model
                model = mModel;
                // activity
                activity = mActivity;


                if (modelJavaLangObjectNull) {




                    model.onFinish(activity);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // model
                model = mModel;
                // activity
                activity = mActivity;


                if (modelJavaLangObjectNull) {




                    model.addMember(activity);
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

/*
 * Connects the activity_query_chat_record views to a RecordViewModel and an Activity. The
 * constructor maps the layout into a ten-slot array, assigns the typed fields and requests a first
 * bind. Each setter stores its variable, sets a dirty bit under the object lock and requests a
 * rebind. executeBindings takes and clears those bits, and on the first pass it attaches the one
 * click listener to tvCancel. A tap then calls the model's onFinish with the activity, reading
 * both fields at click time.
 */
package com.norravio.ychat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;
import com.norravio.ychat.generated.callback.OnClickListener;

public class ActivityQueryChatRecordBindingImpl extends ActivityQueryChatRecordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 2 through 9 of the bindings array. The root RelativeLayout (slot
        // 0) and tvCancel (slot 1) are not looked up by ID here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.llEdit, 3);
        sViewsWithIds.put(R.id.etSearchMember, 4);
        sViewsWithIds.put(R.id.imgDeleteSearchResult, 5);
        sViewsWithIds.put(R.id.tvNoQueryMessage, 6);
        sViewsWithIds.put(R.id.llQueryType, 7);
        sViewsWithIds.put(R.id.rvType, 8);
        sViewsWithIds.put(R.id.rvContent, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // dirty flag bits: 0x1 model, 0x2 activity, 0x4 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityQueryChatRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityQueryChatRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once the array is built, the tags of the root and tvCancel are reset to null.
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new OnClickListener(this, 1);
        // Sets the flags to 0x4, so the first executeBindings attaches the listener even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of OR-ing them, so any model or activity bits are
                // dropped in favour of the initial-bind bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any setter call until executeBindings clears the
            // flags.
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
            setModel((com.norravio.ychat.ui.main.message.chat.record.RecordViewModel) variable);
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
    public void setModel(@Nullable com.norravio.ychat.ui.main.message.chat.record.RecordViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Example: construction leaves the flags at 0x4, and setModel makes them 0x5. This
            // pass takes 0x5 and clears the flags to 0; because 0x5 & 0x4 is nonzero, the listener
            // is set. A later setActivity gives 0x2, and 0x2 & 0x4 is 0, so no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.message.chat.record.RecordViewModel model = mModel;
        android.app.Activity activity = mActivity;

        if ((dirtyFlags & 0x4L) != 0) {
            this.tvCancel.setOnClickListener(mCallback26);
        }
    }
    /**
     * sourceId and the view are unused because there is only one callback. Copying the fields to
     * locals means the model that is null-checked is the same one called. A null model makes the
     * tap do nothing, and a null activity is still passed on.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.norravio.ychat.ui.main.message.chat.record.RecordViewModel model = mModel;
        // activity
        android.app.Activity activity = mActivity;


        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onFinish(activity);
        }
    }
}

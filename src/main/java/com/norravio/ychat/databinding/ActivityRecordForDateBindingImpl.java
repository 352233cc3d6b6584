/*
 * Links the activity_record_for_date views to a GroupMemberRecordViewModel and an Activity. The
 * constructor maps the layout into six slots, fills the base class's typed fields, keeps the root
 * and an unnamed FrameLayout privately, and requests a first bind. Setters record a dirty bit and
 * request a rebind. The first executeBindings makes the FrameLayout clickable through a single
 * listener, and each click then calls the model's onFinish with the current activity.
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

public class ActivityRecordForDateBindingImpl extends ActivityRecordForDateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // IDs occupy slots 2 to 5. Slots 0 and 1 are the root and the FrameLayout, which are not
        // looked up by ID.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.llDate, 4);
        sViewsWithIds.put(R.id.vertical_cal, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The FrameLayout has no ID, so it is kept here rather than in ActivityRecordForDateBinding;
     * it is the only view with a click listener.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    // dirty flag bits: 0x1 model, 0x2 activity, 0x4 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRecordForDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRecordForDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.norravio.ychat.view.date.VerticalCalendarView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // The FrameLayout's tag is cleared like the root's once mapping is done.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        // Leaves only the 0x4 bit set, which the first executeBindings needs to attach the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has swapped the flags to 0.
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
            setModel((com.norravio.ychat.ui.main.message.chat.record.GroupMemberRecordViewModel) variable);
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
    public void setModel(@Nullable com.norravio.ychat.ui.main.message.chat.record.GroupMemberRecordViewModel Model) {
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
            // The flags are read and zeroed under the lock, so a setter running at the same time
            // sets its bit for the next pass. Example: flags 0x6 give 0x6 & 0x4 = 0x4, so the
            // listener is set; flags 0x1 alone change nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.message.chat.record.GroupMemberRecordViewModel model = mModel;
        android.app.Activity activity = mActivity;

        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback25);
        }
    }
    /**
     * Works from local copies of the model and activity, so the null check and the call see the
     * same model. The view and sourceId go unused.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.norravio.ychat.ui.main.message.chat.record.GroupMemberRecordViewModel model = mModel;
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

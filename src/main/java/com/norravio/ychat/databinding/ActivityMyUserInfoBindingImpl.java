/*
 * Concrete binding for the user-info screen: it maps ten views, attaches three click listeners
 * once, and routes each click to one UserViewModel method with the current activity. The
 * constructor builds the view array, clears lookup tags, creates listeners with ids 1–3 and calls
 * invalidateAll. mDirtyFlags, guarded by synchronized(this), records changes; setters add bits 0x1
 * or 0x2, and executeBindings takes and clears the flags. Only bit 0x4 causes view work, since the
 * click handler reads mModel and mActivity at the moment of the click.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

public class ActivityMyUserInfoBindingImpl extends ActivityMyUserInfoBinding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4–9 hold the six views that have ids; slots 0–3 hold the root and the three
        // clickable containers, which are found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.llUserHead, 6);
        sViewsWithIds.put(R.id.imgHead, 7);
        sViewsWithIds.put(R.id.tvUserName, 8);
        sViewsWithIds.put(R.id.tvPhone, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final View.OnClickListener mCallback87;
    private final View.OnClickListener mCallback88;
    private final View.OnClickListener mCallback86;

    public ActivityMyUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: slots 0–9, covering four tagged views plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Each tagged view's tag is cleared right after it is found, so the lookup markers do not
        // stay on the views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root, so later lookups on that view find it.
        setRootTag(root);
        // listeners
        mCallback87 = new com.norravio.ychat.generated.callback.OnClickListener(this, 2);
        mCallback88 = new com.norravio.ychat.generated.callback.OnClickListener(this, 3);
        mCallback86 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        // Leaves the flags at 0x4, so the first pass attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits; only 0x4 is ever acted on, so dropping 0x1 or 0x2
                // loses nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including model or activity bits that the next
            // pass will not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the id; any other id returns false, and a value of the wrong class throws
        // ClassCastException.
        if (BR.model == variableId) {
            setModel((com.norravio.ychat.ui.main.my.user.UserViewModel) variable);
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
    public void setModel(@Nullable com.norravio.ychat.ui.main.my.user.UserViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: flags at 0 become 0x1; executeBindings then tests 0x1 & 0x4 = 0 and leaves
            // the listeners as they are, but later clicks still see the new model.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a bit set during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.my.user.UserViewModel model = mModel;
        android.app.Activity activity = mActivity;

        // The listeners are attached only on a full invalidation, because none of them depend on
        // the model or the activity.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback86);
            this.mboundView2.setOnClickListener(mCallback87);
            this.mboundView3.setOnClickListener(mCallback88);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on the second LinearLayout arrives with sourceId 3 and calls onPhone; an
        // id other than 1–3 matches no case and nothing happens.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norravio.ychat.ui.main.my.user.UserViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;



                // Each case reads the fields again at click time; when the model is null the tap
                // does nothing, and the activity is passed on even when null.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onPhone(activity);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norravio.ychat.ui.main.my.user.UserViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Reached from the first LinearLayout, whose listener has id 2.
                    model.onUserName(activity);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.norravio.ychat.ui.main.my.user.UserViewModel model = mModel;
                // activity
                android.app.Activity activity = mActivity;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Reached from the FrameLayout, whose listener has id 1.
                    model.onFinish(activity);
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

/*
 * Data binding for the webview layout: the six views of the inflated layout go into a bindings
 * array, and pending work is tracked as bits in mDirtyFlags. setModel sets bit 0x1 and setActivity
 * sets bit 0x2, and each then requests a rebind. invalidateAll sets bit 0x4, the only bit
 * executeBindings acts on; that bit attaches the click callback to the FrameLayout in slot 1. A
 * click comes back through the generated OnClickListener into _internalCallbackOnClick, which
 * calls the model's onFinish with the current activity.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;
import com.norravio.ychat.generated.callback.OnClickListener;
import com.norravio.ychat.ui.main.work.webview.WebViewViewModel;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the array that mapBindings fills; slots 0 and 1 get no entry
        // here, and slots 2 to 5 must match the indexes cast in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.progressBar1, 4);
        sViewsWithIds.put(R.id.flContainer, 5);
    }


    // views
    @NonNull
    private final RelativeLayout mboundView0;


    @NonNull

    private final FrameLayout mboundView1;


    /**
     * Created once in the constructor with source id 1; it forwards clicks to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback38;


    /**
     * -1 sets every bit, so hasPendingBindings is already true before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, one slot for each index 0 to 5 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , (ProgressBar) bindings[4]
                , (Toolbar) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 1);
        // Runs last, so the first rebind sees every view field and mCallback38 already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 4 is the bit executeBindings tests to attach the listener,
            // and any 0x1 or 0x2 bits are replaced.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than model or activity returns false, telling the caller the value was
        // ignored.
        if (BR.model == variableId) {
            setModel((WebViewViewModel) variable);
        } else if (BR.activity == variableId) {
            setActivity((Activity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable WebViewViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // executeBindings never tests 0x1, so this rebind changes no view; the click handler
            // reads mModel when the click happens instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setActivity(@Nullable Activity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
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
        // Reading and clearing under one lock means a setter that runs during this pass sets its
        // bit for the next pass, and that bit is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.work.webview.WebViewViewModel model = mModel;
        android.app.Activity activity = mActivity;

        // After construction the flags are 4, and 4 & 0x4 is not 0, so the listener is attached; a
        // later setModel alone gives 1 & 0x4 == 0 and skips this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback38);
        }
    }

    /**
     * Only mCallback38 calls this, so sourceId is not checked. Fields are read at click time, so
     * values set after binding are used; a null model makes the click do nothing, while a null
     * activity is still passed to onFinish.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.norravio.ychat.ui.main.work.webview.WebViewViewModel model = mModel;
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

/*
 * Binds the chat screen layout. It maps the inflated view tree into typed view fields, attaches
 * the back-area FrameLayout's click listener once, and routes that click to ChatViewModel.onFinish
 * with the current Activity. setModel and setActivity store their values and set dirty bits.
 * executeBindings acts only on the one-time setup bit, so both variables are read when a click
 * happens and are never pushed into views. A long bit mask guarded by synchronized(this) carries
 * pending work from the setters and invalidateAll to executeBindings.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

public class ActivityChatBindingImpl extends ActivityChatBinding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id-only view to its slot in the bindings array. Slots 0 and 1 are not listed
        // here: they hold the root RelativeLayout and the FrameLayout that receives the click
        // listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.imgRightMore, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerViewChat, 6);
        sViewsWithIds.put(R.id.llInput, 7);
        sViewsWithIds.put(R.id.flVoice, 8);
        sViewsWithIds.put(R.id.imgVoice, 9);
        sViewsWithIds.put(R.id.etInput, 10);
        sViewsWithIds.put(R.id.tvVoice, 11);
        sViewsWithIds.put(R.id.imgEmoji, 12);
        sViewsWithIds.put(R.id.imgMore, 13);
        sViewsWithIds.put(R.id.tvSend, 14);
        sViewsWithIds.put(R.id.rlBoard, 15);
        sViewsWithIds.put(R.id.llMore, 16);
        sViewsWithIds.put(R.id.llSendPhoto, 17);
        sViewsWithIds.put(R.id.llSendFile, 18);
        sViewsWithIds.put(R.id.emojiView, 19);
        sViewsWithIds.put(R.id.voiceLayout, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback53;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array: slots 0 through 20, where 20 is the highest index
        // put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout observes no LiveData or observable
        // fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.norravio.ychat.view.EmojiChatView) bindings[19]
            , (com.norravio.ychat.view.ChatEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.norravio.ychat.view.ChatVoiceLayout) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the view's tag once the view is held in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        // Sets the mask to the setup bit 0x4 and schedules a rebind, so the first executeBindings
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending model or activity bits are dropped.
                // Nothing is lost, because executeBindings acts only on 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not own. A value of the wrong type for model or
        // activity throws ClassCastException at the cast.
        if (BR.model == variableId) {
            setModel((com.norravio.ychat.ui.main.message.chat.ChatViewModel) variable);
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
    public void setModel(@Nullable com.norravio.ychat.ui.main.message.chat.ChatViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model, but no view is updated from it, so a new model takes effect
            // at the next click.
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
            // Takes a snapshot and clears the mask under the lock, so bits set by setters during
            // the pass survive for the next one. Example: after only setModel, dirtyFlags is 0x1;
            // 0x1 & 0x4 is 0, so the listener is not reattached.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.message.chat.ChatViewModel model = mModel;
        android.app.Activity activity = mActivity;
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback53);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.norravio.ychat.ui.main.message.chat.ChatViewModel model = mModel;
        // activity
        android.app.Activity activity = mActivity;



        // mModel and mActivity are read at click time. With no model the click does nothing; a
        // null activity is passed on unchanged.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onFinish(activity);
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

/*
 * Concrete voice-layout binding: the root RelativeLayout and seven views found by id go into an
 * eight-slot array and are handed to the parent constructor. It binds no variables. setVariable
 * returns true for every id, onFieldChange reports no change, and executeBindings only clears the
 * single flag that invalidateAll sets.
 */
package com.norravio.ychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norravio.ychat.R;

public class ChatVoiceLayoutBindingImpl extends ChatVoiceLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the indexes cast in the constructor; for example,
        // tvTipsTime in slot 3 becomes the last TextView argument.
        sViewsWithIds.put(R.id.flVolume, 1);
        sViewsWithIds.put(R.id.imgRecordRipple, 2);
        sViewsWithIds.put(R.id.tvTipsTime, 3);
        sViewsWithIds.put(R.id.imgArrow, 4);
        sViewsWithIds.put(R.id.imgClose, 5);
        sViewsWithIds.put(R.id.tvTips, 6);
        sViewsWithIds.put(R.id.imgPress, 7);
    }


    // views
    @NonNull
    private final RelativeLayout mboundView0;


    private long mDirtyFlags = -1;

    public ChatVoiceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root in slot 0 plus the seven ids in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChatVoiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 4 (imgArrow) is passed before
        // slot 5 (imgClose) and slot 7 (imgPress) before slot 2.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this class uses.
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id even though nothing is stored, so a caller cannot tell that an
        // unknown variable id was ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock so hasPendingBindings returns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

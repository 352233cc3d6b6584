/*
 * Concrete book-fragment binding that maps the root, toolbar and RecyclerView from a three-slot
 * array. setModel and setActivity only store their values, with no dirty bit, notification or
 * rebind. executeBindings only clears the flags, so the variables change no view and are read back
 * only through the getters.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.book.BookViewModel;

public class FragmentBookBindingImpl extends FragmentBookBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 must match the indexes cast in the constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rvBook, 2);
    }


    // views
    @NonNull
    private final RelativeLayout mboundView0;


    private long mDirtyFlags = -1;

    public FragmentBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the parent takes the RecyclerView before the Toolbar.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the only value this class sets; executeBindings clears it without testing any
            // bit.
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
        // A value of the wrong type makes the cast throw ClassCastException; null passes the cast
        // and is stored.
        if (BR.model == variableId) {
            setModel((BookViewModel) variable);
        } else if (BR.activity == variableId) {
            setActivity((Activity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable BookViewModel Model) {
        // No rebind is requested, so hasPendingBindings does not change because of this call.
        this.mModel = Model;
    }

    public void setActivity(@Nullable Activity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock so hasPendingBindings returns false after this pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

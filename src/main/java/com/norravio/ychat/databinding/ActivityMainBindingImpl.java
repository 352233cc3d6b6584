/*
 * Binds the activity_main layout with no expressions. The constructor looks up the root, the view
 * pager (slot 1) and the navigation bar (slot 2), and the two variables are only stored. Nothing
 * is observed, and executeBindings just clears the dirty bits. After construction, invalidateAll's
 * 0x4 is the only bit ever set.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.norravio.ychat.BR;
import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.MainViewModel;
import com.norravio.ychat.view.NoScrollViewPager;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 of a three-slot bindings array; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.navBar, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange has nothing to report and returns false.
        super(bindingComponent, root, 0
            , (BottomNavigationBar) bindings[2]
            , (NoScrollViewPager) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Makes hasPendingBindings true until the next executeBindings clears it.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((MainViewModel) variable);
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
     * Only stores the model: no dirty bit, notification or rebind follows, and executeBindings
     * reads neither variable.
     */
    public void setModel(@Nullable MainViewModel Model) {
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
        // Clears every bit without touching any view, leaving hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

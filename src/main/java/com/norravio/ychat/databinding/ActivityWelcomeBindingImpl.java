/*
 * Concrete welcome binding with one root view and no bound expressions. setModel only stores the
 * model and does not set a dirty bit or request a rebind. executeBindings only clears the flags,
 * so no view depends on the model.
 */
package com.norravio.ychat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norravio.ychat.BR;
import com.norravio.ychat.ui.welcome.WelcomeViewModel;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Null because no view here is looked up by id; only the root goes into slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;


    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    /**
     * -1 until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;

    public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only flag this class uses, and executeBindings clears it without touching a
            // view.
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        // model is the only variable accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable WelcomeViewModel Model) {
        // Only the field changes: no dirty bit is set and no rebind is requested, so this call
        // alone does not make hasPendingBindings true.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared under the lock, so hasPendingBindings returns false after this pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

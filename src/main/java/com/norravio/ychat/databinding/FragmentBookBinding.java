/*
 * Abstract binding for the book fragment layout, holding the RecyclerView and Toolbar as final
 * fields plus bindable model and activity values. Subclasses supply setModel and setActivity, and
 * the getters return whatever was last stored, which may be null. Static inflate and bind
 * overloads use the default DataBindingComponent when none is given. They then call
 * inflateInternal or bind with the fragment_book layout id.
 */
package com.norravio.ychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBookBinding extends ViewDataBinding {


    @NonNull
    public final RecyclerView rvBook;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected com.norravio.ychat.ui.main.book.BookViewModel mModel;

    /**
     * Matched as BR.activity in setVariable; set only through the subclass's setActivity.
     */
    @Bindable
    protected android.app.Activity mActivity;

    /**
     * Receives views the subclass has already taken from its bindings array; the argument order
     * must match the field names, since nothing checks it.
     */
    protected FragmentBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvBook, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBook = rvBook;
        this.toolbar = toolbar;
    }

    public abstract void setModel(@Nullable com.norravio.ychat.ui.main.book.BookViewModel Model);

    @Nullable
    public com.norravio.ychat.ui.main.book.BookViewModel getModel() {
        return mModel;
    }

    /**
     * The subclass decides whether storing an activity also requests a rebind.
     */
    public abstract void setActivity(@Nullable android.app.Activity Activity);

    @Nullable
    public android.app.Activity getActivity() {
        return mActivity;
    }

    @NonNull
    public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentBookBinding>inflateInternal(inflater, com.norravio.ychat.R.layout.fragment_book, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller must attach the returned
        // view.
        return ViewDataBinding.<FragmentBookBinding>inflateInternal(inflater, com.norravio.ychat.R.layout.fragment_book, null, false, bindingComponent);
    }

    public static FragmentBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast to this type relies on fragment_book being the layout id passed to bind.
        return (FragmentBookBinding)bind(bindingComponent, view, com.norravio.ychat.R.layout.fragment_book);
    }
}

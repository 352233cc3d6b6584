/*
 * Declares the binding for the activity_main layout. It holds a MainViewModel and an Activity as
 * bindable variables and exposes the bottom navigation bar and the NoScrollViewPager that a
 * subclass passes into the protected constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the activity_main layout id, and those without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.MainViewModel;
import com.norravio.ychat.view.NoScrollViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Null until setModel runs; getModel returns it as stored.
     */
    @Bindable
    protected MainViewModel mModel;
    @Bindable
    protected Activity mActivity;

    @NonNull
    public final BottomNavigationBar navBar;
    @NonNull
    public final NoScrollViewPager viewPager;

    public MainViewModel getModel() {
        return mModel;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * _localFieldCount is the number of observable fields the subclass watches; navBar and
     * viewPager come from its bindings array.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationBar navBar, NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navBar = navBar;
        this.viewPager = viewPager;
    }
    public abstract void setModel(@Nullable MainViewModel Model);
    public abstract void setActivity(@Nullable Activity Activity);

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root to a view
        // hierarchy itself.
        return (ActivityMainBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent during inflation.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityMainBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
    }
    /**
     * Wraps a view already inflated from activity_main instead of inflating a new one.
     */
    public static ActivityMainBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View root, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, root, R.layout.activity_main);
    }
}

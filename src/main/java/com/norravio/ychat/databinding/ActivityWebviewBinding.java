/*
 * Declares typed references to the webview layout's container, progress bar, toolbar and title,
 * plus bindable WebViewViewModel and Activity variables. Static factories inflate
 * R.layout.activity_webview or bind an existing view, and each ends in
 * ViewDataBinding.inflateInternal or bind with that layout. They use the default component when
 * none is passed. The view fields are fixed at construction; the variables change only through the
 * abstract setters a subclass implements.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.work.webview.WebViewViewModel;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned as stored by getModel, so it is null until setModel assigns it.
   */
  @Bindable
  protected WebViewViewModel mModel;

  /**
   * Returned as stored by getActivity, so it is null until setActivity assigns it.
   */
  @Bindable
  protected Activity mActivity;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ProgressBar progressBar1, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.progressBar1 = progressBar1;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable WebViewViewModel model);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public WebViewViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component. Following LayoutInflater, the view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityWebviewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned root is not attached anywhere and the caller must attach it.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityWebviewBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  /**
   * Binds an already inflated activity_webview view, using the default component.
   */
  public static ActivityWebviewBinding bind(@NonNull View view) {
    return ActivityWebviewBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}

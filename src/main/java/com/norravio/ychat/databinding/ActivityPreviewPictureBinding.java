/*
 * Connects the activity_preview_picture layout to a PreviewViewModel and an Activity, and exposes
 * nine views: a view pager, a recycler view, a toolbar, three text views, a bottom bar, a select
 * row and its tag image. The inflate and bind overloads resolve to the library's inflateInternal
 * or bind with this layout id. The result is a subclass instance whose constructor stores these
 * views. The activity and model are kept in protected fields that only the subclass setters
 * update, and the getters return them.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.chat.image.PreviewViewModel;

/**
 * Callers use this abstract type; the subclass implements setActivity and setModel with the
 * rebinding logic.
 */
public abstract class ActivityPreviewPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelectTag;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected Activity mActivity;

  @Bindable
  protected PreviewViewModel mModel;

  /**
   * The view arguments come in a fixed positional order, which the subclass matches when it casts
   * entries from its view array.
   */
  protected ActivityPreviewPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgSelectTag, LinearLayout llSelect,
      RecyclerView recyclerView, RelativeLayout rlBottom, Toolbar toolbar, TextView tvEdit,
      TextView tvSend, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelectTag = imgSelectTag;
    this.llSelect = llSelect;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Declared before setModel here, but the order does not matter; each setter sets its own dirty
   * bit.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  /**
   * Callers set the model through this method; writing mModel directly would skip the dirty flag
   * and the rebind.
   */
  public abstract void setModel(@Nullable PreviewViewModel model);

  @Nullable
  public PreviewViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityPreviewPictureBinding>inflateInternal(inflater, R.layout.activity_preview_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller decides where the root view goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewPictureBinding>inflateInternal(inflater, R.layout.activity_preview_picture, null, false, component);
  }

  public static ActivityPreviewPictureBinding bind(@NonNull View view) {
    // Use this for a view tree that already exists; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view must have been inflated from
    // activity_preview_picture.
    return (ActivityPreviewPictureBinding)bind(component, view, R.layout.activity_preview_picture);
  }
}

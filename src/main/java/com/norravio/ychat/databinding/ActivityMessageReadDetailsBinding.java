/*
 * Declares the binding type for the activity_message_read_details layout. It exposes the layout's
 * RecyclerView, Toolbar and title TextView and holds an Activity and a ReadDetailsViewModel as
 * bindable variables. A subclass supplies the setters. The static inflate and bind overloads all
 * resolve through ViewDataBinding using this layout id, and the overloads without a component take
 * DataBindingUtil's default one.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.chat.readed.ReadDetailsViewModel;

public abstract class ActivityMessageReadDetailsBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Activity mActivity;

  /**
   * Both variables start null and are returned as stored by the getters below.
   */
  @Bindable
  protected ReadDetailsViewModel mModel;


  // binding
  public final RecyclerView recyclerView;

  public final androidx.appcompat.widget.Toolbar toolbar;

  public final TextView tvTitle;

  /**
   * The views are looked up and cast by the subclass and only stored here; _localFieldCount goes
   * to ViewDataBinding to size its table of observed fields.
   */
  protected ActivityMessageReadDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // binding
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   *  @return Activity
   */
  @Nullable
  public Activity getActivity() { return mActivity; }

  /**
   *  @return ReadDetailsViewModel
   */
  @Nullable
  public ReadDetailsViewModel getModel() { return mModel; }

  // methods
  public abstract void setActivity(@Nullable Activity Activity);

  // methods
  public abstract void setModel(@Nullable ReadDetailsViewModel Model);

  @NonNull
  public static ActivityMessageReadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated()
  public static ActivityMessageReadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding instance created for it.
    return ViewDataBinding.<ActivityMessageReadDetailsBinding>inflateInternal(inflater, R.layout.activity_message_read_details, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMessageReadDetailsBinding inflate(@NonNull LayoutInflater inflater) {return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated()
  public static ActivityMessageReadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach: the returned root view is detached, and its XML layout params are
    // not resolved against a parent.
    return ViewDataBinding.<ActivityMessageReadDetailsBinding>inflateInternal(inflater, R.layout.activity_message_read_details, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityMessageReadDetailsBinding bind(@NonNull View view) {return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated()
  public static ActivityMessageReadDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding for a view already inflated from this layout, rather than inflating
    // again.
    return (ActivityMessageReadDetailsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_message_read_details);
  }
}

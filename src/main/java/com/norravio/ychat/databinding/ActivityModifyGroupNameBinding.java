/*
 * Declares the binding type for the activity_modify_group_name layout, exposing twelve of its
 * views as final fields. It also holds a ModifyGroupNameViewModel and an Activity as bindable
 * variables. Setting those variables is left to a subclass. The static inflate and bind overloads
 * all go through ViewDataBinding with this layout's id, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.google.android.material.imageview.ShapeableImageView;
import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.chat.modify.ModifyGroupNameViewModel;

public abstract class ActivityModifyGroupNameBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ModifyGroupNameViewModel mModel;

  /**
   * Both variables are null until a setter runs, and the getters return them as stored.
   */
  @Bindable
  protected Activity mActivity;


  // binding
  public final EditText etGroupName;

  public final ShapeableImageView img;

  public final ImageView imgDelete;

  public final LinearLayout llGroup;

  public final RelativeLayout rlContent;

  public final androidx.appcompat.widget.Toolbar toolbar;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tvConfirm;

  public final TextView tvTitle;

  /**
   * view1 and view2 are typed as plain View, so only base View methods are available without a
   * cast.
   */
  public final View view1;

  public final View view2;

  /**
   * Parameters arrive in alphabetical order of field name, and the body stores each into its
   * field; the subclass does the view lookup and casting.
   */
  protected ActivityModifyGroupNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etGroupName, ShapeableImageView img, ImageView imgDelete,
      LinearLayout llGroup, RelativeLayout rlContent, Toolbar toolbar, TextView tv1, TextView tv2,
      TextView tvConfirm, TextView tvTitle, View view1, View view2) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // binding
    this.etGroupName = etGroupName;
    this.img = img;
    this.imgDelete = imgDelete;
    this.llGroup = llGroup;
    this.rlContent = rlContent;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   *  @return ModifyGroupNameViewModel
   */
  @Nullable
  public ModifyGroupNameViewModel getModel() { return mModel; }

  /**
   *  @return Activity
   */
  @Nullable
  public Activity getActivity() { return mActivity; }

  // methods
  public abstract void setModel(@Nullable ModifyGroupNameViewModel Model);

  // methods
  public abstract void setActivity(@Nullable Activity Activity);

  @NonNull
  public static ActivityModifyGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers can inflate with only the inflater, the parent and the
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated()
  public static ActivityModifyGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout id and returns the binding that ViewDataBinding creates
    // for it, attached to root when attachToRoot is true.
    return ViewDataBinding.<ActivityModifyGroupNameBinding>inflateInternal(inflater, R.layout.activity_modify_group_name, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityModifyGroupNameBinding inflate(@NonNull LayoutInflater inflater) {return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated()
  public static ActivityModifyGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false yields a detached view tree with no parent layout params applied.
    return ViewDataBinding.<ActivityModifyGroupNameBinding>inflateInternal(inflater, R.layout.activity_modify_group_name, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityModifyGroupNameBinding bind(@NonNull View view) {return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated()
  public static ActivityModifyGroupNameBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works on a view already inflated from this layout, binding it without inflating again.
    return (ActivityModifyGroupNameBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_modify_group_name);
  }
}

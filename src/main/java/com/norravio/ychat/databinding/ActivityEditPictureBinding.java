/*
 * Declares the view handles and bindable variables for the activity_edit_picture layout, and the
 * static inflate and bind entry points that produce a binding for it. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout, and both bind overloads cast the result of
 * ViewDataBinding.bind. A subclass supplies the setters that store the activity, model and colors.
 * The view fields are final and filled once by the constructor, while the three variables stay
 * null until their setters run.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.chat.image.EditViewModel;

import java.util.ArrayList;

public abstract class ActivityEditPictureBinding extends ViewDataBinding {

    @NonNull
    public final com.norravio.ychat.view.EditView doodleView;

    @NonNull
    public final FrameLayout flColor1;

    @NonNull
    public final FrameLayout flColor2;

    @NonNull
    public final FrameLayout flColor3;

    @NonNull
    public final FrameLayout flColor4;

    @NonNull
    public final FrameLayout flColor5;

    @NonNull
    public final FrameLayout flColor6;

    @NonNull
    public final FrameLayout flColor7;

    @NonNull
    public final FrameLayout flFinish;

    @NonNull
    public final ImageView imgDoodle;

    @NonNull
    public final ImageView imgWithdraw;

    @NonNull
    public final LinearLayout llDoodleColor;

    @NonNull
    public final LinearLayout llFunction;

    @NonNull
    public final TextView tvComplete;

    /**
     * Protected so the subclass setters can write it; getActivity returns null until setActivity
     * has run.
     */
    @Bindable
    protected Activity mActivity;

    @Bindable
    protected EditViewModel mModel;

    /**
     * A raw ArrayList, so nothing here constrains what the list holds.
     */
    @Bindable
    protected ArrayList mColors;

    /**
     * Views arrive by position and seven FrameLayout parameters sit side by side, so a subclass
     * that passes them in the wrong order still compiles but wires the wrong view to each field.
     */
    protected ActivityEditPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.norravio.ychat.view.EditView doodleView, FrameLayout flColor1, FrameLayout flColor2,
        FrameLayout flColor3, FrameLayout flColor4, FrameLayout flColor5, FrameLayout flColor6,
        FrameLayout flColor7, FrameLayout flFinish, ImageView imgDoodle, ImageView imgWithdraw,
        LinearLayout llDoodleColor, LinearLayout llFunction, TextView tvComplete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doodleView = doodleView;
        this.flColor1 = flColor1;
        this.flColor2 = flColor2;
        this.flColor3 = flColor3;
        this.flColor4 = flColor4;
        this.flColor5 = flColor5;
        this.flColor6 = flColor6;
        this.flColor7 = flColor7;
        this.flFinish = flFinish;
        this.imgDoodle = imgDoodle;
        this.imgWithdraw = imgWithdraw;
        this.llDoodleColor = llDoodleColor;
        this.llFunction = llFunction;
        this.tvComplete = tvComplete;
    }

    public abstract void setActivity(@NonNull Activity Activity);

    @NonNull
    public Activity getActivity() {
        return mActivity;
    }

    public abstract void setModel(@NonNull EditViewModel Model);

    @NonNull
    public EditViewModel getModel() {
        return mModel;
    }

    public abstract void setColors(@NonNull ArrayList colors);

    @NonNull
    public ArrayList getColors() {
        return mColors;
    }

    @NonNull
    public static ActivityEditPictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the process-wide default component from DataBindingUtil and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditPictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditPictureBinding>inflateInternal(inflater, R.layout.activity_edit_picture, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditPictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root view is not attached, and layout parameters the root would take
        // from a parent are not applied.
        return ViewDataBinding.<ActivityEditPictureBinding>inflateInternal(inflater, R.layout.activity_edit_picture, null, false, component);
    }

    public static ActivityEditPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditPictureBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an activity_edit_picture layout, since the returned
        // binding is cast to this type.
        return (ActivityEditPictureBinding)bind(component, view, R.layout.activity_edit_picture);
    }
}

/*
 * Abstract binding for the voice chat layout that exposes seven views as public final fields. The
 * fields are set once from the constructor arguments that a concrete subclass passes after mapping
 * the inflated layout. No bindable variables are declared, so the class only gives typed access to
 * views. Static inflate and bind overloads use the default DataBindingComponent when none is
 * given, then call inflateInternal or bind with the chat_voice_layout id.
 */
package com.norravio.ychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ChatVoiceLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flVolume;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgPress;

    @NonNull
    public final ImageView imgRecordRipple;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTipsTime;

    /**
     * Parameters follow field order, not slot order. If two ImageViews or the two TextViews swap
     * places, every cast still succeeds and the wrong view is silently assigned.
     */
    protected ChatVoiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flVolume, ImageView imgArrow, ImageView imgClose, ImageView imgPress, ImageView imgRecordRipple, TextView tvTips, TextView tvTipsTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flVolume = flVolume;
        this.imgArrow = imgArrow;
        this.imgClose = imgClose;
        this.imgPress = imgPress;
        this.imgRecordRipple = imgRecordRipple;
        this.tvTips = tvTips;
        this.tvTipsTime = tvTipsTime;
    }

    @NonNull
    public static ChatVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ChatVoiceLayoutBinding>inflateInternal(inflater, com.norravio.ychat.R.layout.chat_voice_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root to
        // a parent.
        return ViewDataBinding.<ChatVoiceLayoutBinding>inflateInternal(inflater, com.norravio.ychat.R.layout.chat_voice_layout, null, false, bindingComponent);
    }

    public static ChatVoiceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatVoiceLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast to this type relies on chat_voice_layout being the layout id passed to bind.
        return (ChatVoiceLayoutBinding)bind(bindingComponent, view, com.norravio.ychat.R.layout.chat_voice_layout);
    }
}

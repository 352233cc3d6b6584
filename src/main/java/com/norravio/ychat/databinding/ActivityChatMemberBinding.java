/*
 * Declares the typed view handles and the bindable model and activity of the chat member layout.
 * Static helpers inflate activity_chat_member or bind an existing view, and cast the result to
 * this type. The setters are left to the subclass, and the getters return whatever was last
 * stored, which is null before any set.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChatMemberBinding extends ViewDataBinding {

    // views
    public final androidx.recyclerview.widget.RecyclerView rvGroup;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView tvTitle;
    // variables
    @Bindable
    protected com.norravio.ychat.ui.main.message.chat.member.ChatMemberViewModel mModel;
    @Bindable
    protected android.app.Activity mActivity;

    /**
     * The subclass passes 0 for _localFieldCount, because this layout observes no LiveData or
     * observable fields.
     */
    protected ActivityChatMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvGroup, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGroup = rvGroup;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
    public abstract void setModel(@Nullable com.norravio.ychat.ui.main.message.chat.member.ChatMemberViewModel Model);
    @Nullable
    public com.norravio.ychat.ui.main.message.chat.member.ChatMemberViewModel getModel() {
        return mModel;
    }
    public abstract void setActivity(@Nullable android.app.Activity Activity);
    @Nullable
    public android.app.Activity getActivity() {
        return mActivity;
    }
    @NonNull
    public static ActivityChatMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityChatMemberBinding)ViewDataBinding.inflateInternal(inflater, com.norravio.ychat.R.layout.activity_chat_member, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatMemberBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return (ActivityChatMemberBinding)ViewDataBinding.inflateInternal(inflater, com.norravio.ychat.R.layout.activity_chat_member, null, false, component);
    }
    @NonNull
    public static ActivityChatMemberBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from activity_chat_member and casts the result to this type.
        return (ActivityChatMemberBinding)bind(component, view, com.norravio.ychat.R.layout.activity_chat_member);
    }
}

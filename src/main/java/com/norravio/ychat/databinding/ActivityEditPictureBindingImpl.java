/*
 * Connects the picture editing layout to an EditViewModel and an Activity, and turns taps on nine
 * views into model calls. The constructor resolves 22 views into an array, passes fourteen to the
 * base class, keeps the root and seven FrameLayouts, creates nine click callbacks with source ids
 * 1 to 9, then calls invalidateAll. executeBindings attaches all nine listeners after a full
 * invalidation. Each tap lands in _internalCallbackOnClick, which picks the call by source id: id
 * 1 calls onFinish, ids 2 to 8 call onSelectedColor with 0 to 6, and id 9 calls startDoodle. The
 * colors list is stored but drives no binding.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravio.ychat.BR;
import com.norravio.ychat.R;

public class ActivityEditPictureBindingImpl extends ActivityEditPictureBinding implements com.norravio.ychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 9 are absent from this table yet read by the constructor: 1 is flFinish, 9
        // is imgDoodle, and 2 to 8 are the seven FrameLayouts kept in mboundView fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doodleView, 10);
        sViewsWithIds.put(R.id.llDoodleColor, 11);
        sViewsWithIds.put(R.id.imgWithdraw, 12);
        sViewsWithIds.put(R.id.flColor1, 13);
        sViewsWithIds.put(R.id.flColor2, 14);
        sViewsWithIds.put(R.id.flColor3, 15);
        sViewsWithIds.put(R.id.flColor4, 16);
        sViewsWithIds.put(R.id.flColor5, 17);
        sViewsWithIds.put(R.id.flColor6, 18);
        sViewsWithIds.put(R.id.flColor7, 19);
        sViewsWithIds.put(R.id.llFunction, 20);
        sViewsWithIds.put(R.id.tvComplete, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2 to mboundView8 are bindings indices 2 to 8, a different set of views from
     * flColor1 to flColor7 at indices 13 to 19; only these seven get click listeners.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public ActivityEditPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size; the highest index read, 21 for tvComplete, must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityEditPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the base constructor: flColor1 to flColor7 take indices 13 to
        // 19 in order, flFinish takes 1 and imgDoodle takes 9.
        super(bindingComponent, root, 0
            , (com.norravio.ychat.view.EditView) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.flFinish.setTag(null);
        this.imgDoodle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.norravio.ychat.generated.callback.OnClickListener(this, 6);
        mCallback57 = new com.norravio.ychat.generated.callback.OnClickListener(this, 4);
        mCallback55 = new com.norravio.ychat.generated.callback.OnClickListener(this, 2);
        mCallback62 = new com.norravio.ychat.generated.callback.OnClickListener(this, 9);
        mCallback60 = new com.norravio.ychat.generated.callback.OnClickListener(this, 7);
        mCallback58 = new com.norravio.ychat.generated.callback.OnClickListener(this, 5);
        mCallback56 = new com.norravio.ychat.generated.callback.OnClickListener(this, 3);
        mCallback54 = new com.norravio.ychat.generated.callback.OnClickListener(this, 1);
        mCallback61 = new com.norravio.ychat.generated.callback.OnClickListener(this, 8);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, the bit executeBindings tests before attaching listeners, and
                // discards pending model and activity bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for the model, colors and activity ids and false otherwise; a value of the
     * wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.norravio.ychat.ui.main.message.chat.image.EditViewModel) variable);
        }
        else if (BR.colors == variableId) {
            setColors((java.util.ArrayList) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.norravio.ychat.ui.main.message.chat.image.EditViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Only stores the list: no dirty bit is set, no change is notified and no rebind is requested,
     * and executeBindings never reads mColors.
     */
    public void setColors(@Nullable java.util.ArrayList colors) {
        this.mColors = colors;
    }

    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Activity takes bit 0x4 because the flag mapping assigns 0x2 to colors, though
            // setColors never sets it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravio.ychat.ui.main.message.chat.image.EditViewModel model = mModel;
        android.app.Activity activity = mActivity;

        // Listeners are attached once per full invalidation; setting the model or activity does
        // not reattach them, since callbacks read mModel and mActivity when a tap arrives.
        if ((dirtyFlags & 0x8L) != 0) {
            this.flFinish.setOnClickListener(mCallback54);
            this.imgDoodle.setOnClickListener(mCallback62);
            this.mboundView2.setOnClickListener(mCallback55);
            this.mboundView3.setOnClickListener(mCallback56);
            this.mboundView4.setOnClickListener(mCallback57);
            this.mboundView5.setOnClickListener(mCallback58);
            this.mboundView6.setOnClickListener(mCallback59);
            this.mboundView7.setOnClickListener(mCallback60);
            this.mboundView8.setOnClickListener(mCallback61);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        android.app.Activity activity = mActivity;



        // Cases appear out of numeric order, and any id outside 1 to 9 matches none, so the tap is
        // ignored. Each case rereads mModel and skips its call when the model is null.
        switch(sourceId) {
            // Source id 1 comes from mCallback54 on flFinish and passes the activity read before
            // the switch.
            case 1: {
                // model
                com.norravio.ychat.ui.main.message.chat.image.EditViewModel model1 = mModel;
                // model != null
                boolean modelJavaLangObjectNull1 = false;



                modelJavaLangObjectNull1 = (model1) != (null);
                if (modelJavaLangObjectNull1) {




                    model1.onFinish(activity);
                }
                break;
            }
            // Id 5 is mCallback58 on mboundView5, so its color index is 3: ids 2 to 8 map to
            // indices 0 to 6 as the id minus 2.
            case 5: {
                // model
                com.norravio.ychat.ui.main.message.chat.image.EditViewModel model5 = mModel;
                // model != null
                boolean modelJavaLangObjectNull5 = false;



                modelJavaLangObjectNull5 = (model5) != (null);
                if (modelJavaLangObjectNull5) {




                    model5.onSelectedColor(3);
                }
                break;
            }
            // Id 9 is mCallback62 on imgDoodle; it reads mActivity again into activity1, so the
            // call sees the field as it stands at tap time.
            case 9: {
                // model
                com.norravio.ychat.ui.main.message.chat.image.EditViewModel model9 = mModel;
                // activity
                android.app.Activity activity1 = mActivity;
                // model != null
                boolean modelJavaLangObjectNull9 = false;



                modelJavaLangObjectNull9 = (model9) != (null);
                if (modelJavaLangObjectNull9) {




                    model9.startDoodle(activity1);
                }
                break;
            }
            case 3: {
                // model
                com.norravio.ychat.ui.main.message.chat.image.EditViewModel model7 = mModel;
                // model != null
                boolean modelJavaLangObjectNull7 = false;



                modelJavaLangObjectNull7 = (model7) != (null);
                if (modelJavaLangObjectNull7) {




                    model7.onSelectedColor(1);
                }
                break;
            }
            // Id 8, from mCallback61 on mboundView8, gives 8 minus 2 = 6, the highest color index.
            case 8: {
                // model
                com.norravio.ychat.ui.main.message.chat.image.EditViewModel model8 = mModel;
                // model != null
                boolean modelJavaLangObjectNull8 = false;



                modelJavaLangObjectNull8 = (model8) != (null);
                if (modelJavaLangObjectNull8) {




                    model8.onSelectedColor(6);
                }
                break;
            }
            case 6: {
                // model
                com.norravio.ychat.ui.main.message.chat.image.EditViewModel model6 = mModel;
                // model != null
                boolean modelJavaLangObjectNull6 = false;



                modelJavaLangObjectNull6 = (model6) != (null);
                if (modelJavaLangObjectNull6) {




                    model6.onSelectedColor(4);
                }
                break;
            }
            // Id 2 comes from mCallback55 on mboundView2 and gives the lowest color index, 0.
            case 2: {
                // model
                com.norravio.ychat.ui.main.message.chat.image.EditViewModel model2 = mModel;
                // model != null
                boolean modelJavaLangObjectNull2 = false;



                modelJavaLangObjectNull2 = (model2) != (null);
                if (modelJavaLangObjectNull2) {




                    model2.onSelectedColor(0);
                }
                break;
            }
            case 4: {
                // model
                com.norravio.ychat.ui.main.message.chat.image.EditViewModel model4 = mModel;
                // model != null
                boolean modelJavaLangObjectNull4 = false;



                modelJavaLangObjectNull4 = (model4) != (null);
                if (modelJavaLangObjectNull4) {




                    model4.onSelectedColor(2);
                }
                break;
            }
            case 7: {
                // model
                com.norravio.ychat.ui.main.message.chat.image.EditViewModel model10 = mModel;
                // model != null
                boolean modelJavaLangObjectNull10 = false;



                modelJavaLangObjectNull10 = (model10) != (null);
                if (modelJavaLangObjectNull10) {




                    model10.onSelectedColor(5);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given zero local fields, so no observable is registered and
        // there is nothing to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): colors
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}

// Stand-in for Android-PickerView (com.bigkoo.pickerview; not served by any registry here): the options of a
// time picker, shown by view.TimePickerView with Android's own date and time dialogs.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private String submitText;
    private String cancelText;
    private String titleText;
    private boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    /** The system pickers scroll as they do; there is no cyclic setting. */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        return this;
    }

    /** The system pickers draw no unit labels. */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    /** The system pickers draw no unit labels. */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    /** Which of year, month, day, hours, minutes, seconds are picked. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, titleText, submitText, cancelText, outSideCancelable);
    }
}

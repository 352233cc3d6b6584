// Stand-in for Android-PickerView (com.bigkoo.pickerview; not served by any registry here): picks the date
// (when year, month or day is asked) and then the time (when hours or minutes are asked) with Android's
// DatePickerDialog and TimePickerDialog, then hands the Date to the listener. Seconds are not picked (0).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String title;
    private final String submitText;
    private final String cancelText;
    private final boolean outSideCancelable;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String title,
                          String submitText, String cancelText, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.title = title;
        this.submitText = submitText;
        this.cancelText = cancelText;
        this.outSideCancelable = outSideCancelable;
    }

    public void show() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        boolean time = asked(3) || asked(4);
        if (asked(0) || asked(1) || asked(2)) {
            DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
                calendar.set(year, month, day);
                if (time) showTime(calendar);
                else listener.onTimeSelect(calendar.getTime(), view);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dress(dialog, dialog);
        } else {
            showTime(calendar);
        }
    }

    private void showTime(Calendar calendar) {
        TimePickerDialog dialog = new TimePickerDialog(context, (view, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            listener.onTimeSelect(calendar.getTime(), view);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dress(dialog, dialog);
    }

    private boolean asked(int index) {
        return type != null && index < type.length && type[index];
    }

    /** Title, button texts and outside touch as set on the builder; the dialog itself handles its buttons. */
    private void dress(AlertDialog dialog, DialogInterface.OnClickListener buttons) {
        if (title != null) dialog.setTitle(title);
        if (submitText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, buttons);
        if (cancelText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, buttons);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }
}

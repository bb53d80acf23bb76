// Stand-in for the picker library's TimePickerView (no registry here serves that library): a day
// picker on Android's DatePickerDialog.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows the platform's date dialog, starting on the builder's date and limited to its start and
 * end dates, and on the positive button passes the chosen day, with its time cleared, to the
 * listener. Builder setters only store values, and build() hands the builder over unchanged for
 * show() to read.
 */
public class TimePickerView {

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        // setDate and setRangDate must both be called before show(), which reads these calendars
        // without a default; the library uses the current time when no date is set.
        Calendar date = builder.date;
        DatePickerDialog dialog = new DatePickerDialog(builder.context, null,
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        final DatePicker picker = dialog.getDatePicker();
        picker.setMinDate(builder.startDate.getTimeInMillis());
        picker.setMaxDate(builder.endDate.getTimeInMillis());
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, builder.submitText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                builder.listener.onTimeSelect(chosen.getTime(), picker);
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, builder.cancelText, (DialogInterface.OnClickListener) null);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.submitColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.cancelColor);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String submitText = "OK";
        private String cancelText = "Cancel";
        private int submitColor = 0xFF000000;
        private int cancelColor = 0xFF000000;
        private boolean outSideCancelable = true;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Only year, month and day are picked here, whatever the flags. */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        /** The platform picker keeps its own text sizes. */
        public Builder setContentSize(int size) {
            return this;
        }

        /** The platform picker keeps its own text sizes. */
        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** The platform picker draws no labels. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}

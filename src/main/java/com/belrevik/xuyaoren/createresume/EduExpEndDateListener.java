/*
 * Date-picker callback for the end date: it writes the picked year, month and day into the EduExp
 * screen's shared calendar, then asks the screen to show that date in its end-date view.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;

/**
 * 选择结束日期后更新日期显示的监听器。
 */
class EduExpEndDateListener implements DatePickerDialog.OnDateSetListener {

    final EduExp activity;

    EduExpEndDateListener(final EduExp activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int monthOfYear,
            final int dayOfMonth) {
        try {
            this.activity.calendar.set(Calendar.YEAR, year);
            // monthOfYear is zero-based, like Calendar.MONTH, so it is stored without adjustment.
            this.activity.calendar.set(Calendar.MONTH, monthOfYear);
            this.activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            this.activity.setCurrentDate(this.activity.endDateView);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

}

/*
 * Date-picker callback for the start date: it copies the picked year, month and day into the
 * EduExp screen's calendar, which the end-date listener also uses, then shows the date in the
 * start-date view.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;

/**
 * 选择开始日期后更新日期显示的监听器。
 */
class EduExpStartDateListener implements DatePickerDialog.OnDateSetListener {

    final EduExp activity;

    EduExpStartDateListener(final EduExp activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int month,
            final int day) {
        try {
            this.activity.calendar.set(Calendar.YEAR, year);
            // month is zero-based, as Calendar.MONTH expects, so no offset is needed.
            this.activity.calendar.set(Calendar.MONTH, month);
            this.activity.calendar.set(Calendar.DAY_OF_MONTH, day);
            this.activity.setCurrentDate(this.activity.startDateView);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

}

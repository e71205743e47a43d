/*
 * Copies a picked date into TrainExp's shared calendar and has setDateText show it in the
 * start-date view.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class TrainExpStartDateListener implements DatePickerDialog.OnDateSetListener {

    final TrainExp exp;

    TrainExpStartDateListener(TrainExp trainexp) {
        exp = trainexp;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            exp.calendar.set(Calendar.YEAR, year);
            exp.calendar.set(Calendar.MONTH, monthOfYear);
            // Calendar.MONTH is zero-based like monthOfYear, so no adjustment is needed.
            exp.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Reads the calendar right after setting it; the end-date listener writes the same
            // calendar, so its state only holds the last pick.
            exp.setDateText(exp.startDateView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

/*
 * Start-date counterpart of the end-date listener: the picked year, month and day go into
 * exp.calendar, then setCurrentDate receives exp.startDateView.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class CertExpStartDateListener implements DatePickerDialog.OnDateSetListener {

    final CertExp exp;

    CertExpStartDateListener(CertExp certexp) {
        exp = certexp;
    }

    public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        // Any exception from setting or showing the date is printed, and the dialog callback
        // returns normally.
        try {
            exp.calendar.set(Calendar.YEAR, year);
            exp.calendar.set(Calendar.MONTH, monthOfYear);
            exp.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            exp.setCurrentDate(exp.startDateView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

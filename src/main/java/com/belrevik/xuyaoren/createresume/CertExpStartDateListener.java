package com.belrevik.xuyaoren.createresume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class CertExpStartDateListener implements DatePickerDialog.OnDateSetListener {

    final CertExp exp;

    CertExpStartDateListener(CertExp certexp) {
        exp = certexp;
    }

    public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        try {
            exp.calendar.set(1, year);
            exp.calendar.set(2, monthOfYear);
            exp.calendar.set(5, dayOfMonth);
            exp.setCurrentDate(exp.startDateView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

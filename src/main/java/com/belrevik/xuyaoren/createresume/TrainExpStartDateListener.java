package com.belrevik.xuyaoren.createresume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class TrainExpStartDateListener implements DatePickerDialog.OnDateSetListener {

    final TrainExp exp;

    TrainExpStartDateListener(TrainExp trainexp) {
        exp = trainexp;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            exp.calendar.set(1, year);
            exp.calendar.set(2, monthOfYear);
            exp.calendar.set(5, dayOfMonth);
            exp.setDateText(exp.startDateView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

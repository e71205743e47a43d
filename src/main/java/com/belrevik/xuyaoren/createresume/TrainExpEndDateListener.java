/*
 * Writes the picked year, month and day into TrainExp's shared calendar, then lets setDateText
 * render that calendar into the end-date view.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class TrainExpEndDateListener implements DatePickerDialog.OnDateSetListener {

    final TrainExp exp;

    TrainExpEndDateListener(TrainExp trainExp) {
	this.exp = trainExp;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear,
	    int dayOfMonth) {
	try {
	    exp.calendar.set(Calendar.YEAR, year);
	    // monthOfYear is zero-based like Calendar.MONTH, so it passes through unchanged; 0 is
	    // January.
	    exp.calendar.set(Calendar.MONTH, monthOfYear);
	    exp.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
	    // Must come after all three set calls, since the start-date listener writes the same
	    // calendar.
	    exp.setDateText(this.exp.endDateView);
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
}

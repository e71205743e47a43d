/*
 * Date-set callback that copies the picked day into exp.calendar and then passes exp.endDateView
 * to exp.setCurrentDate.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class CertExpEndDateListener implements DatePickerDialog.OnDateSetListener {

    final CertExp exp;

    CertExpEndDateListener(CertExp certExp) {
	this.exp = certExp;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear,
	    int dayOfMonth) {
	try {
	    this.exp.calendar.set(Calendar.YEAR, year);
	    // DatePicker and Calendar.MONTH both count months from 0, so the month passes through
	    // unchanged.
	    this.exp.calendar.set(Calendar.MONTH, monthOfYear);
	    this.exp.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
	    exp.setCurrentDate(this.exp.endDateView);
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
}

/*
 * Copies the date picked in a DatePickerDialog into otherExp's shared calendar and redraws the
 * end-date view from it.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class OtherExpEndDateListener implements DatePickerDialog.OnDateSetListener {
	final OtherExp otherExp;

	OtherExpEndDateListener(OtherExp otherexp) {
		otherExp = otherexp;
	}

	public void onDateSet(DatePicker view, int year,
			int monthOfYear, int dayOfMonth) {
		try {
			otherExp.calendar.set(Calendar.YEAR, year);
			// DatePicker months are zero-based like Calendar.MONTH, so picking March passes 2,
			// which is Calendar.MARCH, with no adjustment.
			otherExp.calendar.set(Calendar.MONTH, monthOfYear);
			otherExp.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			otherExp.setDateText(otherExp.endDateView);

		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}

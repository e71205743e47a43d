/*
 * Copies the date chosen in a DatePickerDialog into PersonInfo's shared calendar, then asks
 * PersonInfo to redraw its birthday text.
 */
package com.belrevik.xuyaoren.center;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {
	final PersonInfo info;
	BirthdaySetListener(PersonInfo info) {
		this.info = info;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		info.calendar.set(Calendar.YEAR, year);
		info.calendar.set(Calendar.MONTH, month);
		info.calendar.set(Calendar.DAY_OF_MONTH, day);
		info.updateBirthdayView();
	}

}

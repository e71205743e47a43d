package com.belrevik.xuyaoren.createresume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class OtherExpStartDateListener implements DatePickerDialog.OnDateSetListener {
	final OtherExp otherExp;

	OtherExpStartDateListener(OtherExp otherexp) {
		otherExp = otherexp;
	}

	public void onDateSet(DatePicker paramDatePicker, int paramInt1,
			int paramInt2, int paramInt3) {
		try {
			otherExp.calendar.set(Calendar.YEAR, paramInt1);
			otherExp.calendar.set(Calendar.MONTH, paramInt2);
			otherExp.calendar.set(Calendar.DAY_OF_MONTH, paramInt3);
			otherExp.setDateText(otherExp.startDateView);

		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}

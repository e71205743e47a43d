package com.belrevik.xuyaoren.createresume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class OtherExpEndDateListener implements DatePickerDialog.OnDateSetListener {
	final OtherExp otherExp;

	OtherExpEndDateListener(OtherExp otherexp) {
		otherExp = otherexp;
	}

	public void onDateSet(DatePicker paramDatePicker, int paramInt1,
			int paramInt2, int paramInt3) {
		try {
			otherExp.calendar.set(1, paramInt1);
			otherExp.calendar.set(2, paramInt2);
			otherExp.calendar.set(5, paramInt3);
			otherExp.setDateText(otherExp.endDateView);

		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}

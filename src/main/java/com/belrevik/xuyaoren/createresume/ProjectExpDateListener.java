package com.belrevik.xuyaoren.createresume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

class ProjectExpDateListener implements DatePickerDialog.OnDateSetListener {
	private final TextView dateView;

	final ProjectExp projectExp;

	ProjectExpDateListener(ProjectExp projectexp, TextView textview) {
		projectExp = projectexp;
		dateView = textview;
	}

	public void onDateSet(DatePicker paramDatePicker, int paramInt1,
			int paramInt2, int paramInt3) {
		try {
			projectExp.calendar.set(Calendar.YEAR, paramInt1);
			projectExp.calendar.set(Calendar.MONTH, paramInt2);
			projectExp.calendar.set(Calendar.DAY_OF_MONTH, paramInt3);
			projectExp.setDateText(this.dateView);

		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}

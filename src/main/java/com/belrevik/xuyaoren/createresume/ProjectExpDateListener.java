package com.belrevik.xuyaoren.createresume;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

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
			projectExp.calendar.set(1, paramInt1);
			projectExp.calendar.set(2, paramInt2);
			projectExp.calendar.set(5, paramInt3);
			projectExp.setDateText(this.dateView);

		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}

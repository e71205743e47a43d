/*
 * Date-picker callback for ProjectExp that can serve any date field. The TextView given at
 * construction is the one redrawn, so separate instances can serve different date views.
 */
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

	public void onDateSet(DatePicker view, int year,
			int monthOfYear, int dayOfMonth) {
		try {
			projectExp.calendar.set(Calendar.YEAR, year);
			// monthOfYear is zero-based like Calendar.MONTH, so December arrives as 11 and is
			// stored as is.
			projectExp.calendar.set(Calendar.MONTH, monthOfYear);
			projectExp.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			projectExp.setDateText(this.dateView);

		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}

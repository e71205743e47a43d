/*
 * Copies the date picked in a DatePickerDialog into the activity's shared calendar and asks the
 * activity to redraw dateView from that calendar.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

class ContentDateSetListener implements DatePickerDialog.OnDateSetListener {
	final TinyRecruitContent content;
	private final TextView dateView;
	
	ContentDateSetListener(TinyRecruitContent content, TextView dateview) {
		this.content = content;
		dateView = dateview;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		try {
			// monthOfYear is zero-based, the same as Calendar.MONTH, so a March pick arrives as 2
			// and is stored unchanged.
			content.calendar.set(Calendar.YEAR, year);
			content.calendar.set(Calendar.MONTH, monthOfYear);
			content.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			content.setDateText(dateView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

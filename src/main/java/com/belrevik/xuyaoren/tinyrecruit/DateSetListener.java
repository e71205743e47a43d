/*
 * Receives the date picked in a DatePickerDialog and writes its year, month and day into the
 * owner's shared calendar. It then asks the owner to render that calendar into the target
 * TextView.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener
{
	private final TextView targetView;
	final IssueTinyRecruit owner;
	
	DateSetListener(final IssueTinyRecruit owner, TextView view)
	{
		this.owner = owner;
		this.targetView = view;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
	{
		try
		{
			// The three fields must be set before setDateText runs, because setDateText formats
			// owner.calendar as it stands. monthOfYear is zero-based, as Calendar.MONTH expects.
			owner.calendar.set(Calendar.YEAR, year);
			owner.calendar.set(Calendar.MONTH, monthOfYear);
			owner.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			owner.setDateText(targetView);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}

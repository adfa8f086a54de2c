/*
 * Converts the date chosen in the expiry picker into two strings on AddCardSecondActivity. One is
 * a month/two-digit-year label for expiryText; the other is a year-month value in expiryDate,
 * which is also passed to pageView.
 */
package com.netease.epay.sdk.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class DateSetListener implements DatePickerDialog.OnDateSetListener
{
    final DatePickClickListener clickListener;

    DateSetListener(DatePickClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // monthOfYear is zero-based, as Calendar expects, so it is stored without adjustment.
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DATE, dayOfMonth);
        Date date = c.getTime();
        String result = new SimpleDateFormat("MM/yy").format(date);
        clickListener.activity.expiryText.setText(result);
        SimpleDateFormat isoSdf = new SimpleDateFormat("yyyyMM");
        clickListener.activity.expiryDate = isoSdf.format(date);
        // pageView may still be null; in that case only the activity fields are updated.
        if(clickListener.activity.pageView != null)
            clickListener.activity.pageView.setInput(clickListener.activity.expiryDate);
    }
}

/*
 * Shows a date-picker dialog for a credit-card expiry that opens on today's date, and relays the
 * picked date to the listener given through setOnDateSetListener.
 */
package com.netease.epay.sdk.ui.risk;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;

import java.util.Calendar;

public class ExpiryDatePickerFragment extends BaseRiskFragment implements
        DatePickerDialog.OnDateSetListener {
    /**
     * Held only in a field, not in the arguments; while it is null, a picked date is dropped.
     */
    private DatePickerDialog.OnDateSetListener listener;

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener){
        this.listener=listener;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // The fragment is passed both as the dialog's owner and as its date-set callback, so every
        // pick reaches onDateSet below.
        DatePickerDialog dialog = new ExpiryDatePickerDialog(this,
                new ContextThemeWrapper(getActivity(),
                        16973941), this, year,
                month, day);
        dialog.setTitle("请选择信用卡有效期");
        return dialog;

    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if(listener!=null)
            listener.onDateSet(view,year,monthOfYear,dayOfMonth);
    }

}

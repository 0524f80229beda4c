/*
 * Turns the picked date into a string and hands it to CalendarActivity.loadData.
 */
package io.github.lanlato.pureeasy.ui;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * Loads the day picked in the date picker.
 */
class CalendarDateSetListener implements DatePickerDialog.OnDateSetListener {

    final CalendarActivity activity;

    CalendarDateSetListener(CalendarActivity activity) {
        this.activity = activity;
    }

    /**
     * The parts are not zero-padded: monthOfYear 0 with dayOfMonth 5 ends the string in -1-5.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based like Calendar.MONTH; the API wants yyyy-M-d.
        activity.loadData(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
    }
}

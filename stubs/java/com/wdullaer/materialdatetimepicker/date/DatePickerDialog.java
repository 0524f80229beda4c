/*
 * Stand-in for the material date picker dialog that the app calls as
 * newInstance(listener, year, month, day), setAccentColor(color) and show(...): a DialogFragment
 * around the platform DatePickerDialog that reports the picked day to the listener, the month
 * zero-based as Calendar.MONTH is.
 */
package com.wdullaer.materialdatetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.DatePicker;

public class DatePickerDialog extends DialogFragment implements android.app.DatePickerDialog.OnDateSetListener {

    /** Told of the day picked in the dialog. */
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    private Integer accentColor;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    /** The colour of the dialog's buttons. */
    public void setAccentColor(int color) {
        accentColor = color;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(), this, year, month, day);
        // Only the two buttons take the accent colour here; the library's dialog also tints its
        // header and the selected day.
        if (accentColor != null) {
            dialog.setOnShowListener(d -> {
                dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(ColorStateList.valueOf(accentColor));
                dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(ColorStateList.valueOf(accentColor));
            });
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // A null listener throws here, unlike the library's dialog, which skips the call when no
        // listener is set.
        listener.onDateSet(this, year, month, dayOfMonth);
    }
}

/*
 * DialogFragment that wraps the platform date picker. It opens on the date given to newInstance,
 * caps selection at the end of DEFAULT_END_YEAR, and forwards the user's pick to its own
 * OnDateSetListener with this fragment as the source.
 */
package welmeza.jmi.com.welmeza.util.calendar.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date picker shown as a dialog; the latest date offered is the last day of DEFAULT_END_YEAR.
 */
public class DatePickerDialog extends DialogFragment implements android.app.DatePickerDialog.OnDateSetListener {
    /**
     * Public and not final, so a change applies to every dialog built afterwards; it is read only
     * in onCreateDialog.
     */
    public static int DEFAULT_END_YEAR = 2100;

    private OnDateSetListener mCallBack;
    private int mYear, mMonth, mDay;

    public interface OnDateSetListener {
        /**
         * @param monthOfYear 0-based, as in Calendar
         */
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    public DatePickerDialog() {
    }

    /**
     * Stores the callback and the date in fields rather than in the fragment's arguments;
     * onCreateDialog reads them when the dialog is built.
     */
    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.mCallBack = callBack;
        dialog.mYear = year;
        dialog.mMonth = monthOfYear;
        dialog.mDay = dayOfMonth;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(), this, mYear, mMonth, mDay);
        Calendar max = Calendar.getInstance();
        // The other Calendar fields keep the current time of day, so the cap is 31 December of
        // DEFAULT_END_YEAR at the moment the dialog opens, not at midnight.
        max.set(DEFAULT_END_YEAR, Calendar.DECEMBER, 31);
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // With no callback the pick is dropped and the dialog still closes as usual.
        if (mCallBack != null) {
            mCallBack.onDateSet(this, year, monthOfYear, dayOfMonth);
        }
    }
}

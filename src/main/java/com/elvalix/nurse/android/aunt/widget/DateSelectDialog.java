/*
 * Shows a bottom date picker built from three PickerViews for year, month and day, laid over the
 * Activity's decor view instead of in a real Dialog. Every picker entry is a number with a
 * one-character unit suffix, and the listeners strip that last character to get the number back.
 * Picking a month, or a year while February is selected, rebuilds the day list to that month's
 * length, using the Gregorian leap-year rule for February. Confirm passes the three selected
 * strings joined together to the listener; confirm and cancel both then detach the view.
 */
package com.elvalix.nurse.android.aunt.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.R;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * 日期选择Dialog
 */
public class DateSelectDialog {
    /**
     * Set by bindViews. The three pickers are also read inside each other's select listeners to
     * keep the day count consistent.
     */
    TextView cancelView;
    TextView sureView;
    PickerView yearPicker;
    PickerView monthPicker;
    PickerView dayPicker;

    /**
     * Optional; every callback is null-checked, so a dialog with no listener still dismisses
     * itself on cancel and confirm.
     */
    private OnDateSelectListener listener;
    private View contentView = null;
    /**
     * Shared by cancel, confirm and the root view. The root's id matches no case, so a tap on the
     * background is consumed and does nothing rather than reaching views underneath.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.view_select_date_bottom_dialog_cancelTv:
                    if (listener != null) {
                        listener.onCancel();
                    }
                    dismiss();
                    break;
                case R.id.view_select_date_bottom_dialog_sureTv:
                    if (listener != null) {
                        // Plain concatenation with no separator, e.g. "2020年" + "03月" + "15日"
                        // gives "2020年03月15日"; a null selection would show up as the text "null".
                        listener.onConfirm(yearPicker.getSelectedString() + monthPicker.getSelectedString() + dayPicker.getSelectedString());
                    }
                    dismiss();
                    break;
            }
        }
    };

    /**
     * The decor view is passed only so the inflated root gets matching layout params; attachToRoot
     * is false, so nothing appears until show().
     */
    private DateSelectDialog(@NonNull Activity activity) {
        ViewGroup viewGroup = (ViewGroup) (activity.getWindow().getDecorView());
        contentView = LayoutInflater.from(activity).inflate(R.layout.view_select_date_bottom_dialog, viewGroup, false);
        contentView.setOnClickListener(clickListener);
        bindViews(contentView);
    }

    private void bindViews(View view) {
        cancelView = (TextView) view.findViewById(R.id.view_select_date_bottom_dialog_cancelTv);
        sureView = (TextView) view.findViewById(R.id.view_select_date_bottom_dialog_sureTv);
        yearPicker = (PickerView) view.findViewById(R.id.view_select_date_bottom_dialog_yearTv);
        monthPicker = (PickerView) view.findViewById(R.id.view_select_date_bottom_dialog_monthTv);
        dayPicker = (PickerView) view.findViewById(R.id.view_select_date_bottom_dialog_dayTv);


        // Only February's length depends on the year, so this listener rebuilds the day list only
        // when no month is selected yet or the month is February.
        yearPicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                if (text != null) {
                    String month = monthPicker.getSelectedString();
                    // Drops the trailing unit character before parsing, e.g. "02月" becomes "02",
                    // which parses to 2.
                    if (month == null || Integer.parseInt(month.substring(0, month.length() - 1)) == 2) {
                        int year = Integer.parseInt(text.substring(0, text.length() - 1));
                        List<String> day = new LinkedList<>();
                        // Leap if divisible by 4 but not by 100, or divisible by 400: 2024 and
                        // 2000 are leap years with 29 days, while 1900 and 2023 have 28.
                        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                            // The list is replaced only when its size differs, so choosing another
                            // leap year after a leap year keeps the current day list untouched.
                            if (dayPicker.getDataList() == null || dayPicker.getDataList().size() != 29) {
                                for (int i = 1; i <= 29; i++) {
                                    day.add(i < 10 ? "0" + i + "日" : i + "日");
                                }
                                dayPicker.setData(day);
                            }
                        } else {
                            if (dayPicker.getDataList() == null || dayPicker.getDataList().size() != 28) {
                                for (int i = 1; i <= 28; i++) {
                                    day.add(i < 10 ? "0" + i + "日" : i + "日");
                                }
                                dayPicker.setData(day);
                            }
                        }
                    }
                }
            }
        });

        // Sets the day list to 31, 30 or 28/29 entries for the selected month, again rebuilding
        // only when the current size differs.
        monthPicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                if (text != null) {
                    List<String> dayArr = null;
                    // Same suffix stripping as for years: "11月" becomes 11, which falls in the
                    // 30-day group.
                    switch (Integer.parseInt(text.substring(0, text.length() - 1))) {
                        case 1:
                        case 3:
                        case 5:
                        case 7:
                        case 8:
                        case 10:
                        case 12:
                            if (dayPicker.getDataList() == null || dayPicker.getDataList().size() != 31) {
                                dayArr = new LinkedList<>();
                                for (int i = 1; i <= 31; i++) {
                                    dayArr.add(i < 10 ? "0" + i + "日" : i + "日");
                                }
                                dayPicker.setData(dayArr);
                            }
                            break;
                        case 4:
                        case 6:
                        case 9:
                        case 11:
                            if (dayPicker.getDataList() == null || dayPicker.getDataList().size() != 30) {
                                dayArr = new LinkedList<>();
                                for (int i = 1; i <= 30; i++) {
                                    dayArr.add(i < 10 ? "0" + i + "日" : i + "日");
                                }
                                dayPicker.setData(dayArr);
                            }
                            break;
                        case 2:
                            // February needs the year; if no year is selected, the day list is
                            // left as it is.
                            String year = yearPicker.getSelectedString();
                            if (year != null) {
                                int y = Integer.parseInt(year.substring(0, year.length() - 1));
                                dayArr = new LinkedList<>();
                                if (y % 4 == 0 && y % 100 != 0 || y % 400 == 0) {
                                    if (dayPicker.getDataList() == null || dayPicker.getDataList().size() != 29) {
                                        for (int i = 1; i <= 29; i++) {
                                            dayArr.add(i < 10 ? "0" + i + "日" : i + "日");
                                        }
                                        dayPicker.setData(dayArr);
                                    }
                                } else {
                                    if (dayPicker.getDataList() == null || dayPicker.getDataList().size() != 28) {
                                        for (int i = 1; i <= 28; i++) {
                                            dayArr.add(i < 10 ? "0" + i + "日" : i + "日");
                                        }
                                        dayPicker.setData(dayArr);
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        });


        cancelView.setOnClickListener(clickListener);
        sureView.setOnClickListener(clickListener);

        // Initial contents: years counting down from the current one, months 01–12, and 31 days,
        // the largest month length.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        List<String> yearArr = new LinkedList<>();
        // 40 entries, newest first: if the current year were 2030, the list would run from 2030年
        // down to 1991年.
        for (int i = 0; i < 40; i++) {
            yearArr.add(year - i + "年");
        }
        yearPicker.setData(yearArr);
        List<String> monthArr = new LinkedList<>();
        for (int i = 1; i < 13; i++) {
            monthArr.add(i < 10 ? "0" + i + "月" : i + "月");
        }
        monthPicker.setData(monthArr);
        List<String> dayArr = new LinkedList<>();
        for (int i = 1; i <= 31; i++) {
            dayArr.add(i < 10 ? "0" + i + "日" : i + "日");
        }
        dayPicker.setData(dayArr);
    }

    /**
     * The only way to build an instance, since the constructor is private.
     */
    public static DateSelectDialog create(Activity activity) {
        return new DateSelectDialog(activity);
    }

    /**
     * Returns this so it can be chained with create() and show().
     */
    public DateSelectDialog setListener(OnDateSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Detaches the view from whatever parent holds it; calling it when the dialog isn't shown does
     * nothing.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
    }

    /**
     * Adds the view to the decor view only if it is not already attached, so repeated calls don't
     * add it twice. If the view's context is not an Activity, nothing is shown.
     */
    public void show() {
        if (contentView.getParent() == null && contentView.getContext() instanceof Activity) {
            ((ViewGroup) (((Activity) contentView.getContext()).getWindow().getDecorView())).addView(contentView);
        }
    }


    /**
     * onConfirm gets the joined year, month and day text; onCancel is called before dismissal when
     * cancel is tapped.
     */
    public interface OnDateSelectListener {
        void onCancel();

        void onConfirm(String text);
    }

}

package com.garrorix.yiqihong.view.pickview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date and time picker: one column for each of year, month, day, hour, minute and second that
 * setType turns on, kept inside the range of setRangDate. Submit hands the date to the listener.
 */
public class TimePickerView extends BasePickerView {

    /**
     * This order is shared by type, labels, wheels and mins: index 0 is year and index 5 is
     * second.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar startDate, endDate;
    private final Calendar current;
    private final NumberPicker[] wheels = new NumberPicker[6];
    /**
     * The lowest value each column shows, so field value = mins[i] + wheel index.
     */
    private final int[] mins = new int[6];

    private TimePickerView(Builder builder) {
        super(builder.options);
        listener = builder.listener;
        type = builder.type;
        startDate = builder.startDate;
        endDate = builder.endDate;
        // A copy, so picking leaves the caller's Calendar unchanged. Without a date, the picker
        // opens on now.
        current = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        // An opening date outside the range moves to its nearer end.
        keepInRange();
    }

    @Override
    void initColumns() {
        for (int i = 0; i < 6; i++) {
            // Columns are rebuilt on every show, so wheels from the last show are dropped.
            wheels[i] = null;
            if (type[i]) {
                final int field = FIELDS[i];
                final int index = i;
                wheels[i] = addColumn(options.labels[i]);
                // The wheel reports an index, e.g. a minute column starting at 30 at index 5 gives
                // 35.
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        set(field, mins[index] + newVal);
                        // Other columns depend on this field through the month length and the
                        // range bounds, so all are refilled.
                        refresh();
                    }
                });
            }
        }
        refresh();
    }

    /** Sets one field, keeping the day inside the new month, then keeps the date in range. */
    private void set(int field, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        // The day goes to 1 first so the month cannot roll over, e.g. Jan 31 set to February would
        // otherwise land in March.
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            // The old day is clamped to the new month, e.g. 31 becomes 28 in a common-year
            // February.
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        keepInRange();
    }

    private void keepInRange() {
        if (startDate != null && current.before(startDate)) {
            // Only the instant is copied, so current stays its own object.
            current.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && current.after(endDate)) {
            current.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    /**
     * Refills each column with the values the range allows: a field is bounded by the start (or
     * end) only while all larger fields equal the start's (or end's).
     */
    private void refresh() {
        // Each flag stays true only while every larger field equals the bound's, e.g. the month is
        // bounded only in the start year.
        boolean atStart = startDate != null;
        boolean atEnd = endDate != null;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            // The year runs from 1900 to 2100. Other fields take their limits from current, e.g.
            // days run to 29 in a leap February.
            int min = i == 0 ? 1900 : current.getActualMinimum(field);
            int max = i == 0 ? 2100 : current.getActualMaximum(field);
            if (atStart) {
                min = Math.max(min, startDate.get(field));
                // This field is bounded first. The flag then decides whether the next field is
                // bounded too.
                atStart = current.get(field) == startDate.get(field);
            }
            if (atEnd) {
                max = Math.min(max, endDate.get(field));
                atEnd = current.get(field) == endDate.get(field);
            }
            mins[i] = min;
            if (wheels[i] != null) {
                List<String> values = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    // Calendar months count from 0, so they are shown plus one.
                    values.add(String.valueOf(field == Calendar.MONTH ? v + 1 : v));
                }
                // The wheel index is the field value minus the column's lowest value.
                fill(wheels[i], values, options.labels[i], current.get(field) - min);
            }
        }
    }

    @Override
    void onSubmit(View clickView) {
        if (listener != null) {
            listener.onTimeSelect(current.getTime(), clickView);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends PickerBuilder<Builder> {
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar date, startDate, endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute and second get a column. */
        public Builder setType(boolean[] type) {
            // The array needs at least six entries, because indices 0 to 5 are read. It is held as
            // given.
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            // This replaces all six slots at once.
            options.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** The date selected when the picker opens. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * The picker shows in its own dialog window, so it needs no parent view; kept for the
         * callers, who pass null.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}

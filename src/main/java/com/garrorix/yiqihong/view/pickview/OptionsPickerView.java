/*
 * Drives up to three linked NumberPicker columns from nested lists and reports the chosen
 * positions. setPicker stores the lists, and initColumns adds the first column plus a second or
 * third only when items2 or items3 is non-null at that moment, so lists set later add no columns.
 * Every wheel turn writes the shared option1 to option3 picks and calls refresh, which rebuilds
 * each column from the picks above it and clamps each pick into its list.
 */
package com.garrorix.yiqihong.view.pickview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.garrorix.yiqihong.view.pickview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker of one to three linked columns: the second column lists the children of the first
 * column's pick and the third those of the second's. Items show getPickerViewText() when they are
 * IPickerViewData, else their text. Submit hands the three positions to the listener.
 */
public class OptionsPickerView extends BasePickerView {

    /**
     * May be null, in which case onSubmit reports nothing.
     */
    private final OnOptionsSelectListener listener;
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    /**
     * Current 0-based picks, one per column; option3 starts at 0 because the builder only carries
     * the first two.
     */
    private int option1, option2, option3;
    /**
     * wheel2 and wheel3 stay null when their column is absent; wheel1 is null until initColumns
     * has run.
     */
    private NumberPicker wheel1, wheel2, wheel3;

    private OptionsPickerView(Builder builder) {
        super(builder.options);
        this.listener = builder.listener;
        this.option1 = builder.option1;
        this.option2 = builder.option2;
    }

    public void setPicker(List<?> options1Items) {
        // Null lower lists mean initColumns adds only the first column.
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        // Before initColumns there are no wheels to fill; the stored picks are applied by the
        // refresh at the end of initColumns.
        if (wheel1 != null) {
            refresh();
        }
    }

    @Override
    void initColumns() {
        String[] labels = options.labels;
        wheel1 = addColumn(labels[0]);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option1 = newVal;
                // A new first pick swaps the lists below it, so the lower picks restart at their
                // first entry: picks (2, 3, 1) with the first wheel turned to 0 become (0, 0, 0),
                // and column 2 is refilled from items2.get(0).
                option2 = 0;
                option3 = 0;
                refresh();
            }
        });
        // The column labels come from options.labels, index 0 to 2 for columns 1 to 3.
        wheel2 = items2 == null ? null : addColumn(labels[1]);
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    option2 = newVal;
                    option3 = 0;
                    refresh();
                }
            });
        }
        wheel3 = items3 == null ? null : addColumn(labels[2]);
        if (wheel3 != null) {
            wheel3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Nothing hangs below the third column, so no refresh is needed.
                    option3 = newVal;
                }
            });
        }
        // First fill of every column, which also clamps the builder's starting picks.
        refresh();
    }

    /** Refills the columns from the current picks, keeping every pick inside its list. */
    private void refresh() {
        // A null first list counts as empty, so clamp sets option1 to 0.
        List<?> list1 = items1 == null ? new ArrayList<>() : items1;
        option1 = clamp(option1, list1);
        fill(wheel1, texts(list1), options.labels[0], option1);
        if (wheel2 != null) {
            // When items2 is shorter than items1, column 2 shows an empty list instead of failing
            // on get.
            List<?> list2 = option1 < items2.size() ? items2.get(option1) : new ArrayList<>();
            option2 = clamp(option2, list2);
            fill(wheel2, texts(list2), options.labels[1], option2);
            if (wheel3 != null) {
                List<?> list3 = new ArrayList<>();
                // Both bounds are checked before the nested get, so a short items3 gives an empty
                // third column.
                if (option1 < items3.size() && option2 < items3.get(option1).size()) {
                    list3 = items3.get(option1).get(option2);
                }
                option3 = clamp(option3, list3);
                fill(wheel3, texts(list3), options.labels[2], option3);
            }
        }
    }

    private static int clamp(int index, List<?> list) {
        // Pulls index into 0..size-1: index 5 in a list of 3 gives min(5, 2) = 2, a negative index
        // gives 0, and an empty list gives max(0, -1) = 0.
        return Math.max(0, Math.min(index, list.size() - 1));
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item));
        }
        return texts;
    }

    @Override
    void onSubmit(View clickView) {
        // With no first-column items there is nothing to choose, so the listener is not called;
        // lower picks may still be 0 for empty lists.
        if (listener != null && items1 != null && !items1.isEmpty()) {
            listener.onOptionsSelect(option1, option2, option3, clickView);
        }
    }

    /**
     * Told the chosen positions. Override the form with the view to get back the view given to
     * show(View), or the short form when it is not needed.
     */
    public static abstract class OnOptionsSelectListener {
        /**
         * By default drops the view and calls the short form, so a listener overrides only the one
         * it needs.
         */
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            onOptionsSelect(options1, options2, options3);
        }

        public void onOptionsSelect(int options1, int options2, int options3) {
        }
    }

    public static class Builder extends PickerBuilder<Builder> {
        private final OnOptionsSelectListener listener;
        /**
         * Starting picks for the first two columns, copied into the view by its constructor.
         */
        private int option1, option2;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            // Writes into the options' shared label array, slots 0 to 2.
            options.labels[0] = label1;
            options.labels[1] = label2;
            options.labels[2] = label3;
            return this;
        }

        /** Colour of the mask around the picker. */
        public Builder setBackgroundId(int maskColor) {
            options.maskColor = maskColor;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}

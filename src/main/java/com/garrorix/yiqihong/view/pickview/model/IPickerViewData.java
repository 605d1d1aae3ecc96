package com.garrorix.yiqihong.view.pickview.model;

/**
 * An item a picker column can show: the picker shows getPickerViewText().
 */
public interface IPickerViewData {
    /**
     * A null return shows as the text null.
     */
    String getPickerViewText();
}

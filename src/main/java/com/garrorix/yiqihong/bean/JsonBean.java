/*
 * Picker item whose display text is its name; it holds nested cities, and each city lists area
 * names.
 */
package com.garrorix.yiqihong.bean;

import com.garrorix.yiqihong.view.pickview.model.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    public String name;
    public List<CityBean> city;

    /**
     * Returns name unchanged, so a null name gives null text.
     */
    @Override
    public String getPickerViewText() {
        //这里返回的是你想展示的文本
        return name;
    }

    public static class CityBean {
        public String name;
        public List<String> area;
    }
}

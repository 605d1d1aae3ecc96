/*
 * Three-level name tree for a picker: ProvinceBean holds provinceChildren, which hold
 * cityChildren. Each level implements IPickerViewData by returning its name.
 */
package com.garrorix.yiqihong.bean.mycity;

import com.garrorix.yiqihong.view.pickview.model.IPickerViewData;

import java.util.List;

public class ProvinceBean implements IPickerViewData {

   public String name;
   public List<provinceChildren> children;


   @Override
   public String getPickerViewText() {
      return name;
   }

   public static class provinceChildren implements IPickerViewData {

      public String name;
      public String parentName;
      public List<cityChildren> children;

      @Override
      public String getPickerViewText() {
         return name;
      }

   }

   public static class cityChildren implements IPickerViewData {

      public String name;
      public String parentName;

      @Override
      public String getPickerViewText() {
         return name;
      }
   }
}

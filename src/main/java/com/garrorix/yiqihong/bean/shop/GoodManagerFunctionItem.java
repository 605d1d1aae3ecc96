/*
 * Builds fixed action menus for the shop's item management, its takedown view, a third-party list
 * and red-packet detail. Each entry pairs an int action code with a drawable icon and a display
 * label. Each static factory builds a new mutable ArrayList in display order, so a caller can
 * change its copy without affecting later calls. Callers should tell entries apart by type,
 * compared against the constants, because labels and icons repeat across codes.
 */
package com.garrorix.yiqihong.bean.shop;

import com.garrorix.yiqihong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  商品管理功能性列表
 */
public class GoodManagerFunctionItem {

    /**
     * type holds one of the constants below and is the only field that identifies the action.
     * Delete uses both 8 and 15 with the same icon and label.
     */
    public int type;
    /**
     * Drawable resource id from R, shown as the entry's icon.
     */
    public int resId;
    public String name;
    /**
     * Every code is a distinct int, so one switch on type can dispatch entries from any list here.
     * Renumbering a constant changes what existing handlers match.
     */
    public final static int type_recode = 1;//拣货记录
    public final static int type_clear = 2;//清除全部
    public final static int type_jiaocheng = 3;//教程
    public final static int type_tiaokuan = 4;//条款

    /**
     * Codes 5-8 are used only by creatThirdTypeList.
     */
    public final static int type_third_function_fangwen = 5;//访问
    public final static int type_third_function_web = 6;//网页教程
    public final static int type_third_function_video = 7;//视频教程
    public final static int type_third_function_delete = 8;//删除

    /**
     * Codes 9-11 are used only by creatHBDetailFunctionList.
     */
    public final static int type_hbdetail_function_share = 9;//分享
    public final static int type_hbdetail_function_tousu = 10;//投诉
    public final static int type_hbdetail_function_chehui = 11;//撤回

    /**
     * Codes 12, 13, 15 and 16 are used by the two goods-management lists.
     */
    public final static int type_go_top = 12;//置顶
    public final static int type_xiajia = 13;//下架
    public final static int type_share = 14;//分享
    public final static int type_delete = 15;//删除
    public final static int type_shangjia = 16;//上架


    /**
     * Menu for an item on sale, in this order: pin to top, take down, delete.
     */
    public static List<GoodManagerFunctionItem> creatGoodsManagerTypeList() {
        List<GoodManagerFunctionItem> mGoodManagerFunctionItems = new ArrayList<>();
        GoodManagerFunctionItem item = new GoodManagerFunctionItem();
        item.type = type_go_top;
        item.resId = R.drawable.icon_go_top;
        item.name = "置顶";
        mGoodManagerFunctionItems.add(item);

        GoodManagerFunctionItem item1 = new GoodManagerFunctionItem();
        item1.type = type_xiajia;
        item1.resId = R.drawable.icon_xiajia;
        item1.name = "下架";
        mGoodManagerFunctionItems.add(item1);

        GoodManagerFunctionItem item3 = new GoodManagerFunctionItem();
        item3.type = type_delete;
        item3.resId = R.drawable.icon_f_delete;
        item3.name = "删除";
        mGoodManagerFunctionItems.add(item3);
        return mGoodManagerFunctionItems;
    }

    /**
     * Menu for an item that has been taken down: put back on sale, then delete. It reuses
     * type_delete, so one delete handler serves both goods lists.
     */
    public static List<GoodManagerFunctionItem> creatGoodsManagerTypeXiaJiaList() {
        List<GoodManagerFunctionItem> mGoodManagerFunctionItems = new ArrayList<>();
        GoodManagerFunctionItem item = new GoodManagerFunctionItem();
        item.type = type_shangjia;
        item.resId = R.drawable.icon_shangjia;
        item.name = "上架";
        mGoodManagerFunctionItems.add(item);

        GoodManagerFunctionItem item1 = new GoodManagerFunctionItem();
        item1.type = type_delete;
        item1.resId = R.drawable.icon_f_delete;
        item1.name = "删除";
        mGoodManagerFunctionItems.add(item1);

        return mGoodManagerFunctionItems;
    }

    /**
     * Four entries, in order: visit, web tutorial, video tutorial, delete. Its delete entry uses
     * code 8, not type_delete, so handlers must check for both codes.
     */
    public static List<GoodManagerFunctionItem> creatThirdTypeList() {
        List<GoodManagerFunctionItem> mGoodManagerFunctionItems = new ArrayList<>();
        GoodManagerFunctionItem fangwen = new GoodManagerFunctionItem();
        fangwen.type = type_third_function_fangwen;
        fangwen.resId = R.drawable.icon_f_fangwen;
        fangwen.name = "访问";
        mGoodManagerFunctionItems.add(fangwen);

        GoodManagerFunctionItem wangye = new GoodManagerFunctionItem();
        wangye.type = type_third_function_web;
        wangye.resId = R.drawable.icon_f_webjiaocheng;
        wangye.name = "网页教程";
        mGoodManagerFunctionItems.add(wangye);

        GoodManagerFunctionItem video = new GoodManagerFunctionItem();
        video.type = type_third_function_video;
        video.resId = R.drawable.icon_f_video;
        video.name = "视频教程";
        mGoodManagerFunctionItems.add(video);

        GoodManagerFunctionItem delete = new GoodManagerFunctionItem();
        delete.type = type_third_function_delete;
        delete.resId = R.drawable.icon_f_delete;
        delete.name = "删除";
        mGoodManagerFunctionItems.add(delete);
        return mGoodManagerFunctionItems;
    }

    /**
     * Always returns two entries with share in the list. If isOwn is true the list is [share,
     * withdraw]; if it is false the list is [report, share].
     */
    public static List<GoodManagerFunctionItem> creatHBDetailFunctionList(boolean isOwn) {
        List<GoodManagerFunctionItem> mGoodManagerFunctionItems = new ArrayList<>();
        if (!isOwn) {//我的红包不显示投诉
            GoodManagerFunctionItem fangwen = new GoodManagerFunctionItem();
            fangwen.type = type_hbdetail_function_tousu;
            fangwen.resId = R.drawable.icon_f_toushu;
            // The label reads 举报, but the type is the complaint code 10, so handlers must match on
            // the code and not the text.
            fangwen.name = "举报";
            mGoodManagerFunctionItems.add(fangwen);
        }
        GoodManagerFunctionItem wangye = new GoodManagerFunctionItem();
        wangye.type = type_hbdetail_function_share;
        wangye.resId = R.drawable.icon_f_share;
        wangye.name = "分享";
        mGoodManagerFunctionItems.add(wangye);
        if (isOwn) {//我的红包显示撤回
            GoodManagerFunctionItem chehui = new GoodManagerFunctionItem();
            chehui.type = type_hbdetail_function_chehui;
            chehui.resId = R.drawable.icon_f_chehui;
            chehui.name = "撤回";
            mGoodManagerFunctionItems.add(chehui);
        }
        return mGoodManagerFunctionItems;
    }
}

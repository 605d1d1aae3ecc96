/*
 * Describes one entry of a function or share menu by an integer type, a drawable resource and a
 * label, and builds fixed menu lists for several screens. Each static factory returns a new
 * ArrayList in display order and fills all three fields of every item it adds. Type codes run from
 * 1 to 16 with no repeats across groups, so a click handler can switch on type alone to tell which
 * entry was tapped.
 */
package com.garrorix.yiqihong.bean.hongbao;

import com.garrorix.yiqihong.R;

import java.util.ArrayList;
import java.util.List;

public class HBFunctionItem {
    /**
     * Holds one of the type_ constants below; resId is an R.drawable id and name is the label
     * shown.
     */
    public int type;
    public int resId;
    public String name;


    //常用的
    public static final int type_recode = 1;//抽奖记录
    public static final int type_clear = 2;//清空
    //其他item
    public static final int type_jiaocheng = 3;//教程
    public static final int type_tiaokuan = 4;//条款
    //分享的三个点击的
    public static final int type_third_function_fangwen = 5;//访问
    public static final int type_third_function_web = 6;//网页教程
    public static final int type_third_function_video = 7;//视频教程
    public static final int type_third_function_delete = 8;//删除


    //公告的说明举报编辑
    public static final int type_notice_share = 14;//分享公告
    public static final int type_notice_edit = 13;//编辑公告
    public static final int type_notice_report = 15;//举报公告
    public static final int type_notice_explain = 16;//规则说明

    //详情页面分享的
    public static final int type_hbdetail_function_share = 9;
    public static final int type_hbdetail_function_tousu = 10;
    public static final int type_hbdetail_function_chehui = 11;
    public static final int type_hbdetail_function_pull_back = 12;


    /**
     * Returns a one-item list holding only the 清空 entry.
     */
    public static List<HBFunctionItem> creatHangyeTypeList() {
        List<HBFunctionItem> list = new ArrayList<>();
        HBFunctionItem clearItem = new HBFunctionItem();
        clearItem.type = type_clear;
        clearItem.resId = R.drawable.icon_f_clear;
        clearItem.name = "清空";
        list.add(clearItem);
        return list;
    }

    /**
     * With isMy true the list is [编辑公告, 规则说明]; with false it is only [规则说明], so only the owner
     * gets the edit entry.
     */
    public static List<HBFunctionItem> creatSendNoticeFuctionItem(boolean isMy) {
        List<HBFunctionItem> list = new ArrayList<>();
        if(isMy) {
            HBFunctionItem editItem = new HBFunctionItem();
            editItem.type = type_notice_edit;
            editItem.resId = R.drawable.icon_f_share;
            editItem.name = "编辑公告";
            list.add(editItem);
        }

        HBFunctionItem explainItem = new HBFunctionItem();
        explainItem.type = type_notice_explain;
        explainItem.resId = R.drawable.icon_f_toushu;
        explainItem.name = "规则说明";
        list.add(explainItem);
        return list;
    }

    /**
     * @param isMy
     * @description 获取详情页面右上角的分享
     */
    public static List<HBFunctionItem> creatHBDetailFunctionList(boolean isMy) {
        // Share always comes first. For someone else's item, report and then block follow, giving
        // three entries; the owner gets share alone.
        List<HBFunctionItem> list = new ArrayList<>();
        HBFunctionItem shareItem = new HBFunctionItem();
        shareItem.type = type_hbdetail_function_share;
        shareItem.resId = R.drawable.icon_f_share;
        shareItem.name = "分享";
        list.add(shareItem);

        // Two separate checks keep report ahead of block; merging them must keep that order.
        if (!isMy) {
            HBFunctionItem reportItem = new HBFunctionItem();
            reportItem.type = type_hbdetail_function_tousu;
            reportItem.resId = R.drawable.icon_f_toushu;
            reportItem.name = "举报";
            list.add(reportItem);
        }

        if (!isMy) {
            HBFunctionItem pullBackItem = new HBFunctionItem();
            pullBackItem.type = type_hbdetail_function_pull_back;
            pullBackItem.resId = R.drawable.icon_f_chehui;
            pullBackItem.name = "拉黑";
            list.add(pullBackItem);
        }
        return list;
    }


    /**
     * @return 三个类型的类型的
     * @description 三个类型的分享
     */
    public static List<HBFunctionItem> creatThirdTypeList() {
        // Always four entries in a fixed order: visit, web tutorial, video tutorial, delete.
        List<HBFunctionItem> list = new ArrayList<>();
        HBFunctionItem visitItem = new HBFunctionItem();
        visitItem.type = type_third_function_fangwen;
        visitItem.resId = R.drawable.icon_f_fangwen;
        visitItem.name = "访问";
        list.add(visitItem);

        HBFunctionItem webItem = new HBFunctionItem();
        webItem.type = type_third_function_web;
        webItem.resId = R.drawable.icon_f_webjiaocheng;
        webItem.name = "网页教程";
        list.add(webItem);

        HBFunctionItem videoItem = new HBFunctionItem();
        videoItem.type = type_third_function_video;
        videoItem.resId = R.drawable.icon_f_video;
        videoItem.name = "视频教程";
        list.add(videoItem);


        HBFunctionItem deleteItem = new HBFunctionItem();
        deleteItem.type = type_third_function_delete;
        deleteItem.resId = R.drawable.icon_f_delete;
        deleteItem.name = "删除";
        list.add(deleteItem);

        return list;
    }

}

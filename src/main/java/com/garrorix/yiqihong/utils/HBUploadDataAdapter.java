/*
 * Keeps a newest-first list of HBUploadData entries, cached as one JSON array in preferences and
 * loaded at construction. Each save or delete rewrites the whole list to preferences. A save
 * strips images and orderid, then skips the entry if its JSON, compared without createTime,
 * matches an entry already stored.
 */
package com.garrorix.yiqihong.utils;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.bean.hongbao.HBUploadData;

import java.util.ArrayList;
import java.util.List;

public class HBUploadDataAdapter {

    private final String KEY_LOCAL_HB_AD = "local_hb_ad";//本地红包广告缓存
    private List<HBUploadData> localData;

    public HBUploadDataAdapter() {
        initLocalData();
    }

    public List<HBUploadData> getLocalData() {
        if (localData == null) {
            localData = new ArrayList<>();
        }
        return localData;
    }

    private void initLocalData() {
        // If parsing gives null, an empty list is used instead, so later add calls never hit null.
        localData = JSON.parseArray(PreferenceUtil.getString(KEY_LOCAL_HB_AD, ""), HBUploadData.class);
        if (localData == null) {
            localData = new ArrayList<>();
        }
    }

    public void deleteHBUploadData(HBUploadData hbUploadData) {
        if (localData != null && localData.contains(hbUploadData)) {
            localData.remove(hbUploadData);
        }
        // The list is written back even when nothing was removed. Removal depends on how
        // HBUploadData defines equality.
        PreferenceUtil.commitString(KEY_LOCAL_HB_AD,JSON.toJSONString(localData));
    }

    public void saveHBUploadData(HBUploadData hbUploadData) {
        if (null!=hbUploadData.images){
            // images and orderid are cleared before the duplicate check, so entries that differ
            // only in these fields count as the same.
            hbUploadData.images.clear();
        }
        hbUploadData.orderid = "";
        if (canSave(hbUploadData)) {
            if (hbUploadData.createTime == 0) {
                hbUploadData.createTime = System.currentTimeMillis();
            }
            // Inserting at index 0 keeps the newest entry first.
            localData.add(0, hbUploadData);
            PreferenceUtil.commitString(KEY_LOCAL_HB_AD,JSON.toJSONString(localData));
        }
    }

    private boolean canSave(HBUploadData hbUploadData) {
        if (localData.size() == 0) {
            return true;
        }
        long createTime = hbUploadData.createTime;
        // createTime is zeroed on both sides during the comparison, so identical data saved at
        // different times still matches. Every path restores the original values because these are
        // live list objects.
        hbUploadData.createTime = 0L;
        String uploadData = JSON.toJSONString(hbUploadData);
        PGLog.e("uploadData => "+uploadData);
        for (HBUploadData temp:localData) {
            long localCreateTime = temp.createTime;
            temp.createTime = 0L;
            PGLog.e("temp => "+JSON.toJSONString(temp));
            if (uploadData.equals(JSON.toJSONString(temp))) {
                temp.createTime = localCreateTime;
                hbUploadData.createTime = createTime;
                return false;
            }
            temp.createTime = localCreateTime;
        }
        hbUploadData.createTime = createTime;
        return true;
    }
}

package com.garrorix.yiqihong.bean.hongbao;

import com.garrorix.yiqihong.bean.YQHBaseBean;

/**
 * @描述 管理模板
 */
public class HBtemplateBean extends YQHBaseBean<HBtemplateEntry> {


    /**
     * resultCode : 200
     * resultMsg : 操作成功
     * data : {"totalCount":2,"totalPage":1,"currentPage":1,"dataArray":[]}
     */


}

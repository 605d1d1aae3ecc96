package com.garrorix.yiqihong.bean.banner;

import com.garrorix.yiqihong.bean.ResultBean;

/**
 * @描述 横幅
 */
public class BannerItemBean extends ResultBean<BannerItem> {

}

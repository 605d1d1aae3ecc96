package com.garrorix.yiqihong.bean.wallet;

import com.garrorix.yiqihong.bean.YQHBaseBean;

/**
 * @ClassName: ProfitBean
 * @Description: 钱包收益接口 需要的实体
 */
public class ProfitBean extends YQHBaseBean<Profit> {
}

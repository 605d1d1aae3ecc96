package com.garrorix.yiqihong.interfaces;

import com.garrorix.yiqihong.bean.shop.GoodManagerFunctionItem;

/**
 * Told which entry of the goods manager menu was tapped.
 */
public interface GoodsManagerFunctionListener {
    /**
     * Receives the tapped entry itself, not its position.
     */
    void onClickFunctionItem(GoodManagerFunctionItem item);
}

package com.garrorix.yiqihong.interfaces;

import com.garrorix.yiqihong.bean.hongbao.HBFunctionItem;

/**
 * Told which entry of the red packet function menu was tapped.
 */
public interface SendRedFunctionListener {
    /**
     * Receives the tapped entry itself, not its position.
     */
    void onClickFunctionItem(HBFunctionItem item);
}

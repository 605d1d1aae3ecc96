/*
 * Callback through which the pay dialog hands over the chosen payment method string.
 */
package com.garrorix.yiqihong.view.dialog.pay;

public interface PayListener {
    void goToPay(String payWay);
}

package com.garrorix.yiqihong.ui.activity.hongbao;

/**
 * Who claimed (opened) the red packet whose id is the transmit info: the getter list.
 */
public class ViewClaimActivity extends HBGetterActivity {
}

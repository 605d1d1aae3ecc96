package com.garrorix.yiqihong.view.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Told which item of an action sheet was tapped.
 */
public interface OnOperItemClickL {
    /**
     * position indexes the items array; the sheet closes after this returns.
     */
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}

/*
 * Lets a fragment hand off for-result activity starts and report results to its host.
 */
package com.garrorix.yiqihong.ui.base;

import android.content.Intent;

public interface FragmentResultListener {
	void startActivityForResult(Intent intent,int requestCode);

	void setResult(Object object,String info,int result);
}

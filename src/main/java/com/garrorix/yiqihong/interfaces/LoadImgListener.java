package com.garrorix.yiqihong.interfaces;

/**
 * Follows one image load: started, loaded or failed.
 */
public interface LoadImgListener {
    /**
     * onStart comes first, then either onSuccess or onError.
     */
    void onStart();

    void onSuccess();

    void onError();
}

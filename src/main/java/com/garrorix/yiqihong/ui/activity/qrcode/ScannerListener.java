package com.garrorix.yiqihong.ui.activity.qrcode;

/**
 * Asks the host screen to scan a QR code; the host hands the result back to its fragment.
 */
public interface ScannerListener {
    /**
     * Returns nothing; the result reaches the fragment later through its host.
     */
    void toScanner();
}

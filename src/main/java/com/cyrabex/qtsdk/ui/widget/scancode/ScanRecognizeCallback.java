/*
 * Callback that receives a recognized code as a string.
 */
package com.cyrabex.qtsdk.ui.widget.scancode;

public interface ScanRecognizeCallback {
    void onSuccess(String code);
}

/*
 * Extends QFBaseView with titled messages, camera preview start and stop, and a scan guide.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

public interface TradeView2 extends QFBaseView {
    void showMessage(String title, String msg);

    void startPreview();

    void stopPreview();

    void showScanGuide(String guide);
}

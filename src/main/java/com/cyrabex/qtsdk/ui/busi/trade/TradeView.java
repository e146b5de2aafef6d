/*
 * Display calls that a trade-detail presenter makes on its view, added to the base view actions.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

public interface TradeView extends QFBaseView {

    void showTime(String time);

    void showSubtitle(String subtitle);

    void showChannelName(String channelName);

    void showTradeId(String tradeId);
}

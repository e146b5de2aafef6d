/*
 * Lists the pay channels of the cached user and, when one is picked, moves on to the QR-code or
 * scan payment screen. onCreate keeps the fragment arguments. onEnterAnimEnd starts the first
 * refresh. createRequest supplies the channel list, and loadFinish appends each load to
 * payChannels before rendering it. chooseChannel writes into that same arguments Bundle, so
 * onCreate must have run first.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.qtsdk.common.util.Logger2;
import com.cyrabex.qtsdk.domain.repository.model.PayChannel;
import com.cyrabex.qtsdk.domain.repository.model.User;
import com.cyrabex.qtsdk.openapi.QFApi;
import com.cyrabex.qtsdk.openapi.ScanCodePosture;
import com.cyrabex.qtsdk.ui.QFBaseFragment;
import com.cyrabex.qtsdk.ui.mvp.presenter.PagingByPageNumListPresenter;
import com.cyrabex.qtsdk.ui.mvp.presenter.QFBaseListPresenter;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseListView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PayChannelPresenter extends PagingByPageNumListPresenter<QFBaseListView<List<PayChannel>>, List<PayChannel>> {

    private QFApi qfApi;
    private Bundle arguments;

    /**
     * This list backs both getDataListSize and the positions passed to chooseChannel, and
     * loadFinish only ever appends to it.
     */
    private List<PayChannel> payChannels = new ArrayList<>();

    public PayChannelPresenter(Context context, QFApi qfApi) {
        super(context);
        this.qfApi = qfApi;
    }

    @Override
    public void onCreate(Bundle bundle) {
        this.arguments = bundle;
    }


    @Override
    public void loadFinish(List<PayChannel> data, QFBaseListPresenter.LoadType loadType) {
        payChannels.addAll(data);
        mView.renderList(payChannels);
    }

    @Override
    public Observable<List<PayChannel>> createRequest(int pageNum, int pageSize) {
        // pageNum and pageSize are not used. Every request returns the user's whole channel list.
        return qfApi.getCacheUser().map(User::getPayChannelList);
    }

    @Override
    public int getDataListSize() {
        return payChannels.size();
    }


    @Override
    public void onEnterAnimEnd() {
        mView.showRefresh();
        refresh();
    }


    public void chooseChannel(int position) {
        // position indexes payChannels, the same list handed to renderList. A value outside it
        // throws IndexOutOfBoundsException.
        PayChannel chosenChannel = payChannels.get(position);
        Logger2.debug("choose pay channel: %s", chosenChannel);

        // This key matches the one QrcodePayPresenter.onCreate reads back, so the Bundle carries
        // the chosen channel into the next screen.
        arguments.putParcelable("pay_channel", chosenChannel);

        ScanCodePosture codePosture = (ScanCodePosture) arguments.getSerializable("scan_code_posture");
        // A missing scan_code_posture defaults to ForwardScan, which opens the QR-code screen. Any
        // other posture opens the scan screen.
        if (codePosture == null) {
            codePosture = ScanCodePosture.ForwardScan;
        }

        QFBaseFragment fragment;
        if (codePosture == ScanCodePosture.ForwardScan) {
            fragment = QFQrcodePayFragment.newInstance(arguments);
        } else {
            fragment = QFScanPayFragment.newInstance(arguments);
        }
        mView.changeFragment(fragment);
    }
}

/*
 * Contract for a screen that is given two lists of crypto coins at once: one of coins and one of
 * assets.
 */
package in.fenmevan.nearbymerchant.trade.view.crypto;

import in.fenmevan.nearbymerchant.trade.model.CryptoAcqPayModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface CryptoCoinListView extends BaseLogicView {
    void setData(List<CryptoAcqPayModel.CryptoCoin> coinList, List<CryptoAcqPayModel.CryptoCoin> assetList);
}

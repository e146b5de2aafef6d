/*
 * Shop editing contract that renders the shop's name, logo URI, category, address and phone,
 * updates the three-level address, and reports whether an edit failed or succeeded.
 */
package in.fenmevan.nearbymerchant.view;

public interface ShopEditView extends BaseUiLogicView {

    void renderShopInfo(String name,
                        String logoUri,
                        String category,
                        String address,
                        String phone);

    /**
     * The address is split into province, city and area strings, in that order.
     */
    void updateShopAddress(String prov,
                           String city,
                           String area);

    void renderBigMerchantInfo(String merchantName, String merchantId);

    void editError();

    void editSuccess();

    void confirmChange();

    void showAccountImageDesc(String currentAccountName, String currentAccountType);

    void showAddDetail();
}

package in.fenmevan.nearbymerchant.pay;


public interface PaySdkView {
    void hideLoading();
    void initView(String goodsName, String money);
    void onError(String msg);
    void onPayResult(String msg, String result, String orderId);
    void showLoading();
}

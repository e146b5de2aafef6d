package in.fenmevan.nearbymerchant.view;

public interface DownloadPromotionView extends BaseUiLogicView {
}

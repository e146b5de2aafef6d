package in.fenmevan.nearbymerchant.view;

/**
 * A screen view driven by one presenter; adds nothing to BaseLogicView.
 */
public interface BaseUiLogicView extends BaseLogicView {
}

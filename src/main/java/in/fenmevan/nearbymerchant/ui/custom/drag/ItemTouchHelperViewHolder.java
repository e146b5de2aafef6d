package in.fenmevan.nearbymerchant.ui.custom.drag;

/**
 * A row holder that shows when it is picked up for dragging and when it is let go.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}

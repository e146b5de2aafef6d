package in.fenmevan.nearbymerchant.ui.custom.drag;

/**
 * An adapter whose rows can be dragged to another place or swiped away.
 */
public interface ItemTouchHelperListener {

    /**
     * A row was dragged from one position to another; true when the move was taken.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}

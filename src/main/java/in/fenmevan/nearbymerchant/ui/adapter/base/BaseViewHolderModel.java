package in.fenmevan.nearbymerchant.ui.adapter.base;

/**
 * A row of a CommonListAdapter: type() picks the view holder, originPos() is the row's place in
 * its own group (-1 for a blank cell).
 */
public abstract class BaseViewHolderModel {

    public abstract int type();

    public abstract int originPos();
}

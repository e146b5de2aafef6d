package in.fenmevan.nearbymerchant.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Makes the holder for each view type of a CommonListAdapter.
 */
public abstract class BaseViewHolderFactory {

    public abstract BaseViewHolder createViewHolder(Context context, LayoutInflater inflater, int viewType,
                                                    ViewGroup parent);
}

/*
 * Abstract RecyclerView adapter base that adds no behaviour and only declares two click callback
 * interfaces.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRvAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnItemChooseListener<T> {
        void onClick(int position, T data);
    }


}

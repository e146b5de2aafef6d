package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Contract for adapters with sticky headers. Positions returning the same header id share one
 * header view.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /**
     * 生成 sticky header id 用于瓜分分组
     *
     * @param position
     * @return sticky header id
     */
    long getHeaderId(int position);

    /**
     * 生成 sticky header viewholder
     *
     * @param parent
     * @return sticky header viewholder
     */
    T onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * 绑定 sticky header viewholder 的内容
     *
     * @param holder
     * @param position
     */
    void onBindHeaderViewHolder(T holder, int position);
}

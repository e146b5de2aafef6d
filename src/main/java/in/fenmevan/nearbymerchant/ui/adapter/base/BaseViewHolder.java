package in.fenmevan.nearbymerchant.ui.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Holder of one CommonListAdapter row; its views are bound with ButterKnife when created.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows the model; modelType is its originPos(), position its place in the adapter.
     */
    public abstract void bind(T model, int modelType, int position);
}

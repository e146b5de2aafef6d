/*
 * Shows a list whose rows can each use a different holder. getItemViewType returns the model's
 * type(), onCreateViewHolder asks the factory for a holder of that type, and onBindViewHolder
 * passes the model, its originPos() and the adapter position to bind. The adapter keeps its own
 * copy of the rows, and setDataList replaces all of them at once.
 */
package in.fenmevan.nearbymerchant.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of mixed rows: each BaseViewHolderModel's type() picks the holder its factory makes. A
 * tap on a row reports the row's adapter position and its originPos().
 */
public class CommonListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnRecycleViewListener {
        void onItemClicked(int position, int clickType);
    }

    private final Context context;
    private final LayoutInflater inflater;
    private final BaseViewHolderFactory factory;
    /**
     * Filled only by setDataList, so changes to the caller's list afterwards do not reach the
     * adapter.
     */
    private final List<BaseViewHolderModel> dataList = new ArrayList<>();
    private OnRecycleViewListener listener;

    public CommonListAdapter(Context context, BaseViewHolderFactory factory) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.factory = factory;
    }

    public void setOnClickListener(OnRecycleViewListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<BaseViewHolderModel> list) {
        // Clears first, so a null list leaves the adapter empty rather than keeping the old rows.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).type();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The factory must return a holder for every type() any model can report.
        return factory.createViewHolder(context, inflater, viewType, parent);
    }

    /**
     * The holder is raw. Its type parameter must fit the model class, or bind fails at runtime.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BaseViewHolderModel model = dataList.get(position);
        holder.bind(model, model.originPos(), position);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time so a shifted row reports its current position. NO_POSITION, which
            // occurs while a row is being removed, is skipped. A row at adapter position 5 with
            // originPos 2 reports (5, 2).
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClicked(pos, dataList.get(pos).originPos());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}

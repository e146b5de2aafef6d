/*
 * Lists operators in a RecyclerView, with each row showing name, mobile number and an active
 * switch. setData replaces the list and refreshes everything. Binding wires two callbacks that
 * report the bound position through ClickListener. One is a row tap, passed as onClick. The other
 * is a switch flip, passed as onChangeOpStatus with the new state.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.widget.BoldTextView;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;

import java.util.List;

public class OperatorListAdapter extends RecyclerView.Adapter<OperatorListAdapter.OpListViewHolder> {
    /**
     * Null until setData. getItemCount reports 0 in that case.
     */
    public List<OperatorModel> operators;
    public Context context;
    public ClickListener clickListener;

    public OperatorListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return operators == null ? 0 : operators.size();
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    public void setData(List<OperatorModel> operatorModels) {
        this.operators = operatorModels;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OpListViewHolder holder, int position) {
        // The holder's adapter position is used here instead of the position argument. The check
        // below skips binding when it is NO_POSITION (-1) or past the end of the list.
        int parsedPos = holder.getAdapterPosition();
        if (parsedPos >= 0 && parsedPos < operators.size()) {
            // The old listener is detached before setChecked. Otherwise restoring the state of a
            // recycled row would fire the previous row's callback, and the listener would report a
            // change the user never made.
            holder.rbOpStatus.setOnCheckedChangeListener(null);
            OperatorModel operatorModel = operators.get(parsedPos);
            holder.tvOpName.setText(operatorModel.getName());
            holder.tvOpMobile.setText(operatorModel.getMobile());
            holder.rbOpStatus.setChecked(operatorModel.isActive());
            // Both lambdas capture parsedPos at bind time, so they report the position the row had
            // when it was last bound.
            holder.rlRoot.setOnClickListener((view) -> onRowClick(parsedPos, view));
            holder.rbOpStatus.setOnCheckedChangeListener((switcher, value) -> {
                onStatusChanged(parsedPos, switcher, value);
            });
        }
    }

    private void onRowClick(int index, View v) {
        if (clickListener != null) {
            clickListener.onClick(index);
        }
    }

    /**
     * Passes on only the index and the new state. The switch argument is not forwarded.
     */
    private void onStatusChanged(int index, Switch rbSwitch, boolean status) {
        if (clickListener != null) {
            clickListener.onChangeOpStatus(index, status);
        }
    }

    @Override
    public OpListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_operator_list_item,
                parent, false);
        return new OpListViewHolder(view);
    }

    /**
     * An implementer receives adapter positions and must look up the operator in its own copy of
     * the list.
     */
    public interface ClickListener {
        void onClick(int position);
        void onChangeOpStatus(int position, boolean status);
    }

    /**
     * A static class, so holders keep no reference to the adapter. Its fields are filled by
     * ButterKnife.bind in the constructor.
     */
    public static class OpListViewHolder extends RecyclerView.ViewHolder {
        @BindView(in.fenmevan.nearbymerchant.R.id.rl_root)
        public RelativeLayout rlRoot;
        @BindView(in.fenmevan.nearbymerchant.R.id.tv_op_name)
        public BoldTextView tvOpName;
        @BindView(in.fenmevan.nearbymerchant.R.id.tv_op_mobile)
        public TextView tvOpMobile;
        @BindView(in.fenmevan.nearbymerchant.R.id.rb_op_status)
        public Switch rbOpStatus;

        public OpListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

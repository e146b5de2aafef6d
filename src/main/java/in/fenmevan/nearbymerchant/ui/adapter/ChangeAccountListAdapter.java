/*
 * Shows a RecyclerView list of operator accounts. Each row gives the name, a store or cashier
 * type, the login phone, the operator id and a change-account button. onDataSetChanged replaces
 * the whole list, while onDataInsert appends to it and announces only the new range. Binding picks
 * the account type from the operator id. A tap on the button is forwarded by position to the
 * listener set with setOnItemClickListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

import java.util.ArrayList;
import java.util.List;

public class ChangeAccountListAdapter extends BaseRvAdapter<ChangeAccountListAdapter.OperatorViewHolder> {
    public Context context;
    public LayoutInflater inflater;

    /**
     * Created by the adapter and never reassigned; both data methods copy into this list rather
     * than keeping the caller's list.
     */
    public List<OperatorModel> operators;

    public OnItemClickListener onItemClickListener;

    public ChangeAccountListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.operators = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return operators.size();
    }

    @Override
    public OperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.viewholder_change_account_list, parent, false);
        return new OperatorViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(OperatorViewHolder holder, final int position) {
        // Skips binding for a negative position or a missing holder.
        if (position < 0 || position > getItemCount() || holder == null) {
            return;
        }

        OperatorModel operator = operators.get(position);

        String nickName = operator.getName();
        String opId = operator.getId();
        String shopPhone = operator.getBelongAccountMobile();

        // A null name leaves whatever text the recycled row showed before.
        if (nickName != null) {
            holder.tvAccountName.setText(nickName);
        }

        // An empty or null id marks the store account itself: the type reads as store, the login
        // label as shop account and the id field as the nothing string. Any other id marks a
        // cashier, and that id is shown.
        if (TextUtils.isEmpty(opId)) {
            holder.ltvAccountType.setText(context.getString(R.string.common_store));
            holder.ltvLoginAccount.setLabel(context.getString(R.string.shop_account_with_colon));
            holder.ltvOpId.setText(context.getString(R.string.nothing));
        } else {
            holder.ltvAccountType.setText(context.getString(R.string.common_cashier));
            holder.ltvLoginAccount.setLabel(context.getString(R.string.operator_main_account_with_colon));
            holder.ltvOpId.setText(opId);
        }

        // A null phone likewise keeps the text left over from the previous row.
        if (shopPhone != null) {
            holder.ltvLoginAccount.setText(shopPhone);
        }

        // The lambda captures the position of this bind, and the click reaches the listener only
        // if one is set.
        holder.tvChangeAccount.setOnClickListener(v -> dispatchItemClick(position, v));

    }

    private void dispatchItemClick(int position, View parent) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(position);
        }
    }

    public void onDataSetChanged(List<OperatorModel> operators) {
        this.operators.clear();
        this.operators.addAll(operators);
        notifyDataSetChanged();
    }

    public void onDataInsert(List<OperatorModel> operators) {
        // The range starts at the old size; for example, 4 existing items plus 3 new ones notifies
        // positions 4 to 6.
        int startPosition = this.operators.size();
        this.operators.addAll(operators);
        notifyItemRangeInserted(startPosition, operators.size());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class OperatorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_account_name)
        public BoldTextView tvAccountName;
        @BindView(R.id.ltv_account_type)
        public LabelTextView ltvAccountType;
        @BindView(R.id.ltv_login_account)
        public LabelTextView ltvLoginAccount;
        @BindView(R.id.ltv_op_id)
        public LabelTextView ltvOpId;
        @BindView(R.id.tv_change_account)
        public TextView tvChangeAccount;

        public OperatorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

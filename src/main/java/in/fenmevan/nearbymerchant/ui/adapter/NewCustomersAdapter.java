/*
 * Lists new customers in a RecyclerView, with one viewholder_new_customers row per
 * NewCustomerModel showing the avatar and name. setData replaces the list and redraws all rows.
 * Until it is called, the count is zero, so no row is bound against the null list.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;

import java.util.List;

public class NewCustomersAdapter extends RecyclerView.Adapter<NewCustomersAdapter.ViewHolder> {
    public List<NewCustomerModel> customers = null;
    public Context context;

    public NewCustomersAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (null == customers) {
            return 0;
        }

        return customers.size();
    }

    public void setData(List<NewCustomerModel> customers) {
        this.customers = customers;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position at or past the list size leaves the row as it was.
        if (customers.size() <=  position) {
            return;
        }

        NewCustomerModel model = customers.get(position);

        holder.dvCutomerAvatar.setImageURI(model.getCustomerAvatar());
        holder.tvCustomerName.setText(model.getCustomerName());
        // A tap on the root only writes a log line.
        holder.llRoot.setOnClickListener(v -> {
            Log.i("NewCustomersAdapter", "onBindViewHolder: ");
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against viewGroup without attaching, so the layout's params apply.
        View v = LayoutInflater.from(context).inflate(R.layout.viewholder_new_customers, viewGroup, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dv_customer_avatar)
        public SimpleDraweeView dvCutomerAvatar;
        @BindView(R.id.tv_customer_name)
        public TextView tvCustomerName;
        @BindView(R.id.ll_root)
        public LinearLayout llRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

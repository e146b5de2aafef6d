/*
 * Feeds a list of branch bank records to an AdapterView, one row per record, with each row showing
 * only the bank name. The adapter keeps its own copy of the list, filled in the constructor and
 * replaced by setData, which then asks attached views to redraw. Rows are recycled: getView
 * inflates a row once, stores its ViewHolder as the view tag and reuses it for later positions.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;

import java.util.ArrayList;
import java.util.List;

public class BranchBanksAdapter extends BaseAdapter implements Filterable {

    public List<BranchBankInfo.RecordsEntity> records;
    public LayoutInflater inflater;

    public BranchBanksAdapter(List<BranchBankInfo.RecordsEntity> records, Context context) {
        // Copies the caller's list, so later changes to that list do not alter the rows; passing a
        // null list makes addAll throw.
        this.records = new ArrayList<>();
        this.records.addAll(records);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public BranchBankInfo.RecordsEntity getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An out-of-range position returns the recycled view unchanged, for example position 3
        // when there are 3 records.
        if (records.size() <= position)
            return convertView;

        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_header_banks_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final BranchBankInfo.RecordsEntity record = records.get(position);

        // The group header inside the row layout is always hidden here, so only the bank name
        // shows.
        holder.group_title.setVisibility(View.GONE);
        holder.bank_name.setText(record.getName());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public void setData(List<BranchBankInfo.RecordsEntity> datas){
        // Clears and refills in place, so getView keeps reading the same list object that the
        // constructor created.
        records.clear();
        records.addAll(datas);
        notifyDataSetChanged();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.group_title)
        public TextView group_title;
        @BindView(R.id.bank_name)
        public TextView bank_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

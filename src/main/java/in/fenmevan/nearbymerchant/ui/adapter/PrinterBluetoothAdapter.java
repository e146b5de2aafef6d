/*
 * Lists Bluetooth printers in an AdapterView through BaseAdapter, with single selection held as
 * one index. getView reuses row views through the tag holder pattern and marks only the row whose
 * index equals selectedPosition. Row taps are only forwarded to ItemClickListener. The selection
 * moves only when setSelected or notifyModel is called. setData resets the selection to -1 and
 * copies the given items into the adapter's own list.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PrinterBluetoothModel;

import java.util.ArrayList;
import java.util.List;

public class PrinterBluetoothAdapter extends BaseAdapter {
    /**
     * -1 means no row is selected, and no position ever equals it.
     */
    public int selectedPosition = -1;
    public ItemClickListener itemClickListener;
    public List<PrinterBluetoothModel> models = new ArrayList<>();
    public Context context;

    public PrinterBluetoothAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public PrinterBluetoothModel getItem(int position) {
        // Throws for positions outside the list. getView calls this only after checking the count.
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change whenever items move.
        return position;
    }

    public void clearData() {
        models.clear();
        notifyDataSetChanged();
    }

    public void setData(List<PrinterBluetoothModel> modelList) {
        selectedPosition = -1;
        models.clear();
        // Elements are copied into the owned ArrayList, so later changes to the caller's list do
        // not affect the adapter.
        models.addAll(modelList);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row view gets a new holder stored as its tag. A reused view returns the holder
        // it already carries.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_printer_bluetooth, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int count = models.size();
        if (count > position) {
            PrinterBluetoothModel model = getItem(position);
            holder.llRootView.setOnClickListener((view) -> {
                onItemClick2(position ,view);
            });
            // The divider is hidden on the last row only. With three devices, position 2 hides it
            // and positions 0 and 1 show it.
            holder.linePrinterItem.setVisibility(position == count - 1 ? View
                    .GONE : View.VISIBLE);
            // The checked state is set on every bind so a reused row never shows another row's
            // selection.
            holder.rbSelect.setChecked(selectedPosition == position);
            if (TextUtils.isEmpty(model.getDeviceName())) {
                // A device with an empty name shows the generic Bluetooth device string instead.
                holder.tvDeviceName.setText(R.string.bluetooth_device);
            } else {
                holder.tvDeviceName.setText(model.getDeviceName());
            }
            holder.tvDeviceMac.setText(model.getDeviceMac());
        }
        return convertView;
    }

    private void onItemClick2(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    /**
     * A plain class rather than a RecyclerView holder. It lives in the row view's tag and is bound
     * once when the row is inflated.
     */
    public static class ViewHolder {
        @BindView(in.fenmevan.nearbymerchant.R.id.tv_device_name)
        public TextView tvDeviceName;
        @BindView(in.fenmevan.nearbymerchant.R.id.tv_device_mac)
        public TextView tvDeviceMac;
        @BindView(in.fenmevan.nearbymerchant.R.id.line_printer_item)
        public View linePrinterItem;
        @BindView(in.fenmevan.nearbymerchant.R.id.ll_root_view)
        public LinearLayout llRootView;
        @BindView(in.fenmevan.nearbymerchant.R.id.rb_select)
        public RadioButton rbSelect;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void addModel(PrinterBluetoothModel model) {
        // Appends without changing the selection, so the selected index still points to the same
        // device.
        models.add(model);
        notifyDataSetChanged();
    }

    public void notifyModel(PrinterBluetoothModel model) {
        // indexOf matches by equals. A model not in the list gives -1, which clears the selection.
        setSelected(models.indexOf(model));
    }

    public void setSelected(int index) {
        // Selecting the current index again skips the full refresh.
        if (this.selectedPosition == index) {
            return;
        }
        this.selectedPosition = index;
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        /**
         * Receives the tapped row's position. The adapter does not mark the row selected by
         * itself.
         */
        void onItemClick(int position);
    }
}

/*
 * Feeds a list widget with Bluetooth printer rows. Each row shows the device name, or a fallback
 * string when the name is empty, and the MAC text; the divider is hidden under the last row.
 * Callers fill the rows through addModel, setData or clearData, and each of these refreshes the
 * widget. A registered ItemClickListener receives the tapped row's model. Row views are reused,
 * with their ViewHolder kept in the view's tag.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PrinterBluetoothModel;

import java.util.ArrayList;
import java.util.List;

public class PrinterBluetoothNewAdapter extends BaseAdapter {

    public Context context;

    /**
     * The adapter owns this list. setData copies the caller's items into it, so later changes to
     * the caller's list are not shown.
     */
    public List<PrinterBluetoothModel> models = new ArrayList<>();

    public ItemClickListener itemClickListener;

    public PrinterBluetoothNewAdapter(Context context) {
        this.context = context;
    }

    /**
     * 分发item点击事件
     *
     * @param model
     * @param view
     */
    private void dispatchItemClick(PrinterBluetoothModel model, View view) {
        // With no listener set, the tap is dropped.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(model);
        }
    }

    /**
     * 添加数据
     *
     * @param model
     */
    public void addModel(PrinterBluetoothModel model) {
        models.add(model);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.models.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public PrinterBluetoothModel getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A row is inflated only when no recycled view is offered. The holder goes into the tag so
        // a reused view skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_printer_bluetooth_new, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        int size = models.size();
        // A position past the end of the list leaves the row showing whatever it last held.
        if (size > position) {
            PrinterBluetoothModel model = getItem(position);
            // The click handler is replaced on each bind, so a reused row reports the model it now
            // shows and not an earlier one.
            vh.llRootView.setOnClickListener(v -> dispatchItemClick(model, v));
            // The divider is hidden only under the last row. With 3 models, positions 0 and 1 show
            // it and position 2 hides it.
            vh.linePrinterItem.setVisibility(position == size - 1 ? View.GONE : View.VISIBLE);
            // An empty or null name falls back to the generic device string, so the row is never
            // left blank.
            if (TextUtils.isEmpty(model.getDeviceName())) {
                vh.tvDeviceName.setText(R.string.bluetooth_device);
            } else {
                vh.tvDeviceName.setText(model.getDeviceName());
            }
            vh.tvDeviceMac.setText(model.getDeviceMac());
        }
        return convertView;
    }

    public void setData(List<PrinterBluetoothModel> models) {
        this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class ViewHolder {
        @BindView(R.id.tv_device_name)
        public TextView tvDeviceName;
        @BindView(R.id.line_printer_item)
        public View linePrinterItem;
        @BindView(R.id.ll_root_view)
        public LinearLayout llRootView;
        @BindView(R.id.tv_device_mac)
        public TextView tvDeviceMac;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        /**
         * item点击事件
         *
         * @param model
         */
        void onItemClick(PrinterBluetoothModel model);
    }
}

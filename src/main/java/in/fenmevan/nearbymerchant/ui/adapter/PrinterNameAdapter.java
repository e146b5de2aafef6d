/*
 * Shows a list of printer names, each with a radio button, and keeps a single selected index. A
 * tap on the row or on its radio goes through setSelected, which redraws the whole list so that
 * only the chosen row's radio stays checked. getCurrSelectPrinterModel returns the chosen model,
 * or null when nothing is selected. setData replaces the list and selects the first item when the
 * list has one.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PrinterIdModel;

import java.util.List;

public class PrinterNameAdapter extends RecyclerView.Adapter<PrinterNameAdapter.ViewHolder> {
    public Context context;
    public List<PrinterIdModel> printerModels;

    //当前被选中的位置
    public int selectedPosition = -1;

    public PrinterNameAdapter(Context context) {
        this.context = context;
    }

    /**
     * 点击整个位置
     *
     * @param position
     * @param v
     */
    private void onPositionClick(int position, View v) {
        setSelected(position);
    }

    /**
     * radio点击事件
     *
     * @param holder
     * @param position
     * @param v
     */
    private void onRadioClick(ViewHolder holder, int position, View v) {
        // The radio is checked at once. The full refresh from setSelected then rebinds every row,
        // which unchecks the row that was checked before.
        holder.rbSelect.setChecked(true);
        setSelected(position);
    }

    /**
     * 获取当前被选中的打印机
     *
     * @return
     */
    public PrinterIdModel getCurrSelectPrinterModel() {
        if (selectedPosition == -1) {
            return null;
        }
        return printerModels.get(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return printerModels == null ? 0 : printerModels.size();
    }

    public void setData(List<PrinterIdModel> datas) {
        // The list is kept by reference. A non-empty list selects its first item, while a null or
        // empty list clears the selection.
        this.printerModels = datas;
        if (datas != null && datas.size() > 0) {
            selectedPosition = 0;
        } else {
            selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    /**
     * 设置当前选中位置
     *
     * @param position
     */
    public void setSelected(final int position) {
        // Tapping the row that is already selected causes no refresh. Otherwise every row is
        // rebound, because both the old and the new checked rows must change.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int size = printerModels.size();
        if (size > position) {
            // The click handlers capture this position at bind time, so a tap reports the row this
            // holder showed when it was last bound.
            final int currPosition = holder.getAdapterPosition();
            PrinterIdModel model = printerModels.get(currPosition);
            holder.tvPrintName.setText(model.getName());
            //整个item点击
            holder.itemView.setOnClickListener(v -> onPositionClick(currPosition, v));
            //radio点击
            holder.rbSelect.setOnClickListener(v -> onRadioClick(holder, currPosition, v));
            // The checked state is set on every bind, not only on a tap, so a reused holder drops
            // a stale check. For example, with selectedPosition 2, row 2 is checked and rows 0, 1
            // and 3 are unchecked.
            holder.rbSelect.setChecked(selectedPosition == position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_printer_name, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_print_name)
        public TextView tvPrintName;
        @BindView(R.id.line_printer_item)
        public View linePrinterItem;
        @BindView(R.id.item_view)
        public LinearLayout itemView;
        @BindView(R.id.rb_select)
        public RadioButton rbSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists printers found by IP address, each row with a radio, the IP text and a print-test button,
 * and keeps one selected index. A tap on the radio or on the IP area calls setSelected, which
 * rebinds all rows so that only the selected one stays checked. The print-test button hands that
 * row's model to the PrintTestClickListener. setData always starts with nothing selected, so
 * getCurrSelectPrinterModel returns null until a row is picked.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PrinterSearchModel;

import java.util.List;

public class PrinterSelectAdapter extends RecyclerView.Adapter<PrinterSelectAdapter.ViewHolder> {
    public Context context;

    /**
     * -1 means no selection; any other value indexes searchModels.
     */
    public int selectedPosition = -1;//当前被选中的位置

    public List<PrinterSearchModel> searchModels;

    //打印测试点击监听
    public PrintTestClickListener printTestListener;

    public PrinterSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * radio点击事件
     *
     * @param holder
     * @param position
     * @param v
     */
    private void onRadioClick(ViewHolder holder, int position, View v) {
        // The tapped radio is checked at once. The range refresh in setSelected then clears the
        // radio that was checked before.
        holder.rbSelect.setChecked(true);
        setSelected(position);
    }

    /**
     * Ip布局设置点击
     *
     * @param position
     * @param v
     */
    private void onIpLayoutClick(int position, View v) {
        setSelected(position);
    }

    /**
     * 分发打印测试效果点击事件
     *
     * @param searchModel
     * @param v
     */
    private void dispatchPrintTest(PrinterSearchModel searchModel, View v) {
        // Nothing happens when no listener is set. The model passed is the one captured when the
        // row was bound.
        if (printTestListener != null) {
            printTestListener.onPrintTestClick(searchModel);
        }
    }

    /**
     * 获取当前被选中的打印机
     *
     * @return
     */
    public PrinterSearchModel getCurrSelectPrinterModel() {
        if (selectedPosition == -1) {
            return null;
        }
        return searchModels.get(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return searchModels == null ? 0 : searchModels.size();
    }

    public void setData(List<PrinterSearchModel> datas) {
        this.searchModels = datas;
        //重置选中位置
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * 打印测试监听
     *
     * @param listener
     */
    public void setPrintTestListener(PrintTestClickListener listener) {
        this.printTestListener = listener;
    }

    /**
     * 设置当前选中位置
     *
     * @param position
     */
    public void setSelected(final int position) {
        // Choosing the same position skips the refresh. Otherwise every row is marked changed:
        // with 5 rows, positions 0 to 4 rebind, so the old and new radio states both update.
        if (selectedPosition != position) {
            selectedPosition = position;
            //刷新全部条目
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int size = searchModels.size();
        // Rows past the end of the list are left as they were.
        if (size > position) {
            final int currPosition = holder.getAdapterPosition();
            PrinterSearchModel searchModel = searchModels.get(currPosition);
            holder.rbSelect.setOnClickListener(v -> onRadioClick(holder, currPosition, v));
            holder.layoutIp.setOnClickListener(v -> onIpLayoutClick(currPosition, v));
            holder.tvIp.setText(searchModel.getIp());
            // Print-test passes the row's model directly and never changes the selection, so any
            // row can be tested without being selected.
            holder.tvPrintTest.setOnClickListener(v -> dispatchPrintTest(searchModel, v));
            holder.rbSelect.setChecked(selectedPosition == position);
            // Only the last row hides its divider. With 4 rows, position 3 hides it.
            holder.linePrinterItem.setVisibility(position == size - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_printer_select, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_select)
        public RadioButton rbSelect;
        @BindView(R.id.tv_ip)
        public TextView tvIp;
        @BindView(R.id.tv_print_test)
        public TextView tvPrintTest;
        @BindView(R.id.layout_ip)
        public View layoutIp;
        @BindView(R.id.line_printer_item)
        public View linePrinterItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface PrintTestClickListener {
        /**
         * 打印测试点击监听
         *
         * @param searchModel
         */
        void onPrintTestClick(PrinterSearchModel searchModel);
    }
}

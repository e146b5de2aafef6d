/*
 * Shows a list of date strings, one TextView per entry, and highlights one entry as selected.
 * selectedPosition starts at 0; getView styles each row selected or unselected by comparing its
 * position with it. A tap updates selectedPosition, redraws the list through notifyDataSetChanged,
 * then reports the position to the DateClickListener. Each recycled row keeps its TextView in the
 * view's tag, so findViewById runs only when a row is first inflated.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;

public class DateChooseAdapter extends BaseAdapter {
    /**
     * Shared by all rows and not reset by setDateList, so a new list keeps the old highlighted
     * index.
     */
    public int selectedPosition = 0;
    public Context context;
    public ArrayList<String> dateList;
    public DateClickListener dateClickListener;
    public int itemWidth;

    /**
     * 日期选择适配器
     *
     * @param context  上下文
     * @param dateList 日期集合
     */
    public DateChooseAdapter(Context context, ArrayList<String> dateList) {
        this.context = context;
        this.dateList = dateList;
        // Leaves 40dp of screen width, splits the rest into three, then subtracts 20dp per item,
        // all in integer pixels. For example, a 1080px screen at density 3 gives (1080 - 120) / 3
        // - 60 = 260px.
        itemWidth = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 40)) / 3 - ScreenUtil.dip2px(context, 20);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        if (dateList != null) {
            return dateList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return dateList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position past the list end gets the recycled view back unchanged, with no text or
        // style applied.
        if (dateList.size() <= position) {
            return convertView;
        }

        TextView dateItemTextView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_date_choose, null);
            dateItemTextView = (TextView) convertView.findViewById(R.id.holder_tv_date);
            // The width is set only when a row is inflated; recycled rows keep it, so itemWidth
            // changes don't reach existing views.
            dateItemTextView.setWidth(itemWidth);
            convertView.setTag(dateItemTextView);
        } else {
            dateItemTextView = (TextView) convertView.getTag();
        }
        if (position == selectedPosition) {
            setSelectDate(dateItemTextView);
        } else {
            setUnSelectDate(dateItemTextView);
        }
        dateItemTextView.setText(dateList.get(position));

        TextView clickedTextView = dateItemTextView;
        // The listener is replaced on every getView call, so a recycled view always reports the
        // position it currently shows.
        clickedTextView.setOnClickListener(v -> {
            selectedPosition = position;
            // Styling the tapped view at once gives instant feedback; notifyDataSetChanged then
            // redraws all rows so the previously selected row goes back to the unselected style.
            setSelectDate(clickedTextView);
            notifyDataSetChanged();
            if (dateClickListener != null) {
                dateClickListener.clickDate(position);
            }
        });
        return convertView;
    }

    public void setDateList(ArrayList<String> dateList) {
        this.dateList = dateList;
        notifyDataSetChanged();
    }

    public void setOnDateClickListener(DateClickListener listener) {
        this.dateClickListener = listener;
    }

    /**
     * 选择日期后的样式
     *
     * @param dateTextView dateTextView
     */
    public void setSelectDate(TextView dateTextView) {
        dateTextView.setBackgroundResource(R.drawable.shape_graylight_corner_solid);
        // setTextSize(float) uses sp units, so selected dates are 20sp against 17sp for unselected
        // ones.
        dateTextView.setTextSize(20);
        dateTextView.setTextColor(context.getResources().getColor(R.color.palette_orange));
    }

    /**
     * 未选择日期后的样式
     *
     * @param dateTextView dateTextView
     */
    public void setUnSelectDate(TextView dateTextView) {
        // A plain colour background replaces the rounded drawable that the selected style sets, so
        // rows switch cleanly when recycled.
        dateTextView.setBackgroundColor(context.getResources().getColor(R.color.palette_white));
        dateTextView.setTextSize(17);
        dateTextView.setTextColor(context.getResources().getColor(R.color.palette_black));
    }

    public interface DateClickListener {
        void clickDate(int position);
    }
}

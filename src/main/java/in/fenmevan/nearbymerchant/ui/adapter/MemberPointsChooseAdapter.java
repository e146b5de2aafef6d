/*
 * Builds the cells of a member card's points row, one cell per PointsChooseModel, in a mode fixed
 * at construction; the static factories choose the mode. Modes 1 and 3 use the editable cell
 * layout, where a chosen point gets a filled circle and an unchosen point a dashed circle. Any
 * other mode uses the preview layout, where every cell shows the gathering icon and the last cell
 * shows the gift image in place of its number. The list is held by reference, and setData refills
 * it in place without notifying, so the caller triggers redraws.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;
import java.util.List;

public class MemberPointsChooseAdapter extends BaseAdapter {

    public List<PointsChooseModel> items;//显示在界面上的成员对象集合
    public Context context;
    /**
     * Only 1 and 3 select the editable layout in getView; any other value, not only 2, is rendered
     * as preview.
     */
    public int mode;//1表示新建会员卡 2表示预览会员卡 3表示修改会员卡

    public static  MemberPointsChooseAdapter cardPreviewAdapter(Context context,
                          List<PointsChooseModel> items){
        return new MemberPointsChooseAdapter(context, items, 2);
    }

    public static  MemberPointsChooseAdapter cardCreateAdapter(Context context,
                          List<PointsChooseModel> items){
        return new MemberPointsChooseAdapter(context, items, 1);
    }

    public static MemberPointsChooseAdapter cardModifyAdapter(Context context,
                          List<PointsChooseModel> items){
        return new MemberPointsChooseAdapter(context, items, 3);
    }

    public MemberPointsChooseAdapter(Context context,
                  List<PointsChooseModel> items, int mode){
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    /**
     * Copies points first so that passing the adapter's own list back in still works: clearing
     * items would otherwise empty the source before addAll, whereas with the copy a 5-entry list
     * stays at 5.
     */
    public void setData(List<PointsChooseModel> points){
        if(items == null){
            items = new ArrayList<>();
        }

        List<PointsChooseModel> copy = new ArrayList<>(points);
        items.clear();
        items.addAll(copy);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a model across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View contentView;

        // convertView is never reused; every call inflates a fresh cell, so nothing left over from
        // an earlier cell needs resetting below.
        if(mode == 3 || mode == 1){
            contentView = LayoutInflater.from(context)
                    .inflate(R.layout.viewholder_member_card_points, null);
            holder = new ViewHolder(contentView);
        }else {
            contentView = LayoutInflater.from(context)
                    .inflate(R.layout.viewholder_member_card_points_preview, null);
            holder = new ViewHolder(contentView);
        }

        PointsChooseModel model = items.get(position);
        holder.tvHolderPointsNumber.setText(model.getNummber());

        // Modify mode shows the label and uses the gray circle for chosen points.
        if(mode == 3){
            holder.tvHolderPointsLabel.setVisibility(View.VISIBLE);

            if(model.isChoosed()){
                holder.ivHolderPointsBg.setImageResource(R.drawable.points_circle_gray);
            }else{
                holder.ivHolderPointsBg.setImageResource(R.drawable.points_circle_dash);

                // Only unchosen points get the dashed circle with a 3 dp inset on every side.
                int padding = ScreenUtil.dip2px(context, 3);
                holder.ivHolderPointsBg.setPadding(padding, padding, padding, padding);
            }
        }else if(mode == 1){
            //新建会员卡
            if(model.isChoosed()){
                // Create mode marks a chosen point with the selected circle and leaves the label's
                // visibility as the layout sets it.
                holder.ivHolderPointsBg.setImageResource(R.drawable.points_circle_sel);
            }else{
                holder.ivHolderPointsBg.setImageResource(R.drawable.points_circle_dash);

                int padding = ScreenUtil.dip2px(context, 3);
                holder.ivHolderPointsBg.setPadding(padding, padding, padding, padding);
            }
        }else{
            // Preview mode hides the label and draws the same gathering icon behind every point,
            // whether chosen or not.
            holder.tvHolderPointsLabel.setVisibility(View.GONE);
            holder.ivHolderPointsBg.setImageResource(R.drawable.ic_gather_points_white);

            // Example: with 8 items, position 7 hides its number and shows the gift image, while
            // positions 0 to 6 hide the gift.
            if(position == items.size() - 1){
                holder.tvHolderPointsNumber.setVisibility(View.GONE);
                holder.ivHolderGift.setVisibility(View.VISIBLE);
            }else{
                holder.ivHolderGift.setVisibility(View.GONE);
            }
        }

        return contentView;
    }

    /**
     * A plain holder object for the ListAdapter path, filled from whichever root view getView
     * inflated.
     */
    public static class ViewHolder{

        @BindView(R.id.tv_holder_points_number)
        public TextView tvHolderPointsNumber;
        @BindView(R.id.tv_holder_points_label)
        public TextView tvHolderPointsLabel;

        @BindView(R.id.iv_holder_points_bg)
        public ImageView ivHolderPointsBg;

        @BindView(R.id.iv_holder_points_gift)
        public ImageView ivHolderGift;

        public ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    public static class PointsChooseModel{
        public String number;
        public boolean choosed;

        /**
         * Read by getView as the text of each cell.
         */
        public String getNummber() {
            return number;
        }

        public void setNummber(String nummber) {
            this.number = nummber;
        }

        /**
         * In the two edit modes this picks the solid circle over the dashed one; preview ignores
         * it.
         */
        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}

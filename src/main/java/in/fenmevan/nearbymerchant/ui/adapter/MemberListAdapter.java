/*
 * Shows a merchant's members in a RecyclerView with paging. setData replaces the list and the
 * tag-to-icon map and redraws every row, while renderMore appends a page and announces only the
 * inserted range. Each bound row shows the avatar, the nickname with a gender icon at its right
 * edge, the consumption totals, and one small icon per benefit tag, looked up in the tag map.
 * Clicking a row passes its position to the listener set through setItemClickListener, if there is
 * one. The icon lookup reads tagIcons for every tag, so rows with tags expect setData to have
 * supplied the map.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.member.MemberModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {

    public Context context;

    /**
     * Start index of the most recently appended page; setData resets it to 0.
     */
    public int insertPosition = 0;

    /**
     * Created empty in the constructor and afterwards only cleared and refilled, so the same list
     * object is kept for the adapter's lifetime.
     */
    public List<MemberModel> members;

    public MemberListClickListener clickListener;

    /**
     * Maps a benefit tag to an icon URL; each setData replaces it rather than merging.
     */
    public Map<String, String> tagIcons;

    public MemberListAdapter(Context context){
        this.context = context;
        this.members = new ArrayList<>();
    }

    public void renderMore(List<MemberModel> models){
        // Example: with 20 members and a page of 10, insertPosition becomes 20 and rows 20 to 29
        // are announced as inserted, so the existing rows are not rebound.
        insertPosition = members.size();
        this.members.addAll(models);
        notifyItemRangeInserted(insertPosition, models.size());
    }

    //点击item
    private void dispatchItemClick(int position, View view){
        // A click is dropped when no listener has been registered.
        if(null != clickListener){
            clickListener.onClickItem(position);
        }
    }

    public void setData(List<MemberModel> models, Map<String, String> tagIcons){
        this.tagIcons = tagIcons;
        insertPosition = 0;
        // Cleared and refilled in place rather than reassigned, which keeps the list created in
        // the constructor.
        this.members.clear();
        this.members.addAll(models);
        notifyDataSetChanged();
    }

    public void setItemClickListener(MemberListClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return (members == null) ? 0 : members.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.viewholder_member_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(members.size() > position){
            MemberModel model = members.get(position);
            holder.memberAvatar.setImageURI(model.getMemberUri());
            holder.tvMemberNickname.setText(model.getMemberNickName());
            holder.tvMemberConsumeMoney.setText(model.getTotalConsumeMoneyDes());
            holder.tvMemberConsumeCount.setText(model.getTotalConsumeCountDes());

            Drawable drawable;
            // Sex 1 selects the boy icon, 2 the girl icon, and any other value no icon.
            if(model.getSex() == 1){
                drawable = context.getResources().getDrawable(R.drawable.ic_boy);
            }else if(model.getSex() == 2) {
                drawable = context.getResources().getDrawable(R.drawable.ic_girl);
            }else{
                drawable = null;
            }

            if(drawable != null) {
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvMemberNickname.setCompoundDrawables(null, null, drawable, null);
            }else{
                // Cleared explicitly because a recycled holder may still carry the previous
                // member's gender icon.
                holder.tvMemberNickname.setCompoundDrawables(null, null, null, null);
            }

            // Removes the icons added for the member previously bound to this reused holder;
            // without this, icons would pile up across binds.
            holder.llMemberFlagIcon.removeAllViews();

            List<String> benefitTags = model.getBenefitTags();
            if(benefitTags != null && benefitTags.size() > 0){
                // Each icon is a 15 dp square with a 5 dp left margin, converted to pixels for the
                // screen's density.
                int iconWidth = ScreenUtil.dip2px(context, 15);
                int iconMargin = ScreenUtil.dip2px(context, 5);

                for(String benefitTag : benefitTags){
                    String iconUrl = tagIcons.get(benefitTag);
                    // Tags with no entry in the map, or an empty URL, add no view at all.
                    if(!TextUtils.isEmpty(iconUrl)){
                        SimpleDraweeView iconImg = new SimpleDraweeView(context);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout
                                .LayoutParams(iconWidth, iconWidth);
                        layoutParams.leftMargin = iconMargin;
                        iconImg.setLayoutParams(layoutParams);
                        iconImg.setImageURI(iconUrl);

                        holder.llMemberFlagIcon.addView(iconImg);
                    }
                }
            }

            // Each bind replaces the click listener, so a click reports the position this holder
            // was last bound at.
            holder.rlRoot.setOnClickListener(view -> dispatchItemClick(position, view));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_root)
        public RelativeLayout rlRoot;

        @BindView(R.id.member_avatar)
        public SimpleDraweeView memberAvatar;

        @BindView(R.id.tv_member_nickname)
        public TextView tvMemberNickname;

        @BindView(R.id.tv_member_consume_money)
        public TextView tvMemberConsumeMoney;

        @BindView(R.id.tv_member_consume_count)
        public TextView tvMemberConsumeCount;

        @BindView(R.id.ll_member_flag_ic)
        public LinearLayout llMemberFlagIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface MemberListClickListener{
        void onClickItem(int position);
    }
}

/*
 * Lays out a grouped list of profile and settings tabs from one MeModel, flattening its list of
 * groups into a single run of rows, each shown by a MeTabView. For each row, getTabModel walks the
 * groups to find the entry and also records on the holder whether the row opens or closes its
 * group. onBindViewHolder then uses those flags to set the divider lines. Taps and switch toggles
 * go to the MeTabClickListener set through setMeTabClickListener, and refreshData replaces the
 * model and redraws all rows.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.me.MeModel;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.widget.MeTabView;

import java.util.List;

public class MeAndSetListAdapter extends RecyclerView.Adapter<MeAndSetListAdapter.ItemViewHolder> {
    public MeModel meModel;
    public MeTabClickListener clickListener;
    public Context context;

    public MeAndSetListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The listener gets the row's own MeTabView, not the clicked view v. Nothing happens while no
     * listener is set.
     */
    private void notifyTabClick(ItemViewHolder holder, MeTabModel tabModel, View v) {
        if (clickListener != null) {
            clickListener.onClick((MeTabView) holder.itemView, tabModel);
        }
    }

    private void notifySwitchChanged(MeTabView meTabView, MeTabModel tabModel, Switch switchView, boolean value) {
        clickListener.onSwitchChanged(meTabView, tabModel, value);
    }

    /**
     * Maps a flat row index onto the group lists by subtracting each group's size until the index
     * fits. Example: groups of sizes 3 and 2, i = 4. Group 0 has len 3 and 4 is not below 3, so i
     * becomes 1. Group 1 has len 2, so the entry is items.get(1), with isLastOfGroup and
     * isLastOfAllItem true and both first flags false. A null group stops the walk and returns
     * null, and so does an index past every group.
     */
    public final MeTabModel getTabModel(ItemViewHolder holder, int i) {
        MeTabModel result = null;
        if (meModel == null) {
            return result;
        }

        List<List<MeTabModel>> models = meModel.getMeTabModels();
        if (models == null) {
            return result;
        }

        int size = models.size();
        for (int j = 0; j < size; j++) {
            List<MeTabModel> items = models.get(j);
            if (items == null) {
                return result;
            }
            int len = items.size();
            // The flags are rewritten on each pass, so the values left after the break describe
            // the row's own group.
            holder.isLastOfGroup = i == len - 1;
            holder.isLastOfAllItem = i == len - 1 && j == size - 1;
            holder.isFirstOfGroup = i == 0;
            holder.isFirstOfAllItem = i == 0 && j == 0;
            if (i < len) {
                result = items.get(i);
                break;
            } else {
                i -= len;
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        if (meModel == null) {
            return 0;
        } else {
            // The row count comes from the model's getTabCount, not from the group lists. Any row
            // those lists do not cover gets null from getTabModel and is left unbound.
            return meModel.getTabCount();
        }
    }

    public void refreshData(MeModel meModel) {
        this.meModel = meModel;
        notifyDataSetChanged();
    }

    public void setMeTabClickListener(MeTabClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int i) {
        MeTabModel tabModel = getTabModel(holder, i);
        // A missing entry leaves the holder's views as they were after any earlier bind.
        if (tabModel == null) {
            return;
        }

        MeTabView meTabView = (MeTabView) holder.itemView;
        meTabView.setTag(tabModel.getTag());
        holder.metabTvInfo.setText(tabModel.getText());
        if (TextUtils.isEmpty(tabModel.getIconUrl())) {
            holder.metabSdvIcon.setVisibility(View.GONE);
        } else {
            holder.metabSdvIcon.setVisibility(View.VISIBLE);
            holder.metabSdvIcon.setImageURI(Uri.parse(tabModel.getIconUrl()));
        }
        // Only the tab tagged logout gets orange text. Every other tab is set back to black, so a
        // recycled view loses the colour.
        if ("logout".equals(tabModel.getTag())) {
            meTabView.setTabInfoTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_orange));
        } else {
            meTabView.setTabInfoTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_black));
        }
        meTabView.setOnClickListener((View v) -> {
            this.notifyTabClick(holder, tabModel, v);
        });
        meTabView.setNewViewVisibility(tabModel.isAddRedDot());

        if (!TextUtils.isEmpty(tabModel.getTabRightText())) {

            meTabView.setRightText(tabModel.getTabRightText());
            // A colour value of -1 keeps the current right-text colour and size. Any other value
            // is used as a colour resource id, and the size is set to the typography_f13 dimension
            // in pixels.
            if (tabModel.getTabRightTextColor() != -1) {
                meTabView.setRightTextColor(context.getResources().getColor(tabModel.getTabRightTextColor()));
                meTabView.setRightTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.typography_f13));
            }

            meTabView.showRightText(true);
        } else {
            meTabView.showRightText(false);
        }

        // In switch mode the arrow's visibility is left as it was; only arrow mode applies the
        // model's isShowArrow flag.
        if (tabModel.isShowRightAsSWitch()) {
            meTabView.showRightAsSwitch();
            meTabView.setSwitchChecked(tabModel.isSwitchOpen());
        } else {
            meTabView.showRightAsArrow();
            if (!tabModel.isShowArrow()) {
                holder.ivArrow.setVisibility(View.GONE);
            } else {
                holder.ivArrow.setVisibility(View.VISIBLE);
            }
        }
        // The switch listener is set in both modes and reaches clickListener directly, so a
        // listener has to be set before any switch is toggled.
        meTabView.setSWitchListener((toggle, isChecked) -> {
            notifySwitchChanged(meTabView, tabModel, toggle, isChecked);
        });
        // The top line is hidden unless the row starts a group other than the first. In that case
        // its left margin is set to zero and its visibility is left as it was.
        if(holder.isFirstOfAllItem || !holder.isFirstOfGroup) {
            meTabView.setTopLineVisible(false);
        } else {
            meTabView.setTopLineLeftMargin(0);
        }
        // A group-closing row gets a full-width bottom line; other rows indent it by 15 dp
        // converted to pixels.
        if (holder.isLastOfGroup) {
            meTabView.setBottomLineLeftMargin(0);
        } else {
            meTabView.setBottomLineLeftMargin(ScreenUtil.dip2px(context, 15.0F));
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are built in code as a MeTabView with no parent, and ButterKnife then finds the
        // bound ids inside it.
        return new ItemViewHolder(new MeTabView(context));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.metab_sdv_icon)
        public SimpleDraweeView metabSdvIcon;
        @BindView(R.id.metab_tv_info)
        public TextView metabTvInfo;
        @BindView(R.id.view_holder)
        public View viewHolder;
        @BindView(R.id.metab_iv_arrow)
        public ImageView ivArrow;
        /**
         * Position flags are written by getTabModel during each bind and are not reset between
         * binds.
         */
        public boolean isLastOfGroup = false;
        public boolean isFirstOfGroup = false;
        public boolean isFirstOfAllItem = false;
        public boolean isLastOfAllItem = false;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface MeTabClickListener {
        void onClick(MeTabView meTabView, MeTabModel tabModel);

        void onSwitchChanged(MeTabView meTabView, MeTabModel tabModel, boolean isCheck);
    }
}

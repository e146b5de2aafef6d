/*
 * Shows home screen cards in a RecyclerView and picks each item view from the card's type string:
 * "actv" gets a HomeActDataCardView, "census" a HomeDataCardView, and any other type an empty
 * placeholder view. Every bound row gets a click handler that passes its adapter position to
 * OnItemClickListener when one is set. Rows take 85% of the screen width when there is more than
 * one card, and fill the parent when there is only one.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.model.home.HomeActDataCardModelModel;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardModel;
import in.fenmevan.nearbymerchant.widget.HomeActDataCardView;
import in.fenmevan.nearbymerchant.widget.HomeDataCardView;

import java.util.List;

public class HomeDataAdapter extends RecyclerView.Adapter {

    public Context context;

    public int screenWidth;

    public int cardWidth;

    public List<HomeDataCardModel> cards;

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public HomeDataAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
        // For example, a screen 1080 pixels wide gives cards 918 pixels wide.
        cardWidth = (int) (screenWidth * 0.85f);
    }

    /**
     * Appends data to the end of cards, the list handed to setData, and reports data.size()
     * insertions starting at position, so callers pass the old card count to keep the two in step.
     * Does nothing until setData has supplied a list.
     */
    public void insertData(final List<HomeDataCardModel> data, int position) {
        if (cards != null && data != null) {
            cards.addAll(data);
            notifyItemRangeInserted(position, data.size());
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<HomeDataCardModel> cards) {
        // Keeps the given list rather than a copy, so later insertData calls add to the caller's
        // list.
        this.cards = cards;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // Any other card type maps to view type -1, for which onCreateViewHolder returns an empty
        // holder.
        if (getItemCount() > 0 && position < cards.size()) {
            final String cardType = cards.get(position).getCardType();
            switch (cardType) {
                case "actv":
                    return 0;
                case "census":
                    return 1;
                default:
                    // ignore
                    break;
            }

        }

        return -1;
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("HomeDataAdapter", "onCreateViewHolder: viewType = " + viewType);

        switch (viewType) {
            case 0:
                HomeActDataCardView mActView = new HomeActDataCardView(context);
                return new ActViewHolder(mActView);
            case 1:
                HomeDataCardView mCardView = new HomeDataCardView(context);
                return new CardViewHolder(mCardView);
            default:
                // ignore
                break;
        }
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (holder == null) return;
        // The card lookup and the click handler use the holder's adapter position, while the range
        // check below uses pos.
        final int position = holder.getAdapterPosition();
        Log.d("HomeDataAdapter", "onBindViewHolder: position = " + pos);
        if (pos < getItemCount()) {
            if (holder instanceof ActViewHolder) {
                // Relies on every "actv" card being a HomeActDataCardModelModel, because the cast
                // fails otherwise.
                final HomeActDataCardModelModel actData = (HomeActDataCardModelModel) cards.get(position);
                ((ActViewHolder) holder).actView.setData(actData);
                // 绑定数据
            } else if (holder instanceof CardViewHolder) {
                final HomeDataCardModel dataModel = cards.get(position);
                ((CardViewHolder) holder).cardView.setData(dataModel);
                // 绑定数据
            }
            // Placeholder rows for unknown types also get a click handler and a width.
            holder.itemView.setOnClickListener(v -> {
                handleItemClick(position, v);
            });

            // The width is set again on each bind, so a row only changes between card width and
            // full width when it is rebound after the card count moves past one.
            if (getItemCount() > 1) {
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(cardWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    private void handleItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        public HomeDataCardView cardView;

        public CardViewHolder(View itemView) {
            super(itemView);
            cardView = (HomeDataCardView) itemView;
        }
    }

    public class ActViewHolder extends RecyclerView.ViewHolder {

        public HomeActDataCardView actView;

        public ActViewHolder(View itemView) {
            super(itemView);
            actView = (HomeActDataCardView) itemView;

        }
    }
}

/*
 * Pages home cards in a ViewPager and builds a fresh HomeActDataCardView or HomeDataCardView for
 * each page, depending on whether the card is a HomeActDataCardModelModel. getItemPosition always
 * answers POSITION_NONE, so notifyDataChanged makes the pager drop and rebuild every page. With
 * several cards, each page takes 90% of the pager width so the next page shows at the edge; a
 * single card fills the pager.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.cyrabex.essential.widget.ShadowLayout;

import in.fenmevan.nearbymerchant.model.home.HomeActDataCardModelModel;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardModel;
import in.fenmevan.nearbymerchant.widget.HomeActDataCardView;
import in.fenmevan.nearbymerchant.widget.HomeDataCardView;

import java.util.List;

public class HomeStatisticsDataAdapter extends PagerAdapter {
    public Context context;
    public List<HomeDataCardModel> cards;
    public OnItemClickListener listener;

    public HomeStatisticsDataAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void notifyDataChanged(List<HomeDataCardModel> data) {
        this.cards = data;
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page view itself is the key that instantiateItem returns, so an identity check is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ShadowLayout view = null;
        // A position past the end of the list adds nothing and returns null.
        if (position < cards.size()) {
            final HomeDataCardModel card = cards.get(position);
            if (card instanceof HomeActDataCardModelModel) {
                view = new HomeActDataCardView(context);
                ((HomeActDataCardView) view).setData((HomeActDataCardModelModel) card);
            } else {
                view = new HomeDataCardView(context);
                ((HomeDataCardView) view).setData(card);
            }

            // Clicks report the page position to the listener and are ignored when no listener is
            // set.
            view.setOnClickListener(v -> {
                handleItemClick(position, v);
            });
            container.addView(view);
        }
        return view;
    }

    private void handleItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        // Removes the view that instantiateItem added for this page.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        return getCount() == 1 ? 1f : 0.9f;
    }
}

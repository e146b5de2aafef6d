/*
 * Shows pay methods as pages of a horizontal ViewPager, each page a three-column RecyclerView grid
 * of up to nine items, with a dot indicator when there is more than one page. init inflates the
 * layout, binds the child views, and creates the pager adapter, the shared item animator and view
 * pool, and the row height that later calls rely on. setData copies the models and works out the
 * page count. It then shows or hides the indicator, builds one grid per page and sizes the pager
 * to the row count. Item clicks and the close button are passed to the PayMethodSelectListener, if
 * one is set.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.trade.adapter.AcquireMultiPayMethodListAdapter;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.ui.adapter.ViewPagerAdapter;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MultiPayMethodSelectView extends FrameLayout
        implements ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_close)
    public ImageView ivClose;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.vp_pay_method)
    public ViewPager vpPayMethod;

    @BindView(R.id.iv_triangle)
    public ImageView ivTriangle;

    @BindView(R.id.view_indicator)
    public MultiPayMethodSelectIndicator indicator;

    /**
     * Holds a copy of the last list given to setData. Each page grid works on a subList view of
     * it, and setData refills it and then rebuilds the pages that view it.
     */
    public List<AcquirePayModel> payModels = null;
    public Context context = null;
    public ViewPagerAdapter pagerAdapter = null;

    /**
     * Height in pixels of one grid row, set in init from 109 dp; calcPagerHeight multiplies it by
     * the row count.
     */
    public int pageHeightUnit = 0;

    public RecyclerView.ItemAnimator itemAnimator = null;

    /**
     * Shared by every page grid so item views can be reused across pages instead of each page
     * keeping its own pool.
     */
    public RecyclerView.RecycledViewPool recyclerViewPool = null;

    public PayMethodSelectListener listener = null;

    public MultiPayMethodSelectView(@NonNull Context context) {
        this(context, null);
    }

    public MultiPayMethodSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MultiPayMethodSelectView(@NonNull Context context, @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // Three items per row, at most three rows per page.
    public final int calcPagerHeight(int payModelCount) {
        // Nine or more models fill a page, so the height is capped at three rows. Fewer models
        // round up: 7 models give 7/3 = 2 rows plus 1 for the remainder, so 3 rows, and 4 models
        // give 2 rows.
        int itemRowCount = 3;
        if (payModelCount < 9) {
            itemRowCount = payModelCount / 3;
            if (payModelCount % 3 > 0) {
                itemRowCount += 1;
            }
        }
        return itemRowCount * pageHeightUnit;
    }

    public final List<View> createPageViews(int pageCount) {
        // Returns null rather than an empty list for zero pages; setData checks for that and
        // leaves the pager untouched.
        if (pageCount <= 0) {
            return null;
        }
        int paddingValue = ScreenUtil.dip2px(context, 5);
        List<View> views = new ArrayList<>(pageCount);
        RecyclerView rvContent;
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            rvContent = new RecyclerView(context);
            rvContent.setRecycledViewPool(recyclerViewPool);
            rvContent.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvContent.setItemAnimator(itemAnimator);
            rvContent.setOverScrollMode(OVER_SCROLL_NEVER);
            rvContent.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);

            AcquireMultiPayMethodListAdapter adapter = new AcquireMultiPayMethodListAdapter(context);
            // Page k covers models 9k up to but not including 9k+9, clamped to the list size, so
            // with 20 models the pages hold 0–8, 9–17 and 18–19. The subList is a view over
            // payModels, not a copy.
            final List<AcquirePayModel> modelList = payModels.subList(pageIndex * 9,
                    Math.min((pageIndex + 1) * 9, payModels.size()));
            adapter.setPayModels(modelList, true);
            // The index passed back is relative to this page's sublist, so it is looked up in
            // modelList, not in the full payModels.
            adapter.setItemClickListener(index -> notifyPayModelSelected(modelList, index));
            rvContent.setAdapter(adapter);
            views.add(rvContent);
        }
        return views;
    }

    public final void init(Context context) {
        // Stored for the dp conversions and for each page grid created later in createPageViews.
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_main_multi_pay_method_select, this);
        ButterKnife.bind(this, view);
        // Registered so that page scrolling drives the indicator animation in onPageScrolled.
        vpPayMethod.addOnPageChangeListener(this);
        pagerAdapter = new ViewPagerAdapter();
        pagerAdapter.setChildPagerWidthRatio(1.0f);
        vpPayMethod.setAdapter(pagerAdapter);
        itemAnimator = new DefaultItemAnimator();
        recyclerViewPool = new RecyclerView.RecycledViewPool();
        pageHeightUnit = ScreenUtil.dip2px(context, 109);
    }

    /**
     * Does nothing when no listener is set, so clicks before setPayMethodSelectListener are
     * dropped.
     */
    private void notifyPayModelSelected(List<AcquirePayModel> payModels, int selectedIndex) {
        if (listener != null) {
            listener.onPayMethodSelected(payModels.get(selectedIndex));
        }
    }

    private void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setupIndicator(int dotSize) {
        // The dot count is the page count passed by setData. The current dot is drawn larger, at
        // 15 dp against 5 dp, and in the orange palette color.
        indicator.setDotCount(dotSize);
        int dotSizeDefault = ScreenUtil.dip2px(context, 5);
        int dotSizeCurrent = ScreenUtil.dip2px(context, 15);
        int dotGapValue = ScreenUtil.dip2px(context, 6);
        int dotColorCurrent = ResourceUtil.getColor(context.getResources(),
                R.color.palette_hb_orange);
        int dotColorDefault = ResourceUtil.getColor(context.getResources(),
                R.color.palette_gray_mid);
        indicator.configAppearance(dotSizeDefault, dotSizeCurrent, dotGapValue, dotColorCurrent,
                dotColorDefault);
    }

    @OnClick(R.id.iv_close)
    public void onClickCloseBtn() {
        if (listener != null) {
            listener.onCloseBtnClick();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 to 1 while moving from page position to the next, so the
        // indicator follows the swipe rather than jumping on selection.
        indicator.animScroll(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Hides the close icon's parent view rather than the icon itself, so any space the parent
     * takes goes with it.
     */
    public void setCloseBtnVisible(final boolean visible) {
        ((View) ivClose.getParent()).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setData(List<AcquirePayModel> payModels) {
        // A null or empty list is logged and ignored, leaving the current pages on screen.
        if (payModels == null || payModels.size() == 0) {
            Timber.e("setData(): the param is empty.");
            return;
        }
        // The list is created on first use and afterwards cleared and refilled, so the caller's
        // list is copied and not held.
        if (this.payModels == null) {
            this.payModels = new ArrayList<>(payModels);
        }
        this.payModels.clear();
        this.payModels.addAll(payModels);
        // Removes the old page views before the new ones are handed to the adapter.
        vpPayMethod.removeAllViews();
        final int payModelCount = this.payModels.size();
        // Ceiling of count/9: 9 models give 1 page, 10 give 2, 27 give 3.
        int pageCount = (payModelCount + 8) / 9;
        // The indicator appears only from 10 models on, that is, when there is more than one page.
        if (payModelCount > 9) {
            setIndicatorVisible(true);
            setupIndicator(pageCount);
        } else {
            setIndicatorVisible(false);
        }
        List<View> pageViews = createPageViews(pageCount);
        if (pageViews == null) {
            return;
        }
        // Keeps every page alive off screen so no grid is destroyed and rebuilt while swiping.
        vpPayMethod.setOffscreenPageLimit(pageCount);
        // The pager height follows the row count of a full page, so a single short page is not
        // padded to three rows.
        vpPayMethod.getLayoutParams().height = calcPagerHeight(payModelCount);
        pagerAdapter.updateViewPagerViews(pageViews);
        pagerAdapter.notifyDataSetChanged();
    }

    public void setPayMethodSelectListener(PayMethodSelectListener listener) {
        this.listener = listener;
    }

    public void setTitleVisible(final boolean visible) {
        tvTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTriangleVisible(final boolean visible) {
        ivTriangle.setVisibility(visible ? VISIBLE : GONE);
    }

    public interface PayMethodSelectListener {

        void onCloseBtnClick();

        void onPayMethodSelected(AcquirePayModel payModel);
    }
}

/*
 * Drives the home screen's RecyclerView as a list of typed blocks. Each
 * HomePresenter.BlockDataWrapper supplies a block type, which getItemViewType returns unchanged;
 * onCreateViewHolder turns that type into one of five holders, and onBindViewHolder casts the
 * wrapper's data to the model that holder expects. User actions in the holders are passed to a
 * single HomeOperateListener. The header and banner holders are remembered, so refresh state and
 * banner looping can be driven from outside. Data updates that arrive while notifying is not
 * allowed are held back until the header's refresh animation ends.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.ShadowLayout;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.home.BannerConfig;
import in.fenmevan.nearbymerchant.model.home.HomeAppConfigModel;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardModel;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModel;
import in.fenmevan.nearbymerchant.presenter.HomePresenter;
import in.fenmevan.nearbymerchant.trade.model.NotifyMsgModel;
import in.fenmevan.nearbymerchant.ui.custom.banner.InfinityLoopViewPager;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.widget.BoldTextView;
import in.fenmevan.nearbymerchant.widget.HomePDRRecycleView;
import in.fenmevan.nearbymerchant.widget.MarqueeTextView;
import in.fenmevan.nearbymerchant.widget.ModuleTagView;
import in.fenmevan.nearbymerchant.widget.PullDownRefreshView;
import in.fenmevan.nearbymerchant.widget.RecycleViewPager;

import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInTopAnimator;

/**
 * Uses the raw RecyclerView.Adapter type, so each holder arrives as a plain ViewHolder and every
 * branch below casts it.
 */
public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * Returned for a position outside the current list. onCreateViewHolder has no case for it and
     * falls through to return null.
     */
    public static final int VIEW_TYPE_INVALIDATE = -1;
    /**
     * Block types from BlockDataWrapper.getBlockType must equal these constants, because
     * getItemViewType passes them through unchanged.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_SERVICE = 1;
    public static final int VIEW_TYPE_DATA = 2;
    public static final int VIEW_TYPE_ADVICE = 3;
    public static final int VIEW_TYPE_BANNER = 4;

    /**
     * Set in onAttachedToRecyclerView. HeaderViewHolder registers its refresh view with it, and
     * reads isComputingLayout before a deferred notify.
     */
    private HomePDRRecycleView mRecyclerView;
    /**
     * Only the most recently created header and banner holders are kept. Both are cleared on
     * detach, after which refresh and loop calls do nothing.
     */
    private HeaderViewHolder mHeaderViewHolder;
    private BannerViewHolder mBannerViewHolder;

    private HomeOperateListener mListener;

    private Context mContext;

    private List<HomePresenter.BlockDataWrapper> mBlockDataList = null;

    /**
     * Set when a new list arrives with canNotify false. It is consumed and reset in the header's
     * onAnimEnd.
     */
    private boolean needsNotify = false;

    public HomeAdapter(Context context) {
        mContext = context;

        // With stable ids and getItemId returning the position, an id is just an index: the block
        // at position 2 has id 2 whatever its type.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A list that has never been set counts as zero items.
        return mBlockDataList == null ? 0 : mBlockDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position yields VIEW_TYPE_INVALIDATE rather than an index exception.
        if (position < 0 || position >= mBlockDataList.size()) {
            return VIEW_TYPE_INVALIDATE;
        }
        HomePresenter.BlockDataWrapper blockData = mBlockDataList.get(position);
        return blockData.getBlockType();
    }

    /**
     * Always stores the new list. When canNotify is false the RecyclerView is not told, so it
     * keeps the old bindings until the header's onAnimEnd calls notifyDataSetChanged. For example,
     * data that arrives during a pull-to-refresh with canNotify false only sets needsNotify, and
     * the redraw waits for the animation to end.
     */
    public void notifyDataChanged(List<HomePresenter.BlockDataWrapper> blockDataList, boolean canNotify) {
        mBlockDataList = blockDataList;
        if (canNotify) {
            notifyDataSetChanged();
        } else {
            needsNotify = true;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Subclasses of HomePDRRecycleView also pass this check; any other RecyclerView is
        // rejected at once, because the header holder depends on this reference.
        if (recyclerView instanceof HomePDRRecycleView) {
            mRecyclerView = (HomePDRRecycleView) recyclerView;
        } else {
            throw new IllegalStateException("The RecycleView which the adapter attached must be "
                    + "HomePDRRecycleView or HomePDRRecycleView's child class.");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                View headerView = inflater.inflate(R.layout.viewholder_home_top_and_refreshview, parent, false);
                // Stored so that setRefreshable, startRefresh, stopRefresh and onHiddenChanged can
                // reach the header. If another header holder is created, this points to the newer
                // one.
                mHeaderViewHolder = new HeaderViewHolder(headerView);

                return mHeaderViewHolder;
            case VIEW_TYPE_SERVICE:
                // The service block has no layout file: a bare RecyclerView is the item view, and
                // ServiceViewHolder configures it.
                RecyclerView recyclerView = new RecyclerView(mContext);
                return new ServiceViewHolder(recyclerView);
            case VIEW_TYPE_DATA:
                View dataView = inflater.inflate(R.layout.viewholder_home_data, parent, false);
                return new DataViewHolder(dataView);
            case VIEW_TYPE_ADVICE:
                View adviceView = inflater.inflate(R.layout.include_home_advice, parent, false);
                return new AdviceViewHolder(adviceView);
            case VIEW_TYPE_BANNER:
                View bannerView = inflater.inflate(R.layout.include_home_banner, parent, false);
                mBannerViewHolder = new BannerViewHolder(bannerView);
                return mBannerViewHolder;
        }

        // Reached for VIEW_TYPE_INVALIDATE or any type not listed above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or beyond the current list size are left unbound.
        if (position < mBlockDataList.size()) {
            HomePresenter.BlockDataWrapper blockData = mBlockDataList.get(position);

            if (holder != null) {
                if (holder instanceof HeaderViewHolder) {
                    // Each cast assumes the wrapper's data matches the holder chosen from its
                    // block type; a mismatch throws ClassCastException.
                    HomeAppConfigModel appConfigModel = (HomeAppConfigModel) blockData.getBlockData();
                    ((HeaderViewHolder) holder).bindHeader(appConfigModel);
                } else if (holder instanceof ServiceViewHolder) {
                    List models = (List) blockData.getBlockData();
                    // A null or empty service list removes the vertical padding so the block adds
                    // no height. Otherwise 14dp goes above and below the grid.
                    if (models == null || models.size() == 0) {
                        ((ServiceViewHolder) holder).recyclerView.setPadding(0, 0, 0, 0);
                    } else {
                        int padding = ScreenUtil.dip2px(mContext, 14f);
                        ((ServiceViewHolder) holder).recyclerView.setPadding(0, padding, 0, padding);
                    }
                    ((ServiceViewHolder) holder).serviceAdapter.notifyDataChanged(models);
                } else if (holder instanceof DataViewHolder) {
                    List<HomeDataCardModel> models = (List<HomeDataCardModel>) blockData.getBlockData();
                    ((DataViewHolder) holder).bindData(models);
                } else if (holder instanceof AdviceViewHolder) {
                    MchtAdviceModel adviceModel = (MchtAdviceModel) blockData.getBlockData();
                    ((AdviceViewHolder) holder).bindAdvice(adviceModel);
                } else if (holder instanceof BannerViewHolder) {
                    BannerConfig bannerConfig = (BannerConfig)blockData.getBlockData();
                    ((BannerViewHolder) holder).bindBanner(bannerConfig);
                }
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Clears the listener and the remembered holders after detach. Later calls to
        // setRefreshable, startRefresh, stopRefresh or onHiddenChanged then skip the header and
        // banner.
        mListener = null;
        mHeaderViewHolder = null;
        mBannerViewHolder = null;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // When the header comes back on screen, the notice is refocused so its marquee scrolls,
        // and the refresh animation restarts if a refresh is still running.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).focusNotify();
            ((HeaderViewHolder) holder).resumeRefreshAnim();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

        // Banner looping stops when the banner leaves the window. In this class it is started
        // again only through onHiddenChanged(false).
        if (holder instanceof BannerViewHolder){
            ((BannerViewHolder) holder).setLooping(false);
        }
    }

    /**
     * Replaces every advice block, not only the first, and notifies each position it changes. With
     * a null list nothing happens.
     */
    public void refreshAdvice(HomePresenter.BlockDataWrapper data) {
        int size,i;
        if (mBlockDataList != null) {
            size = mBlockDataList.size();
            for (i=0; i<size; i++) {
                int type = mBlockDataList.get(i).getBlockType();
                if (VIEW_TYPE_ADVICE == type) {
                    mBlockDataList.set(i, data);
                    notifyItemChanged(i);
                }
            }
        }
    }
    public void setListener(HomeOperateListener listener) {
        this.mListener = listener;
    }

    /**
     * One callback per user action across all holders. Each holder checks that a listener is set
     * before calling it, except the header buttons.
     */
    public interface HomeOperateListener {
        void onClickAdvice();

        void onClickNextAdvice();

        void onClickService(int serviceId);

        void onClickData(int indicatorIndex);

        void onClickNotify();

        void onClickHeaderBtn(String btnUrl);

        void onRefresh();

        void onClickBanner(int bannerIndex);
    }


    /**
     * Like startRefresh and stopRefresh, this is skipped when no header holder exists yet or the
     * adapter has been detached.
     */
    public void setRefreshable(boolean refreshable) {
        if (mHeaderViewHolder != null) {
            mHeaderViewHolder.pullDownRefresh.setEnable(refreshable);
        }
    }

    public void startRefresh() {
        if (mHeaderViewHolder != null) {
            mHeaderViewHolder.setRefreshing(true);
        }
    }

    public void stopRefresh() {
        if (mHeaderViewHolder != null) {
             mHeaderViewHolder.setRefreshing(false);
        }
    }

    /**
     * Hiding stops the banner loop. Showing restarts it and refocuses the notice so its marquee
     * scrolls again.
     */
    public void onHiddenChanged(boolean hidden) {
        setBannerLoop(!hidden);
        if (!hidden && mHeaderViewHolder != null) {
            mHeaderViewHolder.focusNotify();
        }
    }

    /**
     * 设置banner轮播状态
     * @param loop true : 开始轮播 | false : 停止轮播
     */
    private void setBannerLoop(boolean loop) {
        // Does nothing when no banner holder has been created.
        if (mBannerViewHolder != null) {
            mBannerViewHolder.setLooping(loop);
        }
    }

    /**
     * Owns the pull-to-refresh view, the scrolling notice and the row of header buttons; its
     * constructor needs mRecyclerView to be set already.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pull_down_refresh)
        PullDownRefreshView pullDownRefresh;

        @BindView(R.id.home_tv_notify)
        MarqueeTextView homeTvNotify;

        @BindView(R.id.home_ll_notify)
        RelativeLayout homeLlNotify;

        @BindView(R.id.ll_home_header_btns)
        LinearLayout llHeadBtns;

        public HeaderViewHolder(View headerView) {
            super(headerView);

            ButterKnife.bind(this, headerView);

            // Registers the refresh view as the list's change listener. This dereferences
            // mRecyclerView, so the holder can only be built after attach.
            mRecyclerView.setChangeListener(pullDownRefresh);
            pullDownRefresh.setOnRefreshListener(this::onPullRefresh);
            pullDownRefresh.setAnimListener(new PullDownRefreshView.OnTransitionAnimListener() {

                @Override
                public void onAnimStart() {

                }

                @Override
                public void onAnimEnd() {
                    // Flushes only when an update is pending and the RecyclerView is not computing
                    // a layout, because notifying during layout makes RecyclerView throw. If a
                    // layout is in progress the flag stays set for the next animation end.
                    if (needsNotify && !mRecyclerView.isComputingLayout()) {
                        notifyDataSetChanged();
                        needsNotify = false;
                    }
                }
            });
        }

        private void onPullRefresh() {
            if (mListener != null) {
                mListener.onRefresh();
            }
        }

        @OnClick(R.id.home_ll_notify)
        public void onClickNotify() {
            if (mListener != null) {
                mListener.onClickNotify();
            }
        }

        public void bindHeader(HomeAppConfigModel configModel) {
            if (configModel != null) {
                NotifyMsgModel notifyMsgModel = configModel.getPageNotify();
                // The notice shows only when it exists, is marked displayable and has content. In
                // that case the refresh view's origin height grows from 115dp to 174dp (115 + 59)
                // to make room for the notice row.
                if (notifyMsgModel != null && notifyMsgModel.isDisplayable() && notifyMsgModel.getContent() != null) {
                    // 如果有预警文案则显示并获取焦点进行滚动
                    homeLlNotify.setVisibility(View.VISIBLE);
                    homeTvNotify.setMarqueeText(notifyMsgModel.getContent());
                    focusNotify();
                    pullDownRefresh.setOriginHeight(ScreenUtil.dip2px(mContext, 115f + 59f));
                } else {
                    pullDownRefresh.setOriginHeight(ScreenUtil.dip2px(mContext, 115f));
                    homeLlNotify.setVisibility(View.GONE);
                }

                List<HomeAppConfigModel.HomeHeadBtnModel> createOrderBtnModel = configModel.getHomeHeadBtnModels();

                if (createOrderBtnModel != null) {
                    // Buttons are rebuilt from scratch on each bind so repeated binds do not stack
                    // duplicates. A null list leaves the existing buttons in place.
                    llHeadBtns.removeAllViews();
                    for (int i = 0; i < createOrderBtnModel.size(); i++) {
                        HomeAppConfigModel.HomeHeadBtnModel headBtnModel = createOrderBtnModel.get(i);
                        LinearLayout headBtn = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_home_header_btn, null);
                        SimpleDraweeView iconBtn = (SimpleDraweeView) headBtn.findViewById(R.id.sdv_btn_icon);
                        // A remote icon URL takes priority; when the URL is empty, the local
                        // resource id is used.
                        if (TextUtils.isEmpty(headBtnModel.getBtnIconUrl())) {
                            iconBtn.setImageResource(headBtnModel.getBtnIconId());
                        } else {
                            iconBtn.setImageURI(Uri.parse(headBtnModel.getBtnIconUrl()));
                        }

                        TextView tvHead = (TextView) headBtn.findViewById(R.id.tv_btn_name);
                        tvHead.setText(headBtnModel.getBtnText());
                        headBtn.setOnClickListener(view -> onHeaderBtnClick(headBtnModel, view));
                        // A weight of 1 on each button splits the row equally, so three buttons
                        // get a third of the width each.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.weight = 1;
                        layoutParams.gravity = Gravity.CENTER;
                        headBtn.setLayoutParams(layoutParams);
                        llHeadBtns.addView(headBtn);
                    }
                }
            }
        }

        public void focusNotify() {
            homeTvNotify.requestFocus();
        }

        private void onHeaderBtnClick(HomeAppConfigModel.HomeHeadBtnModel model, View view) {
            // Passes the click URL of the model captured when this button was built.
            mListener.onClickHeaderBtn(model.getBtnClickUrl());
        }

        public void resumeRefreshAnim() {
            // Restarts the animation only while a refresh is in progress, so an idle header stays
            // still.
            if (pullDownRefresh.isRefreshing()) {
                pullDownRefresh.startRefreshAnim();
            }
        }

        public void setRefreshing(boolean isRefreshing) {
            pullDownRefresh.setRefreshing(isRefreshing);
        }
    }

    /**
     * Shows the services as a four-column grid. The item view is the grid itself, and clicks are
     * passed on as service ids.
     */
    class ServiceViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        MchtServiceAdapter serviceAdapter;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView;
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Four columns: eight services fill two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setBackgroundResource(R.color.palette_white);
            recyclerView.setHasFixedSize(true);

            // The inner adapter is created once per holder; later binds only pass it a new list
            // through notifyDataChanged.
            serviceAdapter = new MchtServiceAdapter(itemView.getContext());
            serviceAdapter.setClickListener(this::onServiceClick);
            recyclerView.setAdapter(serviceAdapter);
        }

        private void onServiceClick(int serviceId, View view) {
            if (mListener != null) {
                mListener.onClickService(serviceId);
            }
        }
    }

    /**
     * Shows statistic cards in a horizontal pager, with a row of dots that follows the selected
     * page.
     */
    class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rvp_statistics_data)
        RecycleViewPager vpStatisticsData;

        @BindView(R.id.ll_data_indicator)
        LinearLayout llDataIndicator;

        private HomeDataAdapter dataAdapter;

        /**
         * Tracks whether indicator dots are shown; it becomes false after a bind with one card or
         * none.
         */
        private boolean indicatorVisible = true;

        public DataViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            dataAdapter = new HomeDataAdapter(mContext);
            dataAdapter.setItemClickListener(this::onDataClick);

            vpStatisticsData.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            vpStatisticsData.setItemAnimator(new ScaleInTopAnimator(new DecelerateInterpolator()));
            vpStatisticsData.setHasFixedSize(true);
            vpStatisticsData.setAdapter(dataAdapter);
            vpStatisticsData.setOnPageChangeListener(new RecycleViewPager.DefaultPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Each page change is logged as a card-slide event before the dots are
                    // updated.
                    super.onPageSelected(position);
                    // 卡片滑动次数
                    NearStatistic.onSdkEvent(mContext, "CARD_SLID_COUNT");
                    selectPage(position);
                }
            });

        }

        private void onDataClick(int indicatorIndex) {
            if (mListener != null) {
                mListener.onClickData(indicatorIndex);
            }
        }

        private void selectPage(int position) {
            updateIndicator(position);
        }

        /**
         * Marks only the dot at indicatorIndex as selected. An index past the last child selects
         * none.
         */
        private void updateIndicator(int indicatorIndex) {
            int size = llDataIndicator.getChildCount();
            for (int k = 0; k < size; k++) {
                View childAtIndex = llDataIndicator.getChildAt(k);
                if (k == indicatorIndex) {
                    childAtIndex.setSelected(true);
                } else {
                    childAtIndex.setSelected(false);
                }
            }
        }

        /**
         * mCardModels must not be null, because its size is read. Every bind scrolls back to the
         * first card.
         */
        public void bindData(List<HomeDataCardModel> mCardModels) {
            dataAdapter.setData(mCardModels);
            vpStatisticsData.smoothScrollToPosition(0);
            // With more than one card, one dot is built per card. With one card or none, the dots
            // are removed and the pager is widened by 6dp on each side through negative padding.
            if (mCardModels.size() > 1) {
                // 根据数据源添加card指示器
                indicatorVisible = true;
                vpStatisticsData.setPadding(0, 0, 0, 0);
                buildIndicators(mCardModels.size());
            } else {
                indicatorVisible = false;
                llDataIndicator.removeAllViews();
                int hPadding = ScreenUtil.dip2px(mContext, 6f);
                vpStatisticsData.setPadding(-hPadding, 0, -hPadding, 0);
            }
        }

        /**
         * Dots are 8dp squares with 3dp side margins, drawn with a selector so that setSelected
         * changes their look. The first dot starts selected, matching the scroll to position 0.
         */
        private void buildIndicators(int count) {
            llDataIndicator.removeAllViews();
            int radius = ScreenUtil.dip2px(this.itemView.getContext(), 8f);
            int padding = ScreenUtil.dip2px(this.itemView.getContext(), 3f);
            for (int k = 0; k < count; k++) {
                ImageView imageView = new ImageView(this.itemView.getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(radius, radius);
                layoutParams.setMargins(padding, 0, padding, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundResource(R.drawable.banner_indicator_selector);

                if (k == 0) {
                    imageView.setSelected(true);
                }

                llDataIndicator.addView(imageView);
            }

            llDataIndicator.setVisibility(View.VISIBLE);
        }

        public boolean isShowIndicator() {
            return indicatorVisible;
        }
    }

    class AdviceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_advice_tag)
        ModuleTagView ivAdviceTag;

        @BindView(R.id.tv_advice_title)
        BoldTextView tvAdviceTitle;

        @BindView(R.id.tv_advice_content)
        TextView tvAdviceContent;

        @BindView(R.id.btn_operate)
        TextView btnOperate;

        @BindView(R.id.shadow_operate)
        ShadowLayout shadowLayout;

        @BindView(R.id.tv_next_tip)
        TextView tvNextTip;

        public AdviceViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Each text updates only for a non-empty value, so an empty title, description or button
         * label keeps whatever the recycled view showed before.
         */
        public void bindAdvice(MchtAdviceModel model) {
            String color = model.getColor();
            String title = model.getTitle();
            String desc = model.getDesc();
            String button = model.getButton();

            // The tag, button and shadow colors change only for a non-empty value containing "#".
            // Color.parseColor throws IllegalArgumentException on anything it cannot read; such a
            // color is skipped.
            if (!TextUtils.isEmpty(color) && color.contains("#")) {
              try {
                ivAdviceTag.setColor(color);

                GradientDrawable bg = new GradientDrawable();
                bg.setColor(Color.parseColor(color));
                float radius = mContext.getResources().getDimension(R.dimen.cyrabex_button_radius);
                bg.setCornerRadius(radius);
                ResourceUtil.setViewDrawable(btnOperate, bg);

                // Replacing '#' with '#20' puts an alpha byte in front: '#FF8800' becomes
                // '#20FF8800', the same color at alpha 0x20, about 12.5% opaque. A color already
                // in #AARRGGBB form becomes ten hex digits, which parseColor rejects, and the
                // catch skips the shadow.
                String shadowColor = color.replace("#", "#20");
                int shadowDy = ScreenUtil.dip2px(mContext, 2);
                int shadowRadius = ScreenUtil.dip2px(mContext, 1);
                shadowLayout.setShadowColor(Color.parseColor(shadowColor));
                shadowLayout.setShadowRadius(shadowRadius);
                shadowLayout.setDy(shadowDy);
                shadowLayout.invalidateShadow();
              } catch (IllegalArgumentException e) {
                // Unreadable color: keep the previous colors.
              }
            }

            if (!TextUtils.isEmpty(title)) {
                tvAdviceTitle.setText(model.getTitle());
            }
            if (!TextUtils.isEmpty(desc)) {
                // The description is parsed as HTML, so tags in it format the displayed text.
                tvAdviceContent.setText(Html.fromHtml(model.getDesc()));
            }
            if (!TextUtils.isEmpty(button)) {
                btnOperate.setText(model.getButton());
            }
        }

        @OnClick(R.id.btn_operate)
        public void clickAdvice() {
            if (mListener != null) {
                mListener.onClickAdvice();
            }
        }

        @OnClick(R.id.tv_next_tip)
        public void clickNextAdvice() {
            if (mListener != null) {
                mListener.onClickNextAdvice();
            }
        }
    }

    /**
     * Shows an optional titled row above an endlessly looping image pager; clicks report the
     * banner's index.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_banner_tag)
        ModuleTagView ivBannerTag;
        @BindView(R.id.tv_banner_title)
        BoldTextView tvBannerTitle;
        @BindView(R.id.home_vp_banner)
        InfinityLoopViewPager homeVpBanner;
        @BindView(R.id.banner_rl_title)
        View vTitle;

        BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void onBannerClick(int position, View view) {
            if (mListener != null) {
                mListener.onClickBanner(position);
            }
        }

        void bindBanner(BannerConfig config) {
            String title = config.getBannerTitle();
            // An empty title hides the whole title row, tag included; a non-empty one also
            // recolors the tag.
            if (TextUtils.isEmpty(title)) {
                vTitle.setVisibility(View.GONE);
            } else {
                vTitle.setVisibility(View.VISIBLE);
                tvBannerTitle.setText(title);
                ivBannerTag.setColor(config.getBannerTitleColor());
            }

            // The pager gets a fixed ratio of 4 on every bind, whatever the config holds.
            homeVpBanner.setRatio(4.0f);
            // Images are set only when getBannerList is non-null, although the URLs come from
            // getBannerImgUrls. A null list leaves the previous images in place.
            if (config.getBannerList() != null) {
                homeVpBanner.setUrls(config.getBannerImgUrls(), this::onBannerClick);
            }
        }

        /**
         * Called with false when the banner leaves the window, and with the inverse of the hidden
         * flag from onHiddenChanged.
         */
        void setLooping(boolean loop){
            if (loop){
                homeVpBanner.startLoop();
            }else {
                homeVpBanner.stopLoop();
            }
        }
    }
}

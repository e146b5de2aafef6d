/*
 * Shows the price options and service descriptions for the member payment screen as two lists,
 * plus a hint line, and passes price taps and back presses to an injected presenter. onAttach
 * injects the presenter and hands it this view and the host activity, onCreateView binds the
 * views, and onActivityCreated then calls presenter.init; the render methods put the presenter's
 * data on screen. Each list's adapter is built once per view from the first list it receives and
 * dropped in onDestroyView. Price rows report taps only from their price value text, which the
 * fragment turns back into the tapped model.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayModel;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModel;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollListView;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

import java.util.List;

public class OldMemberPayFragment extends BaseFragment<OldMemberPayPresenter> implements OldMemberPayView {

    @BindView(R.id.lv_member_pay_info)
    public NoScrollListView lvMemberPayInfo;

    @BindView(R.id.tv_member_pay_everyday_price_hint)
    public BoldTextView tvMemberPayEverydayPriceHint;

    @BindView(R.id.lv_member_pay_service_des)
    public NoScrollListView lvMemberPayServiceDes;

    /**
     * Null until the first renderPriceInfoList call after a view is created; that null check
     * decides whether a list gets attached.
     */
    public PriceListAdapter priceAdapter;

    public DescriptionAdapter descriptionAdapter;

    public static OldMemberPayFragment createFragment() {
        return new OldMemberPayFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach has injected the presenter and onCreateView has bound the views, so
        // data pushed back from init can reach the lists and hint.
        presenter.init();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            // Injection and listener setup run only with a non-null activity; the host must
            // implement InteractionListener or the cast throws ClassCastException.
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_member_pay_old, container, false);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both adapters lets the next view's render calls build fresh ones; otherwise the
        // null checks would skip setAdapter and the new list views would stay empty.
        priceAdapter = null;
        descriptionAdapter = null;
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        // Back is always passed to the presenter and reported as handled.
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        // The toolbar arrow takes the same path as the back key.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackNavClicked);
        appBar.setTitle(getString(R.string.member_pay_title));
        appBar.setShowRight(false);
    }

    private void onBackNavClicked(View view) {
        presenter.handleBack();
    }

    @Override
    public void renderDescriptionList(List<OldMemberPayModel.DescriptionModel> data) {
        // The adapter is built only on the first call for each view. Later calls with another list
        // while that view lives are ignored, so the first list stays on screen.
        if (descriptionAdapter == null) {
            descriptionAdapter = new DescriptionAdapter(data, getContext());
            lvMemberPayServiceDes.setAdapter(descriptionAdapter);
        }
    }

    @Override
    public void renderHint(String title) {
        // Skips the update if the hint view isn't bound.
        if (tvMemberPayEverydayPriceHint != null) {
            tvMemberPayEverydayPriceHint.setText(title);
        }
    }

    @Override
    public void renderPriceInfoList(List<OldMemberPayPriceModel> data) {
        // Same first-list rule as renderDescriptionList: a later list leaves this adapter and its
        // click lambda on the first one.
        if (priceAdapter == null) {
            priceAdapter = new PriceListAdapter(data, getContext());
            // The lambda holds this same data list, so a tapped position indexes the list the rows
            // were drawn from.
            priceAdapter.setItemClickListener((view, position) -> onPriceItemClicked(data, view, position));
            lvMemberPayInfo.setAdapter(priceAdapter);
        }
    }

    private void onPriceItemClicked(List<OldMemberPayPriceModel> data, View view, int position) {
        // A position outside the list is logged rather than thrown, so an out-of-range tap doesn't
        // crash the screen.
        try {
            presenter.clickPriceItem(data.get(position));
        } catch (IndexOutOfBoundsException e) {
            NearLogger.log(e);
        }
    }

    /**
     * Draws one row per price model; the list must not be null, as getCount calls size on it.
     */
    public static class PriceListAdapter extends BaseAdapter {

        public List<OldMemberPayPriceModel> prices;
        public Context context;
        public ItemClickListener itemClickListener;

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public PriceListAdapter(List<OldMemberPayPriceModel> prices, Context context) {
            this.prices = prices;
            this.context = context;
        }

        @Override
        public int getCount() {
            return prices.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself as an Integer, not the model; code wanting the model
            // reads prices directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated fresh on each call and convertView is not reused, so the
            // visibility choices below start from the layout's defaults every time.
            convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_member_pay_price_info, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            OldMemberPayPriceModel model = prices.get(position);

            // The advice label shows only for a note with text: a null or empty note hides it,
            // while a note such as "Best value" makes it visible with that text.
            if (!TextUtils.isEmpty(model.getAdviceNote())) {
                viewHolder.tvVhMemberPayAdviceIcon.setVisibility(View.VISIBLE);
                viewHolder.tvVhMemberPayAdviceIcon.setText(model.getAdviceNote());
            } else {
                viewHolder.tvVhMemberPayAdviceIcon.setVisibility(View.GONE);
            }

            viewHolder.tvVhMemberPayPriceTitle.setText(model.getPriceTitle());
            viewHolder.tvVhMemberPayPriceSubtitle.setText(model.getPriceSubTitle());

            // The price value string is read as HTML, so markup in it is rendered as styled text
            // rather than shown literally.
            Spanned htmlValue = Html.fromHtml(model.getPriceValueHtmlStr());

            viewHolder.tvVhMemberPayPriceValue.setText(htmlValue);

            // Only the price value text takes taps, and only when a listener was set before this
            // row was drawn; the row's position is captured for the callback.
            if (itemClickListener != null) {
                viewHolder.tvVhMemberPayPriceValue.setOnClickListener(view -> dispatchItemClick(position, view));
            }

            return convertView;
        }

        private void dispatchItemClick(int position, View view) {
            itemClickListener.onClick(view, position);
        }

        /**
         * Inner class, so each holder belongs to an adapter instance; its fields are filled by
         * ButterKnife.bind in the constructor.
         */
        public class ViewHolder {
            @BindView(R.id.tv_vh_member_pay_advice_icon)
            public TextView tvVhMemberPayAdviceIcon;

            @BindView(R.id.tv_vh_member_pay_price_title)
            public TextView tvVhMemberPayPriceTitle;

            @BindView(R.id.ll_vh_member_pay)
            public LinearLayout llVhMemberPay;

            @BindView(R.id.tv_vh_member_pay_price_subtitle)
            public TextView tvVhMemberPayPriceSubtitle;

            @BindView(R.id.tv_vh_member_pay_price_value)
            public TextView tvVhMemberPayPriceValue;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }

        public interface ItemClickListener {
            /**
             * Receives the tapped view and the row's position in the adapter's list.
             */
            void onClick(View view, int position);
        }

    }

    /**
     * Draws one row per description model with an optional title and body; the list must not be
     * null.
     */
    public static class DescriptionAdapter extends BaseAdapter {

        public List<OldMemberPayModel.DescriptionModel> descriptions;
        public Context context;

        public DescriptionAdapter(List<OldMemberPayModel.DescriptionModel> descriptions, Context context) {
            this.descriptions = descriptions;
            this.context = context;
        }

        @Override
        public int getCount() {
            return descriptions.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_member_pay_service_des, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            OldMemberPayModel.DescriptionModel descriptionModel = descriptions.get(position);

            // A null or empty description hides its text view; the title below follows the same
            // rule, so a model with only a title shows a single line.
            if (TextUtils.isEmpty(descriptionModel.getDescription())) {
                viewHolder.tvVhMemberPayDesDescription.setVisibility(View.GONE);
            } else {
                viewHolder.tvVhMemberPayDesDescription.setText(descriptionModel.getDescription());
            }

            if (TextUtils.isEmpty(descriptionModel.getTitle())) {
                viewHolder.tvVhMemberPayDesTitle.setVisibility(View.GONE);
            } else {
                viewHolder.tvVhMemberPayDesTitle.setText(descriptionModel.getTitle());
            }

            return convertView;
        }

        public class ViewHolder {

            @BindView(R.id.tv_vh_member_pay_des_title)
            public TextView tvVhMemberPayDesTitle;

            @BindView(R.id.tv_vh_member_pay_des_description)
            public TextView tvVhMemberPayDesDescription;

            public ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }

}

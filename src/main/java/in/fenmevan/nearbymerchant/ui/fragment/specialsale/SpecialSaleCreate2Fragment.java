package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSalePreOrDetailActivity;
import in.fenmevan.nearbymerchant.widget.SeekBarCustom;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Second step of a special sale: how many days, from the sale's start, a bought item can be
 * redeemed, then the preview.
 */
public class SpecialSaleCreate2Fragment extends BaseFragment implements SeekBarCustom.OnSeekBarChanged {
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @BindView(R.id.seek_bar_redeem_days)
    public SeekBarCustom seekBar;
    @BindView(R.id.tv_redeem_days)
    public TextView tvRedeemDays;
    @BindView(R.id.tv_redeem_duration)
    public TextView tvRedeemDuration;
    @BindView(R.id.tv_max_days)
    public TextView tvMaxDays;
    @BindView(R.id.tv_redeem_time)
    public TextView tvRedeemTime;
    @BindView(R.id.tv_special_sale_rules)
    public TextView tvRules;

    public SpecialSaleModel sale;
    public int chosenDays;

    public static SpecialSaleCreate2Fragment newInstance(SpecialSaleModel sale, Date serverTime, int maxRedeemDays, List<String> rules) {
        SpecialSaleCreate2Fragment fragment = new SpecialSaleCreate2Fragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CreateEntry.STATUS_MODEL, sale);
        bundle.putSerializable(CreateEntry.SERVER_TIME, serverTime);
        bundle.putInt(CreateEntry.MAX_EXPIRE_DAYS, maxRedeemDays);
        bundle.putStringArrayList(CreateEntry.RULES, rules == null ? null : new ArrayList<>(rules));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_sale_create2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.special_sale_create_title));
    }

    public void initView() {
        Bundle args = getArguments();
        sale = args.getParcelable(CreateEntry.STATUS_MODEL);
        int maxDays = Math.max(1, args.getInt(CreateEntry.MAX_EXPIRE_DAYS, 1));
        List<String> rules = args.getStringArrayList(CreateEntry.RULES);
        if (rules != null) {
            tvRules.setText(TextUtils.join("\n", rules));
        }
        tvMaxDays.setText(String.valueOf(maxDays));
        seekBar.setMinValue(1);
        seekBar.setMaxValue(maxDays);
        // Starts from the valid days chosen on the first page (first and last day counted).
        int days = TextUtils.isEmpty(sale.getStart_time()) ? maxDays : (int) DateUtil.getDaysOfDates(
                sale.getStart_time().substring(0, 10), sale.getEnd_time().substring(0, 10), "yyyy-MM-dd") + 1;
        seekBar.setCurrentValue(days);
        seekBar.setChangedListener(this);
        // Editing keeps the sale's own redeem period (SpecialSaleEdit2Fragment shows it).
        if (isFromCreate() == SpecialSalePreOrDetailActivity.FROM_CREATE) {
            chooseDays(days);
        }
    }

    /**
     * The redeem period runs the chosen number of days: when creating, from the sale's start; when
     * editing, from the sale's own redeem start.
     */
    public final void chooseDays(int days) {
        boolean create = isFromCreate() == SpecialSalePreOrDetailActivity.FROM_CREATE;
        String start = create ? sale.getStart_time() : sale.getRedeem_start_time();
        if (TextUtils.isEmpty(start)) {
            return;
        }
        // The last day (the first counts as one) ends at the sale's closing hour, or its redeem
        // closing hour when editing.
        String end = DateUtil.longToStr(DateUtil.getNextDayLong(start, days - 1, TIME_PATTERN), "yyyy-MM-dd")
                + (create ? sale.getEnd_time() : sale.getRedeem_end_time()).substring(10);
        sale.setRedeem_start_time(start);
        sale.setRedeem_end_time(end);
        setChosenDays(days, DateUtil.transferFormat(start, TIME_PATTERN, "yyyy-MM-dd"), DateUtil.transferFormat(end, TIME_PATTERN, "yyyy-MM-dd"));
        setRedeemTime(DateUtil.transferFormat(start, TIME_PATTERN, "HH:mm"), DateUtil.transferFormat(end, TIME_PATTERN, "HH:mm"));
    }

    public void setChosenDays(int days, String startDate, String endDate) {
        chosenDays = days;
        tvRedeemDays.setText(String.valueOf(days));
        tvRedeemDuration.setText(startDate + " ~ " + endDate);
    }

    public void setRedeemTime(String startTime, String endTime) {
        tvRedeemTime.setText(startTime + " - " + endTime);
    }

    /**
     * Which flow opened the preview: SpecialSalePreOrDetailActivity.FROM_CREATE here.
     */
    public int isFromCreate() {
        return SpecialSalePreOrDetailActivity.FROM_CREATE;
    }

    @OnClick(R.id.btn_special_sale_preview)
    public void clickPreview() {
        // For the form's screen, which closes when the preview returns done (back to the list).
        getActivity().startActivityForResult(SpecialSalePreOrDetailActivity.getCallingIntent(getContext(), true, isFromCreate(), sale),
                SpecialSaleCreateActivity.REQ_PREVIEW);
    }

    @Override
    public void onStartTrackingTouch(SeekBarCustom bar) {
    }

    @Override
    public void onProgressChanged(SeekBarCustom bar, int progress) {
        // The bar reports its starting value once, when first drawn; only a move changes the days.
        if (progress != chosenDays) {
            chooseDays(progress);
        }
    }

    @Override
    public void onEndTrackingTouch(SeekBarCustom bar) {
    }

    /**
     * Argument keys; SpecialSaleEdit2Fragment writes the same ones.
     */
    private static final class CreateEntry {
        static final String STATUS_MODEL = "create_model";
        static final String SERVER_TIME = "server_time";
        static final String MAX_EXPIRE_DAYS = "max_expire_days";
        static final String RULES = "rules";
    }
}

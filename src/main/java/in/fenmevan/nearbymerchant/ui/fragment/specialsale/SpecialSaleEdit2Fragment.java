/*
 * Reuses the second create-step screen of SpecialSaleCreate2Fragment to edit an existing special
 * sale taken from a SpecialSaleModel. newInstance packs the model, server time, maximum expiry
 * days, rules and the audit-error flag into the arguments. initView runs the superclass setup
 * first, then reads the flag. Unless the fragment was opened from an audit error, it greys out and
 * locks the redeem-days controls. It then fills the day count, dates and times from the model's
 * redeem start and end.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 特卖审核
 */

public class SpecialSaleEdit2Fragment extends SpecialSaleCreate2Fragment {

    @BindView(R.id.tv_redeem_days_des)
    public TextView tvRedeemDaysDes;

    @BindView(R.id.tv_min_days)
    public TextView tvMinDays;

    /**
     * Read from the arguments in initView, with false as the default.
     */
    public boolean fromAuditError;
    // isFromCreate(): 1 when from audit error, 2 otherwise

    public static SpecialSaleEdit2Fragment newInstance(SpecialSaleModel specialSaleModel, Date serverTime, int maxRedeemDays, List<String> rules, boolean fromAuditError) {
        SpecialSaleEdit2Fragment c2FRagment = new SpecialSaleEdit2Fragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EditEntry.STATUS_MODEL, specialSaleModel);
        bundle.putSerializable(EditEntry.SERVER_TIME, serverTime);
        bundle.putInt(EditEntry.MAX_EXPIRE_DAYS, maxRedeemDays);
        bundle.putStringArrayList(EditEntry.RULES, (ArrayList<String>) rules);
        bundle.putBoolean(EditEntry.FROM_AUDIT_ERROR, fromAuditError);
        c2FRagment.setArguments(bundle);
        return c2FRagment;
    }

    @Override
    public void initView() {
        super.initView();
        fromAuditError = getArguments().getBoolean(EditEntry.FROM_AUDIT_ERROR, false); //从审核失败页跳进来
        // When not opened from an audit error, the seek bar stops taking touches and loses its
        // listener, and the labels turn light gray, so the redeem period can be seen but not
        // changed.
        if (true != fromAuditError) {
            seekBar.setmThumbColor(getResources().getColor(R.color.palette_gray_light));
            seekBar.setmSecondProColor(getResources().getColor(R.color.palette_gray_light));
            seekBar.setmProgressColor(getResources().getColor(R.color.common_background_color));
            seekBar.setTouchable(false);
            seekBar.setChangedListener(null);
            tvRedeemDaysDes.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvRedeemDays.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvRedeemDuration.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvMinDays.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvMaxDays.setTextColor(getResources().getColor(R.color.palette_gray_light));
        }
        SpecialSaleModel specialSaleModel = getArguments().getParcelable(EditEntry.STATUS_MODEL);
        String startTime = specialSaleModel.getRedeem_start_time();
        String endTime = specialSaleModel.getRedeem_end_time();

        // One is added to the day count between the two "yyyy-MM-dd HH:mm:ss" timestamps before it
        // is applied to the seek bar.
        int days = (int) DateUtil.getDaysOfDates(startTime, endTime, "yyyy-MM-dd HH:mm:ss") + 1;
        if (startTime != null && endTime != null) {
            seekBar.setCurrentValue(days);
            // The same timestamps are shown as yyyy-MM-dd dates for the period and HH:mm times for
            // the daily window.
            setChosenDays(days, DateUtil.transferFormat(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"), DateUtil.transferFormat(endTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            setRedeemTime(DateUtil.transferFormat(startTime, "yyyy-MM-dd HH:mm:ss", "HH:mm"), DateUtil.transferFormat(endTime, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        } else {
            showToast(getString(R.string.common_param_error_please_retry));
            getActivity().finish();
        }

    }

    @Override
    public int isFromCreate() {
        if (fromAuditError) {
            return 1;
        }
        return 2;

    }

    /**
     * The argument keys that newInstance writes and initView reads.
     */
    private final class EditEntry {
        static final String STATUS_MODEL = "create_model";
        static final String SERVER_TIME = "server_time";
        static final String MAX_EXPIRE_DAYS = "max_expire_days";
        static final String RULES = "rules";
        static final String FROM_AUDIT_ERROR = "fromAuditError";
    }
}

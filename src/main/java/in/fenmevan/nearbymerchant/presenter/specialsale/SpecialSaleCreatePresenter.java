/*
 * Backs the first step of creating a special sale. It loads limits from the server: maximum
 * discount ratio, maximum redeem days, server time, rule texts and maximum quantity. It validates
 * the form as the user types, tracks the chosen redeem hours and dates, and on confirmation builds
 * a SpecialSaleModel for the second-step fragment. init must run after setView, because it casts
 * the view to BaseFragment to build the upload helper and then starts loadCreateConfig. The config
 * response overwrites defaults held in fields, and chooseRedeemDay and generatePreviewData read
 * those fields, so both rely on the config having arrived.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleCreateConfigEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.SingleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleCreate2Fragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleCreateView;
import in.fenmevan.nearbymerchant.widget.edit.NearEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

public class SpecialSaleCreatePresenter extends BasePresenter {

    /**
     * Fallback redeem window of 05:00 to 22:59, used by getRedeemStartTime and getRedeemEndTime
     * when no time was chosen.
     */
    public static final int DEFAULT_START_HOUR = 5;
    public static final int DEFAULT_START_MIN = 0;
    public static final int DEFAULT_END_HOUR = 22;
    public static final int DEFAULT_END_MIN = 59;
    public SpecialSaleCreateView view;
    public MemberNotifyRepo repo;
    public Context context;
    public UploadImageHelper uploadHelper;
    /**
     * Default used until the create config arrives; loadCreateConfig replaces it and maxRedeemDays
     * with server values.
     */
    public float discountRatio = 0.7F;
    /**
     * Dates are "yyyy-MM-dd" strings set by chooseRedeemDay; times are "HH:mm" strings set by
     * chooseRedeemTime or filled with defaults on first read.
     */
    public String validateStartDate;
    public String validateEndDate;
    public String validateStartTime;
    public String validateEndTime;
    public int maxRedeemDays = 14;
    public ExecutorTransformer transformer;
    /**
     * Null until the config loads; chooseRedeemDay dereferences it, so day selection needs a
     * loaded config.
     */
    public Date serverTime = null;
    public List<String> createRules;

    @Inject
    public SpecialSaleCreatePresenter(Context context, MemberNotifyRepo repo, ExecutorTransformer transformer) {
        this.context = context;
        this.repo = repo;
        this.transformer = transformer;
    }

    public Interaction interaction;

    @Override
    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    public void setView(SpecialSaleCreateView view) {
        this.view = view;
    }

    /**
     * Holds "1" through maxRedeemDays as strings and is rebuilt on each config load; indexes into
     * it come from the day picker.
     */
    public ArrayList<String> validateDayList = new ArrayList<>();

    public void init(Bundle bundle, CommonUploadImageView uploadImageView) {
        NearStatistic.onSdkEvent(context, "NOTIFY_SALE_CREATE_COUNT");
        SingleUploadHelperBuilder builder = new SingleUploadHelperBuilder();
        builder.setUploadImageView(uploadImageView)
                .takePhotoWithCrop(true);
        // The upload helper needs a fragment host, so view must already be set and must be a
        // BaseFragment.
        uploadHelper = builder.build((BaseFragment) view);
        uploadHelper.subscribe(new UploadImageHelper.UploadSubscriber() {
            @Override
            public void onDelete(String deletedUrl) {
                // Deleting or finishing an upload changes whether the form is complete, so the
                // preview button state is recomputed from the view's full validation, where an
                // empty result means valid.
                view.setPreBtnState(TextUtils.isEmpty(view.validateForm()));
            }

            @Override
            public void onClickAdd(String url) {

            }

            @Override
            public void onUploadSuccess() {
                view.setPreBtnState(TextUtils.isEmpty(view.validateForm()));
            }
        });
        loadCreateConfig();
    }

    private String validateText(CharSequence goodsTitle,
                                CharSequence actDesc,
                                CharSequence originPrice,
                                CharSequence discountPrice,
                                CharSequence goodsCount) {
        // Adapts the combined text streams to performValidateForm, passing "" for the day count.
        return performValidateForm(goodsTitle.toString(), actDesc.toString(), originPrice.toString(), discountPrice.toString(), goodsCount.toString(), "");
    }

    public void addEditListener(EditText etGoodsTitle,
                                EditText etActDesc,
                                NearEditText etOriginPrice,
                                NearEditText etDisCountPrice,
                                EditText etGoodsCount,
                                EditText etGoodsDays) {
        // combineLatest emits only after each of the five sources has emitted, and skip(1) drops
        // the value each field emits on subscription. So the button state is first updated once
        // all five fields have been edited, and after that any edit revalidates the whole form.
        addSubscription(
                Observable.combineLatest(
                        RxTextView.textChanges(etGoodsTitle).skip(1),
                        RxTextView.textChanges(etActDesc).skip(1),
                        RxTextView.textChanges(etOriginPrice).skip(1),
                        RxTextView.textChanges(etDisCountPrice).skip(1),
                        RxTextView.textChanges(etGoodsCount).skip(1),
                        this::validateText)
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String form) {
                                view.setPreBtnState(TextUtils.isEmpty(form));
                            }
                        })
        );
    }

    public final void loadCreateConfig() {
        view.showLoading();
        addSubscription(
                repo.getSsCreateConfig()
                        .compose(transformer.transformer())
                        .subscribe(new DefaultSubscriber<SpecialSaleCreateConfigEntity>(context) {
                            @Override
                            public void onNext(SpecialSaleCreateConfigEntity createConfigEntity) {
                                super.onNext(createConfigEntity);
                                // Server values replace the defaults; for example, a
                                // max_expire_days of 3 turns the day list into "1", "2", "3".
                                discountRatio = createConfigEntity.getMax_dicount();
                                maxRedeemDays = createConfigEntity.getMax_expire_days();
                                // Cleared first so a repeated load does not append a second run of
                                // days.
                                validateDayList.clear();
                                for (int day = 1; day <= maxRedeemDays; day++) {
                                    validateDayList.add(String.valueOf(day));
                                }
                                // The timestamp is multiplied by 1000L, in long arithmetic,
                                // treating it as seconds and converting it to milliseconds before
                                // the date is built.
                                serverTime = DateUtil.longToDate(createConfigEntity.getTimestamp() * 1000L);
                                createRules = createConfigEntity.getRule_descr();
                                final int maxCount = createConfigEntity.getSale_max_count();
                                // Passes the raw maximum for input limiting, plus a rule text
                                // formatted from the same number.
                                view.setMaxQuantityCount(maxCount, context.getString(R.string.special_sale_goods_count_rule, maxCount));

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Without the config the form has no limits or server time, so a
                                // failed load shows the error and closes the screen.
                                view.showToast(e.getMessage());
                                interaction.finishActivity();
                            }

                            @Override
                            public void onFinally() {
                                super.onFinally();
                                view.hideLoading();
                            }
                        })
        );
    }

    /**
     * Every check runs and overwrites tip, so when several fields fail, the last failing check's
     * message is returned: goods count beats price ratio, which beats prices, then image, then
     * text. Returns null when all pass. Prices that start with "." or parse to zero count as
     * missing. The description needs at least 20 characters. Image checks run only after init has
     * created the upload helper.
     */
    public String performValidateForm(String goodsTitle,
                                      String actDesc,
                                      String originPrice,
                                      String discountPrice,
                                      String goodsCount,
                                      String goodsDays) {
        String tip = null;
        if (TextUtils.isEmpty(goodsTitle)) {
            tip = context.getString(R.string.special_sale_please_input_goods_name);
        }
        if (TextUtils.isEmpty(actDesc)) {
            tip = context.getString(R.string.special_sale_please_input_desc);
        } else if (actDesc.length() < 20) {
            tip = context.getString(R.string.special_sale_desc_rule);
        }
        if (uploadHelper != null) {
            if (uploadHelper.isImageUploading()) {
                tip = context.getString(R.string.common_image_uploading_please_wait);
            }
            if (TextUtils.isEmpty(getGoodImage())) {
                tip = context.getString(R.string.special_sale_please_choose_goods_pic);
            }
        }
        if (TextUtils.isEmpty(originPrice) || originPrice.startsWith(".")
                || Float.parseFloat(originPrice) == 0F) {
            tip = context.getString(R.string.special_sale_please_input_origin_price);
        }
        if (TextUtils.isEmpty(discountPrice) || discountPrice.startsWith(".")
                || Float.parseFloat(discountPrice) == 0F) {
            tip = context.getString(R.string.special_sale_please_input_discount_price);
        }

        // checkPriceRatio returns "" when it has nothing to report, so only a non-empty result
        // replaces tip.
        final String checkPrice = checkPriceRatio(originPrice, discountPrice);
        if (!TextUtils.isEmpty(checkPrice)) {
            tip = checkPrice;
        }
        // A count of "0" is treated the same as an empty count.
        if (TextUtils.isEmpty(goodsCount) || Integer.parseInt(goodsCount) == 0) {
            tip = context.getString(R.string.special_sale_please_input_goods_count);
        }
        return tip;
    }

    /**
     * errorInfo is the view's own validation result; if it is non-empty, generatePreviewData
     * returns null and no fragment is added.
     */
    public void confirmPreview(String goodsTitle, String actDesc, String originPrice, String disCountPrice, String goodsCount, String saleTel, String errorInfo) {
        final SpecialSaleModel sale = generatePreviewData(goodsTitle, actDesc, originPrice, disCountPrice, goodsCount, saleTel, validateStartTime, validateEndTime, errorInfo);
        if (sale != null) {
            // The next step receives the built model together with the server time, the day limit
            // and the rule texts from the config.
            interaction.addFragment(SpecialSaleCreate2Fragment.newInstance(sale, serverTime, maxRedeemDays, createRules));
        }
    }

    public void checkExample() {
        interaction.startNearActivity(WebActivity.getIntent(context, "http://shortlink.example/sale-example", "", false));
    }

    public void setImage(String url) {
        uploadHelper.loadUrl(url);
    }

    public void chooseRedeemTime(int startHour, int startMin, int endHour, int endMin) {
        // Stores both ends zero-padded; for example, 9, 5, 21, 30 gives "09:05" and "21:30", shown
        // as "09:05~21:30", and then the form is rechecked.
        validateStartTime = formatTimeUnit(startHour) + ":" + formatTimeUnit(startMin);
        validateEndTime = formatTimeUnit(endHour) + ":" + formatTimeUnit(endMin);
        view.setValidateTime(validateStartTime + "~" + validateEndTime);
        view.setPreBtnState(TextUtils.isEmpty(view.validateForm()));
    }

    public String[] getRedeemStartTime() {
        if (TextUtils.isEmpty(validateStartTime)) {
            // The default is stored padded, e.g. "05:00", so the result is {"05", "00"}.
            validateStartTime = formatTimeUnit(DEFAULT_START_HOUR) + ":" + formatTimeUnit(DEFAULT_START_MIN);
        }
        // The default is written back to the field, so later calls and generatePreviewData see the
        // same value.
        return validateStartTime.split(":");
    }

    public String[] getRedeemEndTime() {
        if (TextUtils.isEmpty(validateEndTime)) {
            // Both default parts already have two digits, so no padding is needed to split into
            // {"22", "59"}.
            validateEndTime = DEFAULT_END_HOUR + ":" + DEFAULT_END_MIN;
        }
        return validateEndTime.split(":");
    }

    /**
     * 选择核销天数
     */
    public void chooseRedeemDay(int dayIndex) {
        // dayIndex must lie within validateDayList; index 2 selects "3".
        view.setValidateDays(String.valueOf(validateDayList.get(dayIndex)));

        final Date serverTime = getServerTime();
        final int days = Integer.parseInt(validateDayList.get(dayIndex));

        // Both dates are offsets from the config's server time, not the device clock: the start
        // passes 1 and the end passes the chosen count to DateUtil.getNextDay, and each result is
        // formatted as yyyy-MM-dd.
        validateStartDate = DateUtil.longToStr(DateUtil.getNextDay(serverTime.getTime(), 1, "days"), "yyyy-MM-dd");
        validateEndDate = DateUtil.longToStr(DateUtil.getNextDay(serverTime.getTime(), days, "days"), "yyyy-MM-dd");
        view.setValidateDate(validateStartDate + "~" + validateEndDate);
    }

    public int getMAX_REDEEM_DAYS() {
        return maxRedeemDays;
    }

    public List<String> getValidateDayList() {
        return validateDayList;
    }


    public final String formatTimeUnit(int time) {
        // Pads single digits to two characters: 7 becomes "07", while 12 stays "12".
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    public Date getServerTime() {
        return serverTime;
    }

    public List<String> getCreateRules() {
        return createRules;
    }

    public String getGoodImage() {
        // Needs init to have created uploadHelper; returns the helper's url for the view's upload
        // widget.
        return uploadHelper.getUploadUrl(view.getUploadView());
    }

    @Override
    public void destroy() {
        super.destroy();
        // uploadHelper exists only after init, hence the null check.
        if (uploadHelper != null) {
            uploadHelper.release();
        }
    }

    /**
     * 校验折扣：优惠价超过原价乘以折扣上限时返回提示，否则返回 ""
     */
    public String checkPriceRatio(String ysPrice, String yxPrice) {
        // Example with ratio 0.7: origin 100 and discount 80 gives 80 > 70, so the tip is returned
        // with discountRatio * 10 ("7.0") passed through subZeroAndDot, while a discount of 70
        // passes. The tip is also withheld while view is null.
        if (!TextUtils.isEmpty(ysPrice) && !TextUtils.isEmpty(yxPrice)) {
            if (!ysPrice.startsWith(".") && !yxPrice.startsWith(".")) {
                float origin = Float.parseFloat(ysPrice);
                float discount = Float.parseFloat(yxPrice);
                if (discount > origin * discountRatio && view != null) {
                    return context.getString(R.string.special_sale_discount_least_discount, FormatUtil.subZeroAndDot(String.valueOf(discountRatio * 10)));
                }
            }
        }
        return "";
    }

    public SpecialSaleModel generatePreviewData(String goodsTitle,
                                                String actDesc,
                                                String originPrice,
                                                String disCountPrice,
                                                String goodsCount,
                                                String saleTel, String startDate, String endTime, String errorInfo) {
        // A non-empty errorInfo stops here with a toast, before any model is built.
        if (!TextUtils.isEmpty(errorInfo)) {
            view.showToast(errorInfo);
            return null;
        }

        SpecialSaleModel model = new SpecialSaleModel();
        model.setGoods_title(goodsTitle);
        model.setAct_desc(actDesc);
        model.setGoods_image(getGoodImage());
        model.setOrigin_price(originPrice);
        model.setDiscount_price(disCountPrice);
        // goodsCount must hold a valid integer, since Integer.valueOf throws otherwise.
        model.setQuantity(Integer.valueOf(goodsCount));
        model.setShopPhone(saleTel);
        // Records the config's server time, not the device time, with seconds.
        model.setServer_time(DateUtil.dateToStr(serverTime, "yyyy-MM-dd HH:mm:ss"));
        // The sale runs over the chosen valid days, between the redeem hours (05:00~22:59 unless
        // chosen).
        if (validateStartDate != null) {
            // Joining the split parts restores "HH:mm" and ":00" adds seconds, so the default
            // start becomes the start date followed by "05:00:00". These reads also store the
            // default times if none were chosen.
            model.setStart_time(validateStartDate + " " + TextUtils.join(":", getRedeemStartTime()) + ":00");
            model.setEnd_time(validateEndDate + " " + TextUtils.join(":", getRedeemEndTime()) + ":00");
        }
        // A new sale starts with no buyers; shop name, address and image come from the cached user
        // profile.
        model.setBuyCount(0);
        model.setBuyerAvatars(new ArrayList<String>());
        UserCache cache = UserCache.getInstance(context);
        model.setShopName(cache.getShopName());
        model.setShopAddress(cache.getShopAddress());

        final Uri shopImgUri = cache.getHeadUri();

        // Without a cached head image, the model's shop image url is left unset.
        if (shopImgUri != null) {
            model.setShopImageUrl(shopImgUri.toString());
        }
        return model;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards picker and crop results to the upload helper; init must have run first.
        uploadHelper.handleOnActivityResult(requestCode, resultCode, data);
    }
}

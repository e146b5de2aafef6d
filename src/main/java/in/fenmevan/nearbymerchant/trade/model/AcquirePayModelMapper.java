/*
 * Converts the server's trade-page payment config into a list of AcquirePayModel buttons, one per
 * config entry and in the same order. As a side effect, transfer rewrites the shared preference
 * key string_card_pay_type through the injected SpManager. It uses the Context for fallback
 * palette colors and for the Payme bitmap. Optional scan and qrcode sections become
 * AcquireScanModel and AcquireQrcodeModel children, with QR drawing defaults filled in and then
 * overridden for the payme type.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntity.TradePageConfigBean;
import in.fenmevan.nearbymerchant.utils.CustomQRCode;
import in.fenmevan.nearbymerchant.utils.IdiUtils;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AcquirePayModelMapper {

    private SpManager spManager;
    private Context context;

    /**
     * Dagger injects both dependencies, and AcquirePayModelMapper_Factory calls this constructor.
     */
    @Inject
    public AcquirePayModelMapper(SpManager spManager, Context context) {
        this.spManager = spManager;
        this.context = context;
    }

    /**
     * The config list must not be null, because the for-each loop dereferences it. An empty list
     * yields an empty result, but the stored card pay type is still cleared first, so the stored
     * key always reflects only the latest config.
     */
    public List<AcquirePayModel> transfer(AcquirePayConfigEntity acquirePayConfigEntity) {
        List<TradePageConfigBean> tradePageConfigBeans = acquirePayConfigEntity.getTrade_page_config();
        List<AcquirePayModel> acquirePayModels = new ArrayList<>();
        //支付方式先remove,后添加，保证于每次推回来的一致
        spManager.remove("string_card_pay_type");
        //转化
        for (TradePageConfigBean bean : tradePageConfigBeans) {
            AcquirePayModel model = new AcquirePayModel();
            model.setDisable_home_pname(bean.getDisable_home_pname());
            model.setBusicd(bean.getBusicd());
            // Taken from IdiUtils.generateViewId rather than from the config entry.
            model.setPayId(IdiUtils.generateViewId());
            String ptype = bean.getPtype();
            model.setPayType(ptype);

            // Only these four card-like types are stored. Each match overwrites the key, so the
            // last one wins: for entries card then allinpay the stored value is allinpay. With no
            // match, the key stays removed.
            if ("card".equalsIgnoreCase(ptype) || "card_bea".equalsIgnoreCase(ptype)
                    || "card_fd".equalsIgnoreCase(ptype) || "allinpay".equalsIgnoreCase(ptype)) {
                spManager.save("string_card_pay_type", ptype);
            }

            model.setPayType(ptype);
            model.setPayText(bean.getPname());
            // All four colors share one try block. If any parse fails, for example when
            // non_click_bg_color is null or is not a color string such as #RRGGBB, the catch
            // replaces all four, including those already parsed, with black text, gray disabled
            // text and white backgrounds.
            try {
                model.setPayTextColorResId(Color.parseColor(bean.getFont_color()));
                model.setPayTextColorGrayResId(Color.parseColor(bean.getNon_click_font_color()));
                model.setBgColorNormalResId(Color.parseColor(bean.getBg_color()));
                model.setBgColorGrayResId(Color.parseColor(bean.getNon_click_bg_color()));
            } catch (IllegalArgumentException | NullPointerException e) {
                model.setPayTextColorResId(ResourceUtil.getColor(context.getResources(), R.color.palette_black));
                model.setPayTextColorGrayResId(ResourceUtil.getColor(context.getResources(), R.color.palette_gray));
                model.setBgColorNormalResId(ResourceUtil.getColor(context.getResources(), R.color.palette_white));
                model.setBgColorGrayResId(ResourceUtil.getColor(context.getResources(), R.color.palette_white));
            }
            // Icons stay null when the config string is null or empty.
            if (!TextUtils.isEmpty(bean.getIcon())) {
                model.setPayIconNormal(Uri.parse(bean.getIcon()));
            }
            if (!TextUtils.isEmpty(bean.getNon_click_icon())) {
                model.setPayIconGray(Uri.parse(bean.getNon_click_icon()));
            }

            // Scan and qrcode sections are optional; when a section is absent, the model keeps a
            // null child.
            TradePageConfigBean.ScanBean scanBean = bean.getScan();
            if (scanBean != null) {
                AcquireScanModel scanModel = new AcquireScanModel();
                scanModel.setPageTitle(scanBean.getTitle());
                scanModel.setTipStr(scanBean.getGuide_text());
                if (!TextUtils.isEmpty(scanBean.getGuide_img())) {
                    scanModel.setGuideImageResId(Uri.parse(scanBean.getGuide_img()));
                }
                scanModel.setCreateOrderBusicd(scanBean.getBusicd());
                scanModel.setCreateOrderBusinm(scanBean.getBusinm());
                scanModel.setCancelOrderBusicd(scanBean.getCancel_busicd());
                scanModel.setCancelOrderBusinm(scanBean.getCacnel_businm());
                model.setScanModel(scanModel);
            }

            TradePageConfigBean.QrcodeBean qrcodeBean = bean.getQrcode();
            if (qrcodeBean != null) {
                AcquireQrcodeModel qrcodeModel = new AcquireQrcodeModel();
                qrcodeModel.setPageTitle(qrcodeBean.getTitle());
                qrcodeModel.setTipResId(qrcodeBean.getGuide_text());
                if (!TextUtils.isEmpty(qrcodeBean.getGuide_img())) {// 提示图片可没有
                    qrcodeModel.setGuideImageResId(Uri.parse(qrcodeBean.getGuide_img()));
                }
                if (!TextUtils.isEmpty(qrcodeBean.getIcon())) {// 二维码中心的icon可没有
                    qrcodeModel.setQrcodeIconResId(Uri.parse(qrcodeBean.getIcon()));
                }
                qrcodeModel.setCreateOrderBusicd(qrcodeBean.getBusicd());
                qrcodeModel.setCreateOrderBusinm(qrcodeBean.getBusinm());
                qrcodeModel.setCancelOrderBusicd(qrcodeBean.getCancel_busicd());
                qrcodeModel.setBankIcons(qrcodeBean.getImages());
                qrcodeModel.setCancelOrderBusinm(qrcodeBean.getCacnel_businm());
                // 其他的有默认值
                qrcodeModel.setQrCodeColor(ResourceUtil.getColor(context.getResources(), R.color.palette_black));
                // Together with the black color set just above, these are the drawing defaults for
                // every QR type.
                qrcodeModel.setLocationPointDrawStyle(CustomQRCode.LocationPointDrawStyle.RECT);
                qrcodeModel.setPointDrawStyle(CustomQRCode.PointDrawStyle.RECT);
                // 如果是Payme特殊处理几个值
                if ("payme".equalsIgnoreCase(ptype)) {
                    // Payme entries, matched case-insensitively, override the defaults with Payme
                    // red, a countdown of 120 instead of the int default 0, a bitmap decoded from
                    // ic_payme_qrcode for the lower-right corner, a rounded locator and circular
                    // points.
                    qrcodeModel.setQrCodeColor(ResourceUtil.getColor(context.getResources(), R.color.palette_red_payme));
                    qrcodeModel.setCountDownTime(120);
                    qrcodeModel.setRightBottomImg(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_payme_qrcode));
                    qrcodeModel.setLocationPointDrawStyle(CustomQRCode.LocationPointDrawStyle.ROUND_RECT);
                    qrcodeModel.setPointDrawStyle(CustomQRCode.PointDrawStyle.CIRCLE);
                }
                model.setQrcodeModel(qrcodeModel);
            }
            // Added whether or not it has sub-models, so the output has one model per config
            // entry, in input order.
            acquirePayModels.add(model);
        }
        return acquirePayModels;
    }
}

/*
 * Shows a special sale either as a preview before it is created or as the detail of an existing
 * sale, with the page itself drawn by a child web fragment. Setup runs in order: onAttach injects
 * the presenter and listener manager and links the presenter to this view, onCreateView binds the
 * create button, and onActivityCreated passes the arguments to the presenter and reads the preview
 * flag. The presenter then calls back into the view methods to render the page, show or hide
 * buttons, and show dialogs. In detail mode the fragment also listens for sale change events and
 * forwards edits to the presenter. The more-menu and dialog taps go back to the presenter as well.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.model.ListIconTextModel;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.SimplePopWindow;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSalePreOrDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.NotifySsCreateSuccessDialog;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSalePreOrDetailView;
import in.fenmevan.nearbymerchant.widget.CommonGuideDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SpecialSalePreOrDetailFragment extends BaseFragment<SpecialSalePreOrDetailPresenter> implements SpecialSalePreOrDetailView, SimplePopWindow.PopWindowItemClickListener, StateChangeListenerManager.StateChangeListener {

    /**
     * Keys of the argument bundle; newInstance writes all three and presenter.init reads the whole
     * bundle.
     */
    public static final String ARG_FROM_CREATE = "fromCreate";
    public static final String ARG_ENTER_PREVIEW = "enterPreview";
    public static final String ARG_PREVIEW_DATA = "previewData";

    @BindView(R.id.btn_confirm_create)
    public Button btnCreate;

    @Inject
    public StateChangeListenerManager changeListenerManager;

    /**
     * Set in onActivityCreated; it picks the app bar title and whether the fragment registers for
     * sale change events.
     */
    public boolean isPreview;
    /**
     * Null until renderWebPage first adds a child page; later calls with changed params reuse it.
     */
    public WebLogicFragment webLogicFragment;

    /**
     * fromCreate is stored as an int and previewData as a Parcelable; presenter.init decides how
     * to use them.
     */
    public static SpecialSalePreOrDetailFragment newInstance(boolean enterPreview, int fromCreate, SpecialSaleModel previewData) {

        SpecialSalePreOrDetailFragment detailFragment = new SpecialSalePreOrDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_ENTER_PREVIEW, enterPreview);
        bundle.putInt(ARG_FROM_CREATE, fromCreate);
        bundle.putParcelable(ARG_PREVIEW_DATA, previewData);

        detailFragment.setArguments(bundle);
        return detailFragment;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter was injected and given this view in onAttach, which runs before this
        // method.
        presenter.init(getArguments());
        // A missing flag defaults to true, so a fragment built without arguments would also call
        // getArguments() on null; with newInstance the key is always present.
        isPreview = getArguments().getBoolean(ARG_ENTER_PREVIEW, true);
        // Only the detail screen listens for changes; the preview has no stored sale that could be
        // modified.
        if(!isPreview) {
            changeListenerManager.registerChangeListener(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before setView, because the presenter field is filled by the
        // injector.
        getComponent(ManageComponent.class).inject(this);
        presenter.setView(this);
    }

    @OnClick(R.id.btn_confirm_create)
    public void onClickCreateBtn() {
        presenter.clickCreateBtn();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentLayout = inflater.inflate(R.layout.fragment_specialsale_pre_or_detail, container, false);
        // Binding sets btnCreate and sends its taps to onClickCreateBtn.
        ButterKnife.bind(this, fragmentLayout);

        return fragmentLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        changeListenerManager.unregisterChangeListener(this);
    }

    @Override
    public void onInitAppBar(AppBar appBar) {

        // The title depends on isPreview, which is false until onActivityCreated reads the
        // arguments.
        appBar.setVisibility(View.VISIBLE);
        if(isPreview) {
            appBar.setTitle(getString(R.string.special_sale_pre_title));
        } else {
            appBar.setTitle(getString(R.string.special_sale_detail_title));
        }
    }

    @Override
    public void onItemClick(View v, int position, long id) {
        // Positions refer to the menu list passed to setMoreBtnVisible: position 1 re-edits,
        // position 2 calls closeAct, and position 0 or any other index does nothing.
        switch (position) {
            case 1:
                presenter.clickReEdit();
                break;
            case 2:
                //更多按钮点击操作
                presenter.closeAct();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMarketModified() {
        presenter.onMarketModify();
    }

    @Override
    public void onMarketCreated() {
        //Do Nothing
    }

    @Override
    public void onMarketDeleted() {
        //Do Nothing
    }


    @Override
    public void renderWebPage(SpecialSaleModel specialSaleModel, String partnerId, boolean isJsonParamChanged) {

        // Each field of the model is copied under a fixed key into one flat JSON object that the
        // web page reads.
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("goods_title", specialSaleModel.getGoods_title());
            jsonParams.put("act_desc", specialSaleModel.getAct_desc());
            jsonParams.put("goods_image", specialSaleModel.getGoods_image());
            jsonParams.put("origin_price", specialSaleModel.getOrigin_price());
            jsonParams.put("discount_price", specialSaleModel.getDiscount_price());
            jsonParams.put("quantity", specialSaleModel.getQuantity());
            jsonParams.put("start_time", specialSaleModel.getStart_time());
            jsonParams.put("redeem_start_time", specialSaleModel.getRedeem_start_time());
            jsonParams.put("end_time", specialSaleModel.getEnd_time());
            jsonParams.put("redeem_end_time", specialSaleModel.getRedeem_end_time());
            jsonParams.put("server_time", specialSaleModel.getServer_time());
            jsonParams.put("buy_count", specialSaleModel.getBuyCount());
            // The buyer avatar list must be non-null; an empty list gives an empty "buyer_avatars"
            // array.
            List<String> buyerAvatars = specialSaleModel.getBuyerAvatars();
            JSONArray buyerAvatarArray = new JSONArray();
            for(String buyerAvatar : buyerAvatars) {
                buyerAvatarArray.put(buyerAvatar);
            }
            jsonParams.put("buyer_avatars", buyerAvatarArray);
            jsonParams.put("shop_name", specialSaleModel.getShopName());
            jsonParams.put("shop_address", specialSaleModel.getShopAddress());
            jsonParams.put("shop_image_url", specialSaleModel.getShopImageUrl());
            jsonParams.put("shop_phone", specialSaleModel.getShopPhone());
            Timber.v("活动预览数据---->"+jsonParams.toString());
            // If a page already exists and the params changed, the new JSON is pushed into it and
            // reloaded, so no second child is added. If isJsonParamChanged is false, the code
            // below adds a new page and replaces the stored reference, even when a page already
            // exists.
            if (isJsonParamChanged && webLogicFragment!=null) {
                webLogicFragment.setJsonParams(jsonParams);
                webLogicFragment.reloadCurWebView();
                return;
            }

            // The hybrid key is resolved to an intent whose "webURL" extra is the page address; if
            // no intent is returned, nothing is added.
            Intent intent = HybridUtil.getIntentByKey(getContext(), "notify_special_sale_preview", "", true);
            if (intent != null) {
                String url = intent.getStringExtra("webURL");
                webLogicFragment = WebLogicFragment.createFragment(url, partnerId, jsonParams, false);
                // The page is added as a child fragment into fl_web_container of this layout.
                getChildFragmentManager().beginTransaction().add(R.id.fl_web_container, webLogicFragment).commit();
            }

        } catch (JSONException jsonException) {

            // A JSON error is only printed, so the page is left as it was, or missing.
            jsonException.printStackTrace();
        }

    }

    @Override
    public void setCreateBtnVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no space.
        btnCreate.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMoreBtnVisible(boolean isActAlive, List<ListIconTextModel> listIconTextModels) {
        // While the sale is still running, a popup with the given menu items is built once and
        // attached to a "more" button; otherwise the right-hand button is hidden.
        if(isActAlive) {
            SimplePopWindow simplePopWindow = new SimplePopWindow(getContext());
            simplePopWindow.setSimpleContent(listIconTextModels);
            // The arrow margin is 22 dp converted to pixels for this screen's density.
            simplePopWindow.setArrowRightMargin(ScreenUtil.dip2px(getContext(), 22.0F));
            simplePopWindow.setListener(this);
            // The lambda keeps this one popup, so each tap on the button toggles the same window.
            appBar.setRightNavigation(R.drawable.btn_more_orange, view -> showMorePopWindow(simplePopWindow, view));
        } else {
            appBar.setShowRight(false);
        }
    }

    private void showMorePopWindow(SimplePopWindow simplePopWindow, View v) {
        // A tap while the popup is open closes it, so the button works as a toggle.
        if(simplePopWindow.isShowing()) {
            simplePopWindow.dismiss();
        } else {
            // The popup drops below the app bar's right button, shifted 100 dp to the right and 0
            // vertically.
            simplePopWindow.showAsDropDown(appBar.getRightNavigationBtn(), ScreenUtil.dip2px(getContext(), 100.0F), 0);
        }
    }

    @Override
    public void showCreateSuccessDialog(String partnerId) {
        // The dialog title shows the partnerId. Confirm returns to the sale list, and the redeem
        // link opens the guide dialog.
        Dialog dialog = DialogFactory.getNotifySsSucBuiller()
                .setTitle(partnerId)
                .setConfirmClickListener(new NotifySsCreateSuccessDialog.Builder.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        presenter.backToSpecialSaleList();
                    }

                    @Override
                    public void onHowRedeem() {
                        showCreateActSucDialog();
                    }
                })
                .build(getContext());
        dialog.show();
        // The key listener is set after show. A back press on this dialog returns to the list, the
        // same as confirm.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            return handleDialogKey(dialog1, keyCode, event);
        });
    }

    @Override
    public void showShareBtn() {
    }

    public void showCreateActSucDialog() {
        // The four guide images are added in order, so the guide dialog shows them as steps 1 to
        // 4.
        List<Drawable> guideDraw = new ArrayList<>();
        guideDraw.add(ResourceUtil.getDrawable(getResources(), R.drawable.img_special_sale_guide1));
        guideDraw.add(ResourceUtil.getDrawable(getResources(), R.drawable.img_special_sale_guide2));
        guideDraw.add(ResourceUtil.getDrawable(getResources(), R.drawable.img_special_sale_guide3));
        guideDraw.add(ResourceUtil.getDrawable(getResources(), R.drawable.img_special_sale_guide4));
        CommonGuideDialog.newInstance(getContext(), guideDraw, getString(R.string.notify_create_suc_dialog_title)).show();
    }

    private boolean handleDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only ACTION_UP acts, because a back press also sends a down event and the
                // presenter would be called twice.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    presenter.backToSpecialSaleList();
                }
                break;
            default:
                break;
        }
        // Returning false leaves the key unconsumed, so the dialog's own back handling still runs
        // after the presenter call.
        return false;
    }
}

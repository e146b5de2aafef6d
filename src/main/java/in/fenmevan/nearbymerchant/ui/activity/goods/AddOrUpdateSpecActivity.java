/*
 * Lets the user add or edit a goods specification, with a title, an original price and an optional
 * cheaper price, and returns the filled model with its list position. onCreate takes the model and
 * position from the intent, falling back to a new model, and initView fills the fields. The
 * confirm button copies the trimmed texts into the model, runs validateSpec, and either toasts
 * errorMessage or returns the model through setResult. validateSpec and the exception path in
 * onClick both set errorMessage to carry the failure text.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.utils.TextEditUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

// 用户输入完毕，确认，传回一个已填充的model
public class AddOrUpdateSpecActivity extends BaseActivity implements HasComponent<ManageComponent>, AppBar.OnRightClickListener{

    /**
     * These keys are shared by the launch intent and the result intent.
     */
    public static final String ARG_SPEC = "spec";
    public static final String ARG_SPEC_UPDATE_POSITION = "spec_update_position";

    @BindView(R.id.et_spec_name)
    public EditText etSpecName;
    @BindView(R.id.et_price)
    public EditText etPrice;
    @BindView(R.id.et_cheap_price)
    public EditText etCheapPrice;

    public GoodsSpecificationModel specModel;
    public int updatePosition = -1;  // 正在编辑的规格在原规格列表中的位置
    /**
     * This is set by validateSpec or by the catch in onClick just before it is toasted, and starts
     * empty.
     */
    public String errorMessage = "";


    /**
     * Intent for a new specification: with no model and position -1, onCreate creates an empty
     * model.
     */
    public static Intent getCallingIntent(Context context) {
        return getCallingIntent(context, null, -1);
    }

    public static Intent getCallingIntent(Context context, GoodsSpecificationModel specModel, int updatePosition) {
        Intent intent = new Intent(context, AddOrUpdateSpecActivity.class);
        intent.putExtra(ARG_SPEC, specModel);
        intent.putExtra(ARG_SPEC_UPDATE_POSITION, updatePosition);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_spec);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Both values are read only when an intent exists; otherwise the position keeps its
        // default of -1.
        if (intent != null) {
            specModel = intent.getParcelableExtra(ARG_SPEC);
            updatePosition = intent.getIntExtra(ARG_SPEC_UPDATE_POSITION, -1);
        }

        if (null == specModel) {
            specModel = new GoodsSpecificationModel();
        }

        initView();
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }

    public final void initView() {
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, new AppBar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });

        getAppBar().setTitle(getString(R.string.common_spec));
        getAppBar().setRightNavigation(getString(R.string.text_ok), this);

        // Lets the spec name wrap over several lines.
        etSpecName.setSingleLine(false);

        TextEditUtil.setPricePoint(etPrice);
        TextEditUtil.setPricePoint(etCheapPrice);

        // Each field is filled only when the model's value is non-empty, so a new model leaves all
        // three blank.
        if (!TextUtils.isEmpty(specModel.getTitle())) {
            etSpecName.setText(specModel.getTitle());
        }
        if (!TextUtils.isEmpty(specModel.getOriginPrice())) {
            etPrice.setText(specModel.getOriginPrice());
        }
        if (!TextUtils.isEmpty(specModel.getCheapPrice())) {
            etCheapPrice.setText(specModel.getCheapPrice());
        }

    }

    @Override
    public void onClick(View view) {
        String title = etSpecName.getText().toString().trim();
        String unitPrice = etPrice.getText().toString().trim();
        String cheapPrice = etCheapPrice.getText().toString().trim();

        // The model is updated before validation, so a rejected input still leaves the typed texts
        // in specModel.
        specModel.setTitle(title);
        specModel.setOriginPrice(unitPrice);
        specModel.setCheapPrice(cheapPrice);

        // If validation throws, for example when a converted price is not an integer or too large
        // for an int, result stays false. The toast then asks for a valid price.
        boolean result = false;
        try {
            result = validateSpec(specModel);
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = getString(R.string.origin_price_error);
        }

        if (!result) {
            showToast(errorMessage);

            return;
        }

        Intent data = new Intent();
        data.putExtra(ARG_SPEC, specModel);
        data.putExtra(ARG_SPEC_UPDATE_POSITION, updatePosition);
        setResult(RESULT_OK, data);    // 数据返回
        finishActivity();
    }

    /**
     * Checks run in order and stop at the first failure: title, original price present, converted
     * original price not "0" and within 0 to 999999, then, only if a cheap price is given, the
     * same checks on it plus cheap below original.
     */
    public final boolean validateSpec(GoodsSpecificationModel specModel) throws Exception {
        if (TextUtils.isEmpty(specModel.getTitle())) {
            errorMessage = getString(R.string.goods_manager_please_input_spec_name);

            return false;
        }

        String originPrice = specModel.getOriginPrice();

        // 价格不能为空
        if (TextUtils.isEmpty(originPrice)) {
            errorMessage = getString(R.string.price_zero_error_hint);

            return false;
        }

        // 价格转化
        originPrice = MoneyUtil.convertToUnitPrice(originPrice, this);

        // 价格不能为0
        if (originPrice.equalsIgnoreCase("0")) {
            errorMessage = getString(R.string.price_zero_error_hint);

            return false;
        }

        // 价格范围校验
        if (Integer.parseInt(originPrice) < 0 || Integer.parseInt(originPrice) >= 1000000) {
            errorMessage = getString(R.string.goods_manager_price_over_10000);

            return false;
        }

        String cheapPrice = specModel.getCheapPrice();

        if (!TextUtils.isEmpty(cheapPrice)) {
            cheapPrice = MoneyUtil.convertToUnitPrice(cheapPrice, this);
        } else {    // 交易金额为空 返回有效
            return true;
        }

        // 价格不能为0
        if (cheapPrice.equalsIgnoreCase("0")) {
            errorMessage = getString(R.string.price_zero_error_hint);

            return false;
        }

        // 价格范围校验
        if (Integer.parseInt(cheapPrice) < 0 || Integer.parseInt(cheapPrice) >= 1000000) {
            this.errorMessage = getString(R.string.goods_manager_price_over_10000);

            return false;
        }

        // Equal prices are rejected too, e.g. 1500 and 1500 fails while 1200 and 1500 passes.
        if (Integer.parseInt(cheapPrice) >= Integer.parseInt(originPrice)) {
            errorMessage = getString(R.string.goods_manager_txamt_must_less_than_origin_price);

            return false;
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the soft keyboard through the cheap price field when the screen is paused.
        InputTypeUtil.closeSoftKeyBoard(this, etCheapPrice);
    }
}

/*
 * Lets the user add a goods attribute, or edit one passed in the launch intent, as a name plus a
 * list of value rows in a RecyclerView, and returns the filled model through setResult. onCreate
 * reads or builds the model, then initView wires the app bar, the adapter and a fade animator
 * whose finish callback focuses the last value row. Adding and deleting rows change attrValues,
 * while deleted values that carry an id are kept aside in removedValues. The app bar's right
 * button copies the row texts into the model, appends the removed values, validates, and returns
 * the model with its original list position.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsAttrValuesListAdapter;
import in.fenmevan.nearbymerchant.widget.BaseEditText;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

import timber.log.Timber;

/*
 * 商品属性的添加或编辑
 */
// 用户输入完毕，确认，返回一个已填充的model
public class AddOrUpdateAttrActivity extends BaseActivity implements HasComponent<ManageComponent>,
        AppBar.OnRightClickListener, GoodsAttrValuesListAdapter.AttrValueListener {

    /**
     * These keys are used both in the launch intent and in the result intent, so the caller reads
     * back the model and position under the same names it sent.
     */
    public static final String ARG_ATTR = "attr";
    public static final String ARG_ATTR_UPDATE_POSITION = "attr_update_position";

    @BindView(R.id.et_attr_name)
    public BaseEditText etAttrName;
    @BindView(R.id.rv_attr_values)
    public RecyclerView rvAttrValues;
    @BindView(R.id.sv_root)
    public ScrollView svRoot;

    public GoodsAttrModel attrModel;   // 正在编辑的属性
    public GoodsAttrValuesListAdapter valuesAdapter;
    public LinearLayoutManager layoutManager;
    public FadeInAnimator itemAnimator;

    /**
     * This holds the list taken from attrModel in onCreate. The adapter shows it, add and delete
     * change it, and onClick writes the typed texts into it by index.
     */
    public List<GoodsAttrModel.AttrValueModel> attrValues;
    public List<GoodsAttrModel.AttrValueModel> removedValues;  // 已删除的属性值（标记为不可用），确认时一并提交

    /**
     * The no-model overload of getCallingIntent passes -1. The value is only read from the intent
     * and echoed unchanged in the result.
     */
    public int updatePosition = -1;  // 正在编辑的属性在原属性列表中的位置


    /**
     * Intent for adding a new attribute: with no model, onCreate builds a fresh one with one empty
     * row.
     */
    public static Intent getCallingIntent(Context context) {
        return getCallingIntent(context, null, -1);
    }

    /**
     * A null model may be put here; onCreate then falls back to a new model.
     */
    public static Intent getCallingIntent(Context context, GoodsAttrModel attrModel, int updatePosition) {
        Intent intent = new Intent(context, AddOrUpdateAttrActivity.class);
        intent.putExtra(ARG_ATTR, attrModel);
        intent.putExtra(ARG_ATTR_UPDATE_POSITION, updatePosition);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attr);

        ButterKnife.bind(this);

        this.attrModel = getIntent().getParcelableExtra(ARG_ATTR);

        // A new attribute starts with one empty row marked "1", the same flag onClick sets on
        // every kept value, so the list is never empty at first show.
        if (null == this.attrModel) {
            this.attrModel = new GoodsAttrModel();

            List<GoodsAttrModel.AttrValueModel> attrValueModels = new ArrayList<>();
            GoodsAttrModel.AttrValueModel attrValueModel = new GoodsAttrModel.AttrValueModel();
            attrValueModel.setAvailable("1");
            attrValueModel.setValue("");
            attrValueModels.add(attrValueModel);

            this.attrModel.setValues(attrValueModels);
            this.attrModel.setAvailable("1");
            this.attrModel.setName("");
        }

        attrValues = this.attrModel.getValues();
        removedValues = new ArrayList<>();

        // Read after the model so both come from the same intent; a missing extra gives -1.
        this.updatePosition = getIntent().getIntExtra(ARG_ATTR_UPDATE_POSITION, -1);

        // The listener is set later in initView, after the data, so delete callbacks only arrive
        // once the list is filled.
        valuesAdapter = new GoodsAttrValuesListAdapter(this);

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

    private void onBackClicked(View view) {
        finishActivity();
    }

    public final void initView() {
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, view -> onBackClicked(view));
        getAppBar().setTitle(getString(R.string.common_attr));
        getAppBar().setRightNavigation(getString(R.string.text_ok), this);

        rvAttrValues.setAdapter(valuesAdapter);

        layoutManager = new LinearLayoutManager(this);

        rvAttrValues.setLayoutManager(layoutManager);

        // After each item animation the holder goes to onValueViewHolderFinished, which focuses it
        // only if it is the last row, so a row added by onClickAddAttr gets the cursor once it has
        // faded in.
        itemAnimator = new FadeInAnimator(new LinearInterpolator(this, null)) {
            @Override
            public void onAnimationFinished(RecyclerView.ViewHolder viewHolder) {
                super.onAnimationFinished(viewHolder);
                Timber.d("onAnimationFinished(): viewholder is " + viewHolder.toString());

                if (viewHolder instanceof GoodsAttrValuesListAdapter.ViewHolder) {
                    onValueViewHolderFinished(AddOrUpdateAttrActivity.this,
                            (GoodsAttrValuesListAdapter.ViewHolder) viewHolder);
                } else {
                    Timber.e("The viewHolder's type must be as same as GoodsAttrValuesListAdapter.ViewHolder!");
                }
            }
        };

        rvAttrValues.setItemAnimator(itemAnimator);

        // Covers a passed-in model that has no values, so at least one row is shown.
        if (0 == attrModel.getAttrValueCount()) {
            attrModel.addAttrValue("");
        }

        if (!TextUtils.isEmpty(attrModel.getName())) {
            etAttrName.setText(attrModel.getName());
        }

        // Data first, then the delete listener, then a full refresh so the initial rows are drawn
        // without insert animations being needed.
        valuesAdapter.setData(attrValues);
        valuesAdapter.setListener(this);
        valuesAdapter.notifyDataSetChanged();
    }

    /**
     * Static bridge called from the animator's anonymous subclass, which passes the activity in as
     * That.
     */
    public static void onValueViewHolderFinished(AddOrUpdateAttrActivity That, GoodsAttrValuesListAdapter.ViewHolder viewHolder) {
        That.requestFocusIfLastValue(viewHolder);
    }

    /**
     * Compares the holder's adapter position with the last index. Example: with 3 values only the
     * holder at position 2 is focused, after a 300 ms delay posted on its editor view.
     */
    public final void requestFocusIfLastValue(GoodsAttrValuesListAdapter.ViewHolder viewHolder) {
        if (null == viewHolder || null == viewHolder.etAttrValue) {
            return;
        }

        int currentPosition = viewHolder.getAdapterPosition();
        int targetPosition = attrModel.getAttrValueCount() - 1;

        if (currentPosition == targetPosition) {
            viewHolder.etAttrValue.postDelayed(() -> focusValueEditor(viewHolder), 300);
        }
    }

    public static void focusValueEditor(GoodsAttrValuesListAdapter.ViewHolder viewHolder) {
        viewHolder.etAttrValue.requestFocus();
    }



    /**
     * Confirm handler from the app bar. The trimmed name is stored first, then each row is
     * checked; an empty row shows a toast and returns with nothing sent back, though rows before
     * it have already been updated.
     */
    @Override
    public void onClick(View view) {
        String attrName = etAttrName.getText().toString().trim();
        attrModel.setName(attrName);

        // 将各输入框内的数据存入model中
        int itemCount = layoutManager.getItemCount();
        TextView textView;

        for (int i = 0; i < itemCount; i++) {
            // Row i's text is read from the layout manager's i-th child view and written into
            // attrValues at the same index i.
            textView = layoutManager.getChildAt(i).findViewById(R.id.et_attr_value);
            String value = textView.getText().toString().trim();
            GoodsAttrModel.AttrValueModel attrValueModel = attrValues.get(i);
            if (TextUtils.isEmpty(value)) {
                showToast(getString(R.string.dish_mgr_add_property_page_value_empty_tip));
                return;
            }
            attrValueModel.setAvailable("1");
            attrValueModel.setValue(value);
        }

        // 已删除的属性值也一并提交
        List<GoodsAttrModel.AttrValueModel> submitValues = new ArrayList<>(attrValues);
        submitValues.addAll(removedValues);
        // For submission the model holds the kept values followed by the removed ones, e.g. 2 kept
        // plus 1 deleted gives 3 entries.
        attrModel.setValues(submitValues);

        // On failure the model goes back to attrValues alone, so later row counts and a retry
        // start from the kept rows and the removed ones are not appended twice.
        if (!validateInput()) {
            attrModel.setValues(attrValues);
            return;
        }

        Intent data = new Intent();
        data.putExtra(ARG_ATTR, attrModel);
        // The position sent in is echoed so the caller can replace the entry it opened, or add
        // when it is -1.
        data.putExtra(ARG_ATTR_UPDATE_POSITION, this.updatePosition);

        setResult(RESULT_OK, data);    // 数据返回

        finishActivity();
    }

    /**
     * Appends an empty row marked "1" and notifies an insert at the last index; the item animator
     * then focuses it.
     */
    @OnClick(R.id.tv_add_attr)
    public void onClickAddAttr() {
        GoodsAttrModel.AttrValueModel newAttrValue = new GoodsAttrModel.AttrValueModel();

        newAttrValue.setAvailable("1");
        newAttrValue.setValue("");

        attrValues.add(newAttrValue);
        valuesAdapter.notifyItemInserted(attrModel.getAttrValueCount() - 1);

        // 延迟一段时间后滚动到底部
        svRoot.postDelayed(() -> scrollToBottom(), 500);
    }

    private void scrollToBottom() {
        svRoot.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Refuses to delete the only row. For a valid index, a value with a non-empty id is marked "2"
     * and kept in removedValues so confirm still submits it; a value without an id is simply
     * dropped. Indices outside the list are only logged.
     */
    @Override
    public void onDelete(int position) {
        if (1 == attrModel.getAttrValueCount()) {
            showToast(getString(R.string.goods_manager_add_one_attr_at_least));
        } else if (position >= 0 && position < attrModel.getAttrValueCount()) {
            GoodsAttrModel.AttrValueModel removedValue = attrValues.get(position);

            if (!TextUtils.isEmpty(removedValue.getId())) {
                removedValue.setAvailable("2");
                removedValues.add(removedValue);
            }

            attrValues.remove(position);

            valuesAdapter.notifyItemRemoved(position);
        } else {
            Timber.e("del position %d is out of 'mAttrModel.getValues()''s bounds.", position);
        }
    }

    /**
     * Runs in onClick after the removed values are merged in. The name check comes first, so an
     * empty name and empty values show only the name toast.
     */
    public final boolean validateInput() {
        if (TextUtils.isEmpty(attrModel.getName())) {
            showToast(getString(R.string.goods_manager_input_attr_name));
            return false;
        } else if (attrModel.isValuesEmpty()) {
            showToast(getString(R.string.goods_manager_input_attr_value));
            return false;
        }

        return true;
    }

    /**
     * Closes the soft keyboard through the name field whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        InputTypeUtil.closeSoftKeyBoard(this, etAttrName);
    }
}

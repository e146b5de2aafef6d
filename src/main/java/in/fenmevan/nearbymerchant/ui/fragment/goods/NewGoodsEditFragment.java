/*
 * Runs the goods edit screen as a passive view. It forwards every user action to the injected
 * NewGoodsEditPresenter: text edits, clicks on type, save, delete and the add-spec and add-attr
 * buttons, list item clicks and deletes, and back. The presenter answers through the
 * NewGoodsEditView methods to fill fields, show or hide the price rows and refresh the
 * specification and attribute lists. Setup order matters: onAttach injects the presenter and gives
 * it this view, then onCreateView binds the views and builds both adapters. Last,
 * onActivityCreated adds the text watchers and calls presenter.init with the fragment arguments.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.TextEditUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;
import in.fenmevan.nearbymerchant.presenter.goods.NewGoodsEditPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsAttrListAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsSpecificationListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.CropSize;
import in.fenmevan.nearbymerchant.view.goods.NewGoodsEditView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class NewGoodsEditFragment extends BaseFragment<NewGoodsEditPresenter> implements NewGoodsEditView {

    @BindView(R.id.uploadIv_goods_head_image)
    public CommonUploadImageView uploadIvGoodsHeadImage;
    @BindView(R.id.rl_goods_img)
    public RelativeLayout rlGoodsImg;
    @BindView(R.id.et_goods_title)
    public EditText etGoodsTitle;
    @BindView(R.id.rl_goods_title)
    public RelativeLayout rlGoodsTitle;
    @BindView(R.id.tv_goods_type_name)
    public TextView tvGoodsTypeName;
    @BindView(R.id.rl_goods_type_choose)
    public RelativeLayout rlGoodsTypeChoose;
    @BindView(R.id.et_goods_description)
    public EditText etGoodsDescription;
    @BindView(R.id.rl_goods_description)
    public RelativeLayout rlGoodsDescription;
    @BindView(R.id.tv_goods_price)
    public TextView tvGoodPrice;
    @BindView(R.id.et_goods_price)
    public EditText etGoodsPrice;
    @BindView(R.id.rl_goods_price)
    public RelativeLayout rlGoodsPrice;
    @BindView(R.id.tv_goods_cheap_price)
    public TextView tvGoodsCheapPrice;
    @BindView(R.id.et_goods_cheap_price)
    public EditText etGoodsCheapPrice;
    @BindView(R.id.rl_goods_cheap_price)
    public RelativeLayout rlGoodsCheapPrice;
    @BindView(R.id.ll_part_goods_base_info)
    public LinearLayout llPartGoodsBaseInfo;
    @BindView(R.id.rv_goods_specification)
    public RecyclerView rvGoodsSpecification;
    @BindView(R.id.rv_goods_attr)
    public RecyclerView rvGoodsAttr;
    @BindView(R.id.ll_goods_add_new_specification)
    public LinearLayout llGoodsAddNewSpecification;
    @BindView(R.id.tv_goods_edit_save)
    public TextView tvSaveBtn;
    @BindView(R.id.nsv_goods_edit_content)
    public NestedScrollView nsvGoodsEditContent;
    @BindView(R.id.iv_line_desc)
    public View viewDescLine;
    @BindView(R.id.tv_del_goods)
    public TextView tvDel;

    public GoodsSpecificationListAdapter specAdapter;
    public GoodsAttrListAdapter attrAdapter;

    /**
     * Builds a fragment for a new item: edit_type 2 plus the given weight under new_goods_weight.
     * These arguments reach the presenter through init(getArguments()) in onActivityCreated.
     */
    public static NewGoodsEditFragment createEditNewFragment(int goodsWeight) {
        NewGoodsEditFragment fragment = new NewGoodsEditFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("edit_type", 2);
        bundle.putInt("new_goods_weight", goodsWeight);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a fragment for an existing item: edit_type 1 plus the entity as a parcelable under
     * goods_info. No weight is stored in this case.
     */
    public static NewGoodsEditFragment createEditOldFragment(GoodsListEntity.ListEntity entity) {
        NewGoodsEditFragment fragment = new NewGoodsEditFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("edit_type", 1);
        bundle.putParcelable("goods_info", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.rl_goods_type_choose)
    public void onClickTypeChoose() {
        presenter.clickChooseType();
    }

    @OnClick(R.id.tv_del_goods)
    public void onClickDelGoods() {
        presenter.clickDelGoods();
    }

    @OnClick(R.id.tv_goods_edit_save)
    public void onClickSave() {
        presenter.clickSave();
    }

    @OnClick(R.id.iv_add_spec)
    public void onClickAddNewSpec() {
        presenter.clickAddNewSpc();
    }

    @OnClick(R.id.iv_add_attr)
    public void onClickAddNewAttr() {
        presenter.clickAddNewAttr();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_new_goods_edit, container, false);

        // Binding has to come first, because the adapter and RecyclerView setup below reads the
        // @BindView fields, which are null until now.
        ButterKnife.bind(this, view);

        // List callbacks pass the adapter position straight to the presenter, so positions must
        // line up with the presenter's list indices.
        specAdapter = new GoodsSpecificationListAdapter(getContext());
        specAdapter.setListener(new GoodsSpecificationListAdapter.SpecListener() {
            @Override
            public void onClickItem(int position) {
                presenter.updateSpec(position);
            }

            @Override
            public void onDelete(int position) {
                presenter.clickDeleteSpec(position);
            }
        });

        attrAdapter = new GoodsAttrListAdapter(getContext());
        attrAdapter.setListener(new GoodsAttrListAdapter.AttrListener() {
            @Override
            public void onClickItem(int position) {
                presenter.updateAttr(position);
            }

            @Override
            public void onDelete(int position) {
                presenter.clickDeleteAttr(position);
            }
        });

        uploadIvGoodsHeadImage.setInitialBackground(R.color.common_background_color);

        // Each RecyclerView gets its own animator, because an ItemAnimator is attached to a single
        // RecyclerView at a time; additions slide in over 400 ms.
        SlideInRightAnimator animator = new SlideInRightAnimator();
        animator.setAddDuration(400);
        rvGoodsSpecification.setItemAnimator(animator);
        rvGoodsSpecification.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoodsSpecification.setAdapter(specAdapter);

        SlideInRightAnimator animator1 = new SlideInRightAnimator();
        animator1.setAddDuration(400);
        rvGoodsAttr.setItemAnimator(animator1);
        rvGoodsAttr.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoodsAttr.setAdapter(attrAdapter);

        return view;
    }

    /**
     * Takes a View so it can be passed as the app bar navigation listener in onInitAppBar. The
     * view argument is ignored.
     */
    private void handleBackClick(View view) {
        presenter.handleBack();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        tvGoodPrice.setText(getString(R.string.price));
        tvGoodsCheapPrice.setText(getString(R.string.goods_cheap_price));

        // Each watcher sends the whole current text to the presenter after every change.
        // Programmatic setText calls, such as those in renderUpdateOldLayout and
        // renderPriceLayoutInfo, also fire these watchers and so update the presenter.
        etGoodsTitle.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                presenter.setGoodsTitle(s.toString());
            }
        });

        etGoodsDescription.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                presenter.setGoodsDescription(s.toString());
            }
        });

        // The price field is set up through TextEditUtil before its watcher is added.
        TextEditUtil.setPricePoint(etGoodsPrice);
        etGoodsPrice.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                presenter.setOriginPrice(s.toString());
            }
        });

        TextEditUtil.setPricePoint(etGoodsCheapPrice);
        etGoodsCheapPrice.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                presenter.setCheapPrice(s.toString());
            }
        });

        // The 800 by 600 crop size is set before the presenter receives the upload view.
        uploadIvGoodsHeadImage.setCropSize(new CropSize(800, 600));
        presenter.setUploadImageHelper(uploadIvGoodsHeadImage);
        // init runs last, so the watchers and the upload helper are in place before the presenter
        // renders the first data.
        presenter.init(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result can arrive when injection was skipped in onAttach, leaving presenter null, so
        // the call is guarded.
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and setView happen only while an activity is attached; presenter must be set
        // before any click or watcher fires.
        if (getActivity() != null) {
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.new_goods_edit_fragment_title);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::handleBackClick);
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        return super.onFragmentBackPressed();
    }

    @Override
    public void renderUpdateOldLayout(String imgUrl, String descp, String title, String typeName) {
        etGoodsTitle.setText(title);
        etGoodsDescription.setText(descp);
        tvGoodsTypeName.setText(typeName);
        etGoodsTitle.requestFocus();
        if (!TextUtils.isEmpty(etGoodsTitle.getText())) {
            etGoodsTitle.setSelection(etGoodsTitle.getText().length());
        }
    }

    @Override
    public void hidePricePartLayout() {
        rlGoodsCheapPrice.setVisibility(View.GONE);
        rlGoodsPrice.setVisibility(View.GONE);
        viewDescLine.setVisibility(View.GONE);
    }

    @Override
    public void showPricePartLayout() {
        rlGoodsCheapPrice.setVisibility(View.VISIBLE);
        rlGoodsPrice.setVisibility(View.VISIBLE);
        viewDescLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderPriceLayoutInfo(String price, String cheapPrice) {
        etGoodsCheapPrice.setText(cheapPrice);
        etGoodsPrice.setText(price);
    }

    @Override
    public void renderTitle(String title) {
        if (appBar != null) {
            appBar.setTitle(title);
        }
    }

    @Override
    public void renderGoodsTypeName(String typeName) {
        tvGoodsTypeName.setText(typeName);
    }

    @Override
    public void renderSpecList(List<GoodsSpecificationModel> data) {
        rvGoodsSpecification.setVisibility(View.VISIBLE);
        specAdapter.setData(data);
    }

    @Override
    public void rendAttrList(List<GoodsAttrModel> data) {
        rvGoodsAttr.setVisibility(View.VISIBLE);
        attrAdapter.setData(data);
    }

    @Override
    public void renderAttrListAddNewItem(List<GoodsAttrModel> items) {
        int count = items.size();
        attrAdapter.notifyItemInserted(count);
        nsvGoodsEditContent.postDelayed(() -> scrollToBottomAfterAttrAdd(), 500);
    }

    @Override
    public void renderRemoveAttrListItem(List<GoodsAttrModel> items, int position) {
        attrAdapter.notifyItemRemoved(position);
    }

    @Override
    public void setDelBtnVisible(boolean visible) {
        tvDel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void enableSaveBtn() {
        // The binding's unbind sets tvSaveBtn to null, so a late call from the presenter returns
        // here and does nothing.
        if (null == tvSaveBtn) {
            return;
        }
        tvSaveBtn.setBackgroundResource(R.drawable.shape_orange_corner_solid);
    }

    @Override
    public void unableSaveBtn() {
        if (null == tvSaveBtn) {
            return;
        }
        tvSaveBtn.setBackgroundResource(R.drawable.shape_gray_corner_solid);
    }

    @Override
    public void renderSpecListAddNewItem(List<GoodsSpecificationModel> data) {
        int count = data.size();
        specAdapter.notifyItemInserted(count);
        nsvGoodsEditContent.postDelayed(() -> scrollToBottomAfterSpecAdd(), 500);
    }

    @Override
    public void renderUpdateSpec(int position) {
        specAdapter.notifyItemChanged(position);
    }

    @Override
    public void renderUpdateAttr(int position) {
        attrAdapter.notifyItemChanged(position);
    }

    @Override
    public void renderRemoveSpecListItem(List<GoodsSpecificationModel> data, int position) {
        specAdapter.notifyItemRemoved(position);
    }

    private void scrollToBottomAfterSpecAdd() {
        // fullScroll(FOCUS_DOWN) moves the scroll view to the bottom of its content, where the
        // newly added row sits.
        nsvGoodsEditContent.fullScroll(View.FOCUS_DOWN);
    }

    private void scrollToBottomAfterAttrAdd() {
        nsvGoodsEditContent.fullScroll(View.FOCUS_DOWN);
    }
}

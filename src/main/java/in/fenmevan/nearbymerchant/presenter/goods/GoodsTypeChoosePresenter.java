/*
 * Backs a type-picking screen. It loads the goods types into a list through BaseListPresenter and,
 * when the user taps one, returns that type's name and id to the calling activity as an OK result,
 * then closes. Paging is turned off in the constructor. The list request comes from
 * generateRequestObservable, and its result is stored and rendered in onRefreshLoad. setView and
 * setListener supply chooseView and interactionListener, which loads and clicks use.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeMapper;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeChooseView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GoodsTypeChoosePresenter extends BaseListPresenter<GoodsTypeChooseView, List<GoodsTypeModel>> {

    public GoodsManageDataRepo dataRepo;

    public ExecutorTransformer executorTransformer;

    public GoodsTypeChooseView chooseView;

    public GoodsTypeChooseView.InteractionListener interactionListener;

    public GoodsTypeMapper typeMapper;

    public List<GoodsTypeModel> goodsTypes;

    /**
     * Extra keys under which clickItem returns the chosen type's name and id.
     */
    public static final String ARG_GOODS_TYPE_NAME = "goodsTypeName";

    public static final String ARG_GOODS_TYPE_ID = "goodsTypeId";


    @Inject
    public GoodsTypeChoosePresenter(GoodsManageDataRepo dataRepo,
                                    ExecutorTransformer executorTransformer,
                                    GoodsTypeMapper typeMapper,
                                    Context context) {
        super(context);
        this.dataRepo = dataRepo;
        this.executorTransformer = executorTransformer;
        this.typeMapper = typeMapper;
        // With load-more off, only refresh loads fill the list.
        enableLoadMore(false);
    }

    public void setListener(GoodsTypeChooseView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public GoodsTypeChooseView onGetLogicView() {
        return chooseView;
    }

    @Override
    public void onRefreshLoad(List<GoodsTypeModel> list) {
        this.goodsTypes = list;
        chooseView.renderTypeList(list);
    }

    @Override
    public void onLoadMore(List<GoodsTypeModel> list) {

    }

    @Override
    public int provideListDataSize() {
        // Reports 0 until the first load has stored a list.
        return goodsTypes != null ? goodsTypes.size() : 0;
    }

    @Override
    public Observable<List<GoodsTypeModel>> generateRequestObservable(int pn, int pc) {
        // Ignores the page number and page count and asks for the whole type list, passing false
        // as the second argument where the goods screen passes true.
        return dataRepo.goodsTypeList("", false)
                .map(this::transformTypeList)
                .compose(executorTransformer.transformer());
    }

    public void handleBack() {
        interactionListener.finishActivity();
    }

    /**
     * Does nothing until the list has loaded; position indexes the stored list, which is the one
     * rendered.
     */
    public void clickItem(int position) {
        if ( goodsTypes == null ) {
            return;
        }
        GoodsTypeModel goodsTypeModel = goodsTypes.get(position);
        Intent intent = new Intent();
        intent.putExtra(ARG_GOODS_TYPE_NAME, goodsTypeModel.getTypeName());
        intent.putExtra(ARG_GOODS_TYPE_ID, goodsTypeModel.getTypeId());
        // The result is set before finishing, so the caller receives the chosen name and id.
        interactionListener.setActivityResult(Activity.RESULT_OK, intent);
        interactionListener.finishActivity();
    }

    @Override
    public void setView(GoodsTypeChooseView view) {
        this.chooseView = view;
    }

    private List<GoodsTypeModel> transformTypeList(GoodsTypeListEntity entity) {
        return typeMapper.transfer(entity);
    }


}

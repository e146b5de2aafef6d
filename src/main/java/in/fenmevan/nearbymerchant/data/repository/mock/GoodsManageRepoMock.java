/*
 * Supplies fixed generated data for goods management without any server. The two list methods
 * build their whole result when called and wrap it in Observable.just, so every subscriber sees
 * the same objects. Their filter arguments are ignored. Most write methods emit true, and nothing
 * is stored, so a list fetched after an edit is unchanged.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsEditRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSortRequest;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 商品的数据层接口的假数据实现
 */
public class GoodsManageRepoMock implements GoodsManageDataRepo {
    @Override
    public Observable<GoodsListEntity> goodsList(String category, String name) {
        GoodsListEntity goodsListEntity = new GoodsListEntity();

        List<GoodsListEntity.ListEntity> goodsList = new ArrayList<>();

        // Fifty items with weight i*10, from 0 to 490. cate_id uses integer division, so items 0
        // and 1 share category 0 and items 48 and 49 share category 24, giving 25 categories.
        for (int i = 0; i < 50; i++) {
            GoodsListEntity.ListEntity listEntity = new GoodsListEntity.ListEntity();

            listEntity.setWeight(i * 10);
            listEntity.setCate_id(i / 2 + "");
            listEntity.setName("菜品" + i);
            listEntity.setDescr("这是一个菜品描述");
            listEntity.setAvailable(1);
            // Category names use the same i/2 suffix as cate_id, so item 5 shows category name
            // 商品分类2 and cate_id 2.
            listEntity.setCate_name("商品分类" + i / 2);
            listEntity.setId(i + "");
            listEntity.setImg("http://img4.imgtn.bdimg.com/it/u=1150422140,3642668586&fm=21&gp=0.jpg");
            // Every item carries origamt 1000 and txamt 800, so the difference is 200 for each
            // item.
            listEntity.setOrigamt(1000);
            listEntity.setTxamt(800);

            goodsList.add(listEntity);
        }

        goodsListEntity.setList(goodsList);
        return Observable.just(goodsListEntity);
    }

    @Override
    public Observable<GoodsTypeListEntity> goodsTypeList(String keyword, boolean available) {
        GoodsTypeListEntity goodsTypeListEntity = new GoodsTypeListEntity();

        List<GoodsTypeListEntity.ListEntity> goodsTypeList = new ArrayList<>();

        // Thirty types with ids 0 to 29. The goods list only uses categories 0 to 24, so types 25
        // to 29 have no goods.
        for (int i = 0; i < 30; i++) {
            GoodsTypeListEntity.ListEntity listEntity = new GoodsTypeListEntity.ListEntity();

            // All types are marked available 0, while every goods item is marked available 1.
            listEntity.setAvailable(0);
            listEntity.setDescr("商品类别描述");
            listEntity.setId(i);
            listEntity.setName("商品分类" + i);
            listEntity.setWeight(i * 10);

            goodsTypeList.add(listEntity);
        }

        goodsTypeListEntity.setList(goodsTypeList);
        return Observable.just(goodsTypeListEntity);
    }

    @Override
    public Observable<Boolean> goodsAvailable(String id, boolean available) {
        // Emits true at subscription without reading id or available.
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> goodsTypeAvailable(String id, boolean available) {
        return Observable.just(true);
    }

    /**
     * The id_list order is ignored, so a later goodsTypeList call keeps ids 0 to 29 in their
     * original order.
     */
    @Override
    public Observable<Boolean> resortGoodsTypeList(String[] id_list) {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> addNewGoods(GoodsEditRequest request) {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> updateGoods(GoodsEditRequest request) {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> delGoods(String goodsId, String name) {
        return null;
    }

    @Override
    public Observable<Boolean> addGoodsType(String goods_cate_name, String goods_cate_descr, String imgs) {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> updateGoodsType(String goods_cate_name, String goods_cate_descr, String imgs, String id, String weight) {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> sortGoodsList(GoodsSortRequest request) {
        return Observable.just(true);
    }
}

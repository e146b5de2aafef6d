/*
 * Converts the goods-list response into NewGoodsModel objects, descending into each item's
 * specification and attribute lists. The list-level transfer calls the per-item overload, which
 * calls transferSpecList and transferAttrList; these in turn call the spec and attribute overloads
 * of transfer, and Java picks each overload from the argument's entity type. Money amounts go to
 * MoneyUtil.convertFromUnitPrice together with the stored Context, which is why the mapper keeps
 * one. Both nested list helpers return an empty list rather than null when their input is missing.
 */
package in.fenmevan.nearbymerchant.model.goods;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewGoodsMapper {

    /**
     * Passed to MoneyUtil on every price conversion; set once by the injected constructor.
     */
    public Context context;

    @Inject
    public NewGoodsMapper(Context context){
        this.context = context;
    }

    public List<NewGoodsModel> transfer(GoodsListEntity entity){
        List<GoodsListEntity.ListEntity> list = entity.getList();
        List<NewGoodsModel> models = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            GoodsListEntity.ListEntity listEntity = list.get(i);
            NewGoodsModel model = transfer(listEntity);
            models.add(model);
        }
        return models;
    }

    /**
     * Returns an empty list for null input. Otherwise each attribute is copied in order, with
     * available set to "1" by the attribute overload of transfer.
     */
    public List<GoodsAttrModel> transferAttrList(List<GoodsListEntity.ListEntity.AttrListEntity>  attrList){

        List<GoodsAttrModel> models = new ArrayList<>(0);

        if (attrList == null){
            return models;
        }

        for (GoodsListEntity.ListEntity.AttrListEntity attrListEntity : attrList){
            GoodsAttrModel model = transfer(attrListEntity);
            models.add(model);
        }
        return models;
    }

    /**
     * Null input and zero-size input both fall through to the empty list created below, so the
     * result is never null and callers can iterate it directly.
     */
    public List<GoodsSpecificationModel> transferSpecList(List<GoodsListEntity.ListEntity.SpecListEntity> specList){

        List<GoodsSpecificationModel> models = null;

        if (specList != null && specList.size() != 0){
            models = new ArrayList<>(specList.size());

            for (int i = 0; i < specList.size(); i++) {
                GoodsListEntity.ListEntity.SpecListEntity listEntity = specList.get(i);
                GoodsSpecificationModel model = transfer(listEntity);
                models.add(model);
            }

        }

        if (models == null){
            models = new ArrayList<>(0);
        }

        return models;
    }

    /**
     * origamt is concatenated into a string before conversion. cheapPrice is set only when txamt
     * differs from origamt: an item with origamt 500 and txamt 500 keeps a null cheapPrice, while
     * txamt 400 gives a converted discounted price.
     */
    public NewGoodsModel transfer(GoodsListEntity.ListEntity listEntity){

        NewGoodsModel model = new NewGoodsModel();
        model.setGoodsId(listEntity.getId());
        model.setGoodsName(listEntity.getName());
        model.setTypeName(listEntity.getCate_name());
        model.setImageUri(listEntity.getImg());
        model.setOriginPrice(MoneyUtil.convertFromUnitPrice(listEntity.getOrigamt() + "", context));
        if (listEntity.getOrigamt() != listEntity.getTxamt()){
            model.setCheapPrice(MoneyUtil.convertFromUnitPrice(listEntity.getTxamt() + "", context));
        }
        model.setDescription(listEntity.getDescr());
        model.setSpecificationModels(transferSpecList(listEntity.getSpec_list()));
        model.setAttrModels(transferAttrList(listEntity.getAttr_list()));

        // Only available == 1 means in stock; any other value, including 0 or a negative number,
        // marks the item sold out.
        if (listEntity.getAvailable() == 1){
            model.setSoldOut(false);
        }else {
            model.setSoldOut(true);
        }
        return model;
    }

    /**
     * Spec amounts are handed to MoneyUtil exactly as the entity returns them, without the string
     * concatenation the item overload uses. cheapPrice stays null unless the comparison below
     * passes.
     */
    public GoodsSpecificationModel transfer(GoodsListEntity.ListEntity.SpecListEntity listEntity){
        GoodsSpecificationModel model = new GoodsSpecificationModel();
        model.setId(listEntity.getId());
        model.setTitle(listEntity.getSpec());
        model.setOriginPrice(MoneyUtil.convertFromUnitPrice(listEntity.getOrigamt(), context));
        if (listEntity.getOrigamt() != listEntity.getTxamt()){
            model.setCheapPrice(MoneyUtil.convertFromUnitPrice(listEntity.getTxamt(), context));
        }
        return model;
    }

    /**
     * Copies the attribute's id and name and sets its available flag to "1". Its values are
     * rebuilt as AttrValueModel objects, which keep their default available of "1". The entity's
     * value list must be non-null, because it is iterated without a check.
     */
    public GoodsAttrModel transfer(GoodsListEntity.ListEntity.AttrListEntity listEntity){

        GoodsAttrModel attrModel = new GoodsAttrModel();

        attrModel.setId(listEntity.getAttr_id());
        attrModel.setName(listEntity.getAttr_name());
        attrModel.setAvailable("1");

        List<GoodsListEntity.ListEntity.AttrListEntity.GoodsAttrValueEntity> listEntityValues = listEntity.getAttr_value_list();

        List<GoodsAttrModel.AttrValueModel> values = new ArrayList<>();

        for (GoodsListEntity.ListEntity.AttrListEntity.GoodsAttrValueEntity valueEntity : listEntityValues){
            GoodsAttrModel.AttrValueModel model = new GoodsAttrModel.AttrValueModel();
            model.setId(valueEntity.getValue_id());
            model.setValue(valueEntity.getValue_name());
            values.add(model);
        }

        attrModel.setValues(values);
        return attrModel;
    }

}

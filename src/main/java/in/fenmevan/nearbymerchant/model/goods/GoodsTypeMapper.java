/*
 * Converts a goods-category list response into GoodsTypeModel objects, one for each entry and in
 * the same order.
 */
package in.fenmevan.nearbymerchant.model.goods;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoodsTypeMapper {

    @Inject
    public GoodsTypeMapper(Context context){

    }

    /**
     * Turns the numeric id into a string by concatenation and reduces available to a boolean: only
     * exactly 1 becomes true, so 0, 2 or -1 all give false. The entity's list must be non-null,
     * because its size is read first.
     */
    public List<GoodsTypeModel> transfer(GoodsTypeListEntity entity){
        List<GoodsTypeListEntity.ListEntity> list = entity.getList();
        List<GoodsTypeModel> typeModels = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            GoodsTypeListEntity.ListEntity listEntity = list.get(i);
            GoodsTypeModel model = new GoodsTypeModel();
            model.setTypeId(listEntity.getId() + "");
            model.setTypeName(listEntity.getName());
            if (listEntity.getAvailable() == 1){
                model.setAvailable(true);
            }else {
                model.setAvailable(false);
            }
            typeModels.add(model);
        }
        return typeModels;
    }
}

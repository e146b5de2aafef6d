/*
 * Builds ShopTypeCollectionModel bundles from three sources: cascading shop types, area-to-city
 * records, and one area with its cities. Each static transfer walks the groups in source order and
 * keys everything by group name. It fills an origin map of child models, a show map of child names
 * and a list of group names. An instance transfer maps top-level shop types into a flat list
 * through transferShopType. The injected constructor sets up no state.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.CityInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.register.CascadeShopTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.register.CityEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * entiti -> model
 */
public class ShopTypeModelMapper {
    @Inject
    public ShopTypeModelMapper() {

    }

    /**
     * For every parent shop type, builds a model for each child, then stores the children and
     * their names under the parent's name. For example, parent A with children x and y plus parent
     * B with null children gives origin {A:[x,y], B:[]}, show {A:[x,y]} and groups [A]. A repeated
     * parent name replaces the earlier map entries but keeps the first position, and it appears
     * twice in the group list.
     */
    public static ShopTypeCollectionModel transfer(CascadeShopTypeEntity entity) {
        ShopTypeCollectionModel shopTypeCollectionModel = new ShopTypeCollectionModel();

        // entity and its shop_types list must be non-null.
        int parentSize = entity.getShop_types().size();
        LinkedHashMap<String, List<ShopTypeModel>> originDataCollection = new LinkedHashMap<>(parentSize);
        LinkedHashMap<String, List<String>> showDataCollection = new LinkedHashMap<>(parentSize);
        ArrayList<String> groupDataList = new ArrayList<>();

        for (int i = 0; i < parentSize; i++) {
            CascadeShopTypeEntity.ShopTypesEntity type = entity.getShop_types().get(i);
            // A parent with null children gets only an empty origin entry, with no show entry and
            // no group name, so the three collections can differ in size. A non-null empty list
            // instead adds the group with empty lists in both maps.
            if (type.getShoptypes() == null) {
                originDataCollection.put(type.getName(), new ArrayList<ShopTypeModel>(0));
                continue;
            }

            int childrenSize = type.getShoptypes().size();
            List<ShopTypeModel> originChildrenList = new ArrayList<>();
            List<String> chiledrenList = new ArrayList<>();
            groupDataList.add(type.getName());

            for (int j = 0; j < childrenSize; j++) {
                CascadeShopTypeEntity.ShopTypesEntity.ShoptypesEntity childrenEntity = type.getShoptypes().get(j);
                ShopTypeModel childrenModel = new ShopTypeModel();
                childrenModel.setId(childrenEntity.getId());
                childrenModel.setName(childrenEntity.getName());
                childrenModel.setParentId(childrenEntity.getParent_id());
                childrenModel.setWeight(childrenEntity.getWeight());
                // parentName comes from the enclosing parent, while parentId comes from the
                // child's own parent_id field.
                childrenModel.setParentName(type.getName());

                originChildrenList.add(childrenModel);
                chiledrenList.add(childrenModel.getName());
            }

            originDataCollection.put(type.getName(), originChildrenList);
            showDataCollection.put(type.getName(), chiledrenList);
        }

        shopTypeCollectionModel.setOriginDataCollection(originDataCollection);
        shopTypeCollectionModel.setShowDataCollection(showDataCollection);
        shopTypeCollectionModel.setGroupDataList(groupDataList);

        return shopTypeCollectionModel;
    }

    /**
     * With parentPosition -1, every top-level shop type is mapped through transferShopType into a
     * flat list in source order.
     */
    public List<ShopTypeModel> transfer(CascadeShopTypeEntity entity, int parentPosition) {
        List<ShopTypeModel> shopTypeModels = new ArrayList<>();
        List<CascadeShopTypeEntity.ShopTypesEntity> typeEntities = entity.getShop_types();

        ShopTypeModel shopTypeModel;

        if (parentPosition == -1) {
            for (int i = 0; i < typeEntities.size(); i++) {
                shopTypeModel = transferShopType(typeEntities.get(i));
                shopTypeModels.add(shopTypeModel);
            }
        } else {
            List<CascadeShopTypeEntity.ShopTypesEntity.ShoptypesEntity> shoptypesEntities = typeEntities.get(parentPosition).getShoptypes();

            for (int j = 0; j < shoptypesEntities.size(); j++) {

            }
        }
        return shopTypeModels;
    }

    /**
     * Copies id, name, parent id and weight from a top-level shop type. parentName is set to the
     * type's own name.
     */
    public final ShopTypeModel transferShopType(CascadeShopTypeEntity.ShopTypesEntity shopTypesEntity) {
        ShopTypeModel shopTypeModel = new ShopTypeModel();
        shopTypeModel.setId(shopTypesEntity.getId());
        shopTypeModel.setName(shopTypesEntity.getName());
        shopTypeModel.setParentId(shopTypesEntity.getParent_id());
        shopTypeModel.setWeight(shopTypesEntity.getWeight());
        shopTypeModel.setParentName(shopTypesEntity.getName());

        return shopTypeModel;
    }

    /**
     * Same layout as the shop type version, but the groups are area names and the children are
     * cities. Each city takes its id from cityid, its name from cityname, and its parent name and
     * id from the enclosing area, while weight stays 0. An area with null cities gets only an
     * empty origin entry and no group name.
     */
    public static ShopTypeCollectionModel transfer(CityInfoEntity entity) {

        ShopTypeCollectionModel cityInfoModel = new ShopTypeCollectionModel();

        int parentSize = entity.getRecords().size();
        LinkedHashMap<String, List<ShopTypeModel>> originDataCollection = new LinkedHashMap<>(parentSize);
        LinkedHashMap<String, List<String>> showDataCollection = new LinkedHashMap<>(parentSize);
        ArrayList<String> groupDataList = new ArrayList<>();

        for (int i = 0; i < parentSize; i++) {
            CityInfoEntity.RecordsEntity recordsEntity = entity.getRecords().get(i);
            if (recordsEntity.getCities() == null) {
                originDataCollection.put(recordsEntity.getAreaname(), new ArrayList<>(0));
                continue;
            }

            int childrenSize = recordsEntity.getCities().size();
            List<ShopTypeModel> originChildrenList = new ArrayList<>();
            List<String> chiledrenList = new ArrayList<>();
            groupDataList.add(recordsEntity.getAreaname());

            for (int j = 0; j < childrenSize; j++) {
                CityInfoEntity.RecordsEntity.CitiesEntity citiesEntity = recordsEntity.getCities().get(j);
                ShopTypeModel shopTypeModel = new ShopTypeModel();
                shopTypeModel.setId(citiesEntity.getCityid());
                shopTypeModel.setName(citiesEntity.getCityname());
                shopTypeModel.setParentName(recordsEntity.getAreaname());
                shopTypeModel.setParentId(recordsEntity.getAreaid());

                originChildrenList.add(shopTypeModel);
                chiledrenList.add(shopTypeModel.getName());
            }

            originDataCollection.put(recordsEntity.getAreaname(), originChildrenList);
            showDataCollection.put(recordsEntity.getAreaname(), chiledrenList);
        }

        cityInfoModel.setOriginDataCollection(originDataCollection);
        cityInfoModel.setShowDataCollection(showDataCollection);
        cityInfoModel.setGroupDataList(groupDataList);

        return cityInfoModel;
    }

    /**
     * Builds a bundle with exactly one group named by area_name. For example, an area with three
     * cities gives origin {area:[3 models]}, show {area:[3 names]} and groups [area]. Each city
     * gets only its id from city_no and its name, so its parent fields stay null and 0. getCities
     * must be non-null.
     */
    public static ShopTypeCollectionModel transfer(CityEntity entity) {

        ShopTypeCollectionModel cityInfoModel = new ShopTypeCollectionModel();

        LinkedHashMap<String, List<ShopTypeModel>> originDataCollection = new LinkedHashMap<>(1);
        LinkedHashMap<String, List<String>> showDataCollection = new LinkedHashMap<>(1);
        ArrayList<String> groupDataList = new ArrayList<>();

        originDataCollection.put(entity.getArea_name(), new ArrayList<>(0));

        int size = entity.getCities().size();
        // Both lists are presized to the city count, since each city adds exactly one entry to
        // each.
        List<ShopTypeModel> originShopTypeModels = new ArrayList<>(size);
        List<String> shopTypeNames = new ArrayList<>(size);

        groupDataList.add(entity.getArea_name());

        ShopTypeModel shopTypeModel;
        for (int i = 0; i < size; i++) {
            CityEntity.CitiesEntity citiesEntity = entity.getCities().get(i);
            shopTypeModel = new ShopTypeModel();
            shopTypeModel.setId(citiesEntity.getCity_no());
            shopTypeModel.setName(citiesEntity.getCity_name());

            originShopTypeModels.add(shopTypeModel);
            shopTypeNames.add(shopTypeModel.getName());
        }

        // This put reuses the key added above, so the map still holds one entry and keeps its
        // first insertion position.
        originDataCollection.put(entity.getArea_name(), originShopTypeModels);
        showDataCollection.put(entity.getArea_name(), shopTypeNames);

        cityInfoModel.setOriginDataCollection(originDataCollection);
        cityInfoModel.setShowDataCollection(showDataCollection);
        cityInfoModel.setGroupDataList(groupDataList);

        return cityInfoModel;
    }
}

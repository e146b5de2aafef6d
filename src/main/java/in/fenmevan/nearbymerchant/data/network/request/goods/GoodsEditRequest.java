/*
 * Carries one goods item for an edit request: category, name, two amounts, weight, image,
 * description, ids, availability, extra info, specification requests and attribute entries. Every
 * value is a String or a list, and the class only stores and returns them, with no checks or
 * conversion.
 */
package in.fenmevan.nearbymerchant.data.network.request.goods;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;

import java.util.List;

public class GoodsEditRequest {
    private String cate_id;
    private String name;
    private String origamt;
    private String txamt;
    private String weight;
    private String img;
    private String descr;
    private String id;
    private String unionid;
    /**
     * Starts as "1", so every new request carries that value unless setAvailable replaces it.
     */
    private String available = "1";
    /**
     * Starts as an empty string rather than null, so it is present even when setInfo is never
     * called.
     */
    private String info = "";
    /**
     * Reached through getSpecificList and setSpecificList rather than accessors named after the
     * field, so code reading fields sees spec_list while bean-style code sees specificList.
     */
    private List<GoodsSpecificationRequest> spec_list;
    /**
     * Reuses the attribute type nested in the goods list entity, so attribute objects from a
     * listed item fit this field unchanged.
     */
    private List<GoodsListEntity.ListEntity.AttrListEntity> attr_list;

    public List<GoodsListEntity.ListEntity.AttrListEntity> getAttr_list() {
        return attr_list;
    }

    public void setAttr_list(List<GoodsListEntity.ListEntity.AttrListEntity> attr_list) {
        this.attr_list = attr_list;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrigamt() {
        return origamt;
    }

    public void setOrigamt(String origamt) {
        this.origamt = origamt;
    }

    public List<GoodsSpecificationRequest> getSpecificList() {
        return spec_list;
    }

    public void setSpecificList(List<GoodsSpecificationRequest> spec_list) {
        this.spec_list = spec_list;
    }

    public String getTxamt() {
        return txamt;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}

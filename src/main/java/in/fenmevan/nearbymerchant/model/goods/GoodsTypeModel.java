/*
 * Plain holder for one goods category: its string id, its display name and whether it is
 * available, filled by GoodsTypeMapper.
 */
package in.fenmevan.nearbymerchant.model.goods;

public class GoodsTypeModel {

    public String typeId;

    public String typeName;

    /**
     * True only when the source entity's available field equalled 1.
     */
    public boolean available;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}

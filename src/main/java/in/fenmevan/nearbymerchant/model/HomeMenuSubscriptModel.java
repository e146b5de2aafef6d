/*
 * Holds a show flag, text, menu id and operate id; only operateId can be changed through a method
 * of this class, the other three are read-only here.
 */
package in.fenmevan.nearbymerchant.model;

public class HomeMenuSubscriptModel {

    private boolean showable;

    private String text;

    private String menuId;

    private String operateId;

    public String getMenuId() {
        return this.menuId;
    }

    public String getOperateId() {
        return this.operateId;
    }

    public String getText() {
        return this.text;
    }

    public boolean isShowable() {
        return this.showable;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    /**
     * The output labels showable as isShow and uses the name HomeMenuSubscript.
     */
    @Override
    public String toString() {
        return "HomeMenuSubscript{isShow=" + this.showable + ", text='" + this.text + '\'' + ", menuId='" + this.menuId + '\'' + ", operateId='" + this.operateId + '\'' + '}';
    }
}

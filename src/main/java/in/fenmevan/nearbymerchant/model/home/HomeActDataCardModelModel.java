/*
 * Extends the statistics card model with an activity name, icon and description.
 * HomeDataCardMapper creates it for the "actv" card type, fills the inherited card fields first
 * and then the activity fields from the entity's actv_info.
 */
package in.fenmevan.nearbymerchant.model.home;

public class HomeActDataCardModelModel extends HomeDataCardModel {

    public String actName;
    public String actIcon;
    public String actDesc;

    public HomeActDataCardModelModel(String cardType) {
        super(cardType);
    }

    public String getActDesc() {
        return actDesc;
    }

    public String getActIcon() {
        return actIcon;
    }

    public String getActName() {
        return actName;
    }

    public void setActDesc(String actDesc) {
        this.actDesc = actDesc;
    }

    public void setActIcon(String actIcon) {
        this.actIcon = actIcon;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    /**
     * Prints the three activity fields and then appends the base card's own toString text inside
     * the same braces.
     */
    @Override
    public String toString() {
        return "HomeActDataCardModelModel{" +
                "actName='" + actName + '\'' +
                ", actIcon='" + actIcon + '\'' +
                ", actDesc='" + actDesc + '\'' +
                super.toString() +
                '}';
    }
}

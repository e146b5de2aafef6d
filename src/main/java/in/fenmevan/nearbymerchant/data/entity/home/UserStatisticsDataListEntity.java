package in.fenmevan.nearbymerchant.data.entity.home;

import java.util.List;

/**
 * The home page's data cards (today's figures and running activities).
 */
public class UserStatisticsDataListEntity {

    private List<UserStatisticsDataEntity> panels;

    public List<UserStatisticsDataEntity> getPanels() {
        return panels;
    }

    public void setPanels(List<UserStatisticsDataEntity> panels) {
        this.panels = panels;
    }
}

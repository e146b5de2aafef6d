/*
 * Result of mapping the "me" tab menu: rows grouped into sections, the total row count, and
 * whether the edit-profile entry is shown. MeTabMapper.transfer fills it.
 */
package in.fenmevan.nearbymerchant.model.me;

import java.util.List;

public class MeModel {

    /**
     * Counts the rows kept across all sections, not the number of sections.
     */
    public int tabCount;

    /**
     * 是否显示"编辑资料"入口
     */
    public boolean showEditEntry;
    /**
     * Outer list holds the sections and each inner list holds the rows of one section.
     */
    public List<List<MeTabModel>> meTabModels;

    public MeModel() {

    }

    public List<List<MeTabModel>> getMeTabModels() {
        return meTabModels;
    }

    public int getTabCount() {
        return tabCount;
    }

    public boolean isShowEditEntry() {
        return showEditEntry;
    }

    public void setMeTabModels(List<List<MeTabModel>> meTabModels) {
        this.meTabModels = meTabModels;
    }

    public void setShowEditEntry(boolean showEditEntry) {
        this.showEditEntry = showEditEntry;
    }

    public void setTabCount(int tabCount) {
        this.tabCount = tabCount;
    }

}

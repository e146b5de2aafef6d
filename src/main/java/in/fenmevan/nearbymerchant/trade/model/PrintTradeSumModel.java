/*
 * Carries one printable trade summary: the period start and end times, a reference number, and one
 * PrintTradeSumStatModel row per pay type, all filled by PrintTradeSumModelMapper.
 */
package in.fenmevan.nearbymerchant.trade.model;

import java.util.List;

public class PrintTradeSumModel {
    private String endTime;
    private String refNum;
    private String startTime;
    /**
     * Not null after PrintTradeSumModelMapper.transfer, which always sets a list, empty when the
     * entity has no stat rows.
     */
    private List<PrintTradeSumStatModel> tradeSumStatModels;

    public String getEndTime() {
        return endTime;
    }

    public String getRefNum() {
        return refNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<PrintTradeSumStatModel> getTradeSumStatModels() {
        return tradeSumStatModels;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRefNum(String refNum) {
        this.refNum = refNum;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTradeSumStatModels(List<PrintTradeSumStatModel> tradeSumStatModels) {
        this.tradeSumStatModels = tradeSumStatModels;
    }
}

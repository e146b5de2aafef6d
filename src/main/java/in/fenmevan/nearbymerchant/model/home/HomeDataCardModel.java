/*
 * Holds one home statistics card: its type, title, colour, click address and a list of data rows.
 * HomeDataCardMapper builds it for "census" entities and fills it through the setters.
 * HomeActDataCardModelModel extends it with activity fields for "actv" cards.
 */
package in.fenmevan.nearbymerchant.model.home;

import java.util.List;

public class HomeDataCardModel {

    // "census" or "actv"
    public String cardType;
    /**
     * Copied from the entity title; the same applies to the colour and link fields below.
     */
    public String cardTitle;
    public String cardColor;
    /**
     * A new list is set for each card by the mapper, one entry per statistics row, and it stays in
     * the entity's order.
     */
    public List<CardData> data;
    public String clickUrl;

    /**
     * The type is fixed at construction and has no setter, so the mapper decides it once from
     * dismode.
     */
    public HomeDataCardModel(String cardType) {
        this.cardType = cardType;
    }

    public void setCardColor(String cardColor) {
        this.cardColor = cardColor;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setData(List<CardData> data) {
        this.data = data;
    }

    public String getCardColor() {
        return cardColor;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public String getCardType() {
        return cardType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public List<CardData> getData() {
        return data;
    }

    /**
     * Lists the type, title, colour and data rows; clickUrl is not printed.
     */
    @Override
    public String toString() {
        return "HomeDataCardModel{" +
                "cardType='" + cardType + '\'' +
                ", cardTitle='" + cardTitle + '\'' +
                ", cardColor='" + cardColor + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One figure on a card. The mapper fills data from the row count, dataUnit from its unit,
     * dataDesc from its desc and dataExplain from its more field.
     */
    public static class CardData {
        public String data;
        public String dataUnit;
        public String dataDesc;
        public String dataExplain;

        public void setData(String data) {
            this.data = data;
        }

        public void setDataDesc(String dataDesc) {
            this.dataDesc = dataDesc;
        }

        public void setDataExplain(String dataExplain) {
            this.dataExplain = dataExplain;
        }

        public void setDataUnit(String dataUnit) {
            this.dataUnit = dataUnit;
        }

        public String getData() {
            return data;
        }

        public String getDataDesc() {
            return dataDesc;
        }

        public String getDataExplain() {
            return dataExplain;
        }

        public String getDataUnit() {
            return dataUnit;
        }

        @Override
        public String toString() {
            return "CardData{" +
                    "data='" + data + '\'' +
                    ", dataUnit='" + dataUnit + '\'' +
                    ", dataDesc='" + dataDesc + '\'' +
                    ", dataExplain='" + dataExplain + '\'' +
                    '}';
        }
    }
}

/*
 * Converts the server's statistics entities into home data cards. The list overload delegates to
 * the single-entity map and drops null results. The single map picks the card class from the
 * entity's dismode and copies the title, colour, link and data rows.
 */
package in.fenmevan.nearbymerchant.model.home;

import in.fenmevan.nearbymerchant.data.entity.home.UserStatisticsDataEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeDataCardMapper {

    @Inject
    public HomeDataCardMapper() {

    }

    /**
     * Maps each entity in order, and a null list gives an empty list. A null element throws,
     * because map(entity) reads its dismode. A card of an unknown dismode is left out.
     */
    public List<HomeDataCardModel> map(List<UserStatisticsDataEntity> userStatisticsDataEntityList) {

        List<HomeDataCardModel> userStatisticsDataModels = new ArrayList<>();

        if (userStatisticsDataEntityList == null) {
            return userStatisticsDataModels;
        }

        for (UserStatisticsDataEntity statisticsDataEntity : userStatisticsDataEntityList) {
            HomeDataCardModel model = map(statisticsDataEntity);
            if (model != null) {
                userStatisticsDataModels.add(model);
            }
        }

        return userStatisticsDataModels;
    }

    /**
     * Returns null for any dismode other than "census" or "actv", so the list overload skips such
     * a card. Adding a card type needs a new case here.
     */
    public HomeDataCardModel map(UserStatisticsDataEntity userStatisticsDataEntity) {

        HomeDataCardModel model = null;

        // Switching on a String throws a NullPointerException when dismode is null, before any
        // case is tried.
        switch (userStatisticsDataEntity.getDismode()) {
            case "census":
                model = new HomeDataCardModel("census");
                model.setCardTitle(userStatisticsDataEntity.getTitle());
                model.setCardColor(userStatisticsDataEntity.getColor());
                model.setClickUrl(userStatisticsDataEntity.getLink());

                // Each statistics row becomes one CardData: count goes to data, desc to dataDesc,
                // unit to dataUnit and more to dataExplain. A null getDatas() throws when the loop
                // starts.
                List<HomeDataCardModel.CardData> cardDataList = new ArrayList<>();
                for (UserStatisticsDataEntity.StatisticsData statisticsData : userStatisticsDataEntity.getDatas()) {
                    HomeDataCardModel.CardData cardData = new HomeDataCardModel.CardData();
                    cardData.setData(statisticsData.getCount());
                    cardData.setDataDesc(statisticsData.getDesc());
                    cardData.setDataUnit(statisticsData.getUnit());
                    cardData.setDataExplain(statisticsData.getMore());
                    cardDataList.add(cardData);
                }
                model.setData(cardDataList);
                break;
            // The data rows are filled in the same way as for "census", then the activity fields
            // are added on top.
            case "actv":
                HomeActDataCardModelModel actCardModel = new HomeActDataCardModelModel("actv");
                actCardModel.setCardTitle(userStatisticsDataEntity.getTitle());
                actCardModel.setCardColor(userStatisticsDataEntity.getColor());
                actCardModel.setClickUrl(userStatisticsDataEntity.getLink());

                List<HomeDataCardModel.CardData> actCardDataList = new ArrayList<>();
                for (UserStatisticsDataEntity.StatisticsData statisticsData : userStatisticsDataEntity.getDatas()) {
                    HomeDataCardModel.CardData cardData = new HomeDataCardModel.CardData();
                    cardData.setData(statisticsData.getCount());
                    cardData.setDataDesc(statisticsData.getDesc());
                    cardData.setDataUnit(statisticsData.getUnit());
                    cardData.setDataExplain(statisticsData.getMore());
                    actCardDataList.add(cardData);
                }
                actCardModel.setData(actCardDataList);

                // actv_info is read without a null check, so an "actv" entity without it throws at
                // the next line.
                UserStatisticsDataEntity.ActInfo actInfo = userStatisticsDataEntity.getActv_info();
                actCardModel.setActName(actInfo.getTitle());
                actCardModel.setActDesc(actInfo.getDesc());
                actCardModel.setActIcon(actInfo.getIcon());

                model = actCardModel;
                break;
            }
        return model;
    }
}

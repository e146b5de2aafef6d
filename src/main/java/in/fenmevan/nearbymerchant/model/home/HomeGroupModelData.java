package in.fenmevan.nearbymerchant.model.home;

import java.util.List;

/**
 * The home page's parts loaded together: app config (head buttons, banner), home services, today's
 * data cards and the advice banner.
 */
public class HomeGroupModelData {

    public HomeAppConfigModel homeAppConfigModel;

    public HomeConfigModel homeConfigModel;

    public List<HomeDataCardModel> dataCards;

    public MchtAdviceModel mchtAdviceModel;
}

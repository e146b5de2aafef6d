/*
 * Turns day-grouped special-sale orders into a flat list of row view models for display. Each
 * group becomes one header model with colored HTML count and money text and a numeric header id.
 * Each order in the group becomes a row that points back to that header. The list overload drives
 * the other two and turns any failure into a ParseDomainDataException.
 */
package in.fenmevan.nearbymerchant.model.manage;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderGroup;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SsRedeemOrdersMapper {
    public Context context;

    @Inject
    public SsRedeemOrdersMapper(Context context) {
        this.context = context;
    }

    /**
     * Flattens groups in order: for groups A(2 orders) and B(1), the result is A1, A2, B1, with A1
     * and A2 sharing one header model.
     */
    public List<SsRedeemOrderViewModel> map(List<SpecialSaleOrderGroup> groups) {
        List<SsRedeemOrderViewModel> viewModelList = new ArrayList<>();

        try {
            for (SpecialSaleOrderGroup group : groups) {
                SsRedeemOrderGroupViewModel groupViewModel = map(group);
                for (SpecialSaleOrder order : group.getOrders()) {
                    SsRedeemOrderViewModel viewModel = map(order);
                    viewModel.setGroupViewModel(groupViewModel);
                    viewModelList.add(viewModel);
                }
            }

            return viewModelList;
        }catch (Exception e){
            e.printStackTrace();
            throw  new ParseDomainDataException(e.getMessage());
        }
    }

    public SsRedeemOrderGroupViewModel map(SpecialSaleOrderGroup group) {
        SsRedeemOrderGroupViewModel viewModel = new SsRedeemOrderGroupViewModel();
        String date = group.getDate();
        viewModel.setRedeemDate(date);
        // The count is wrapped as orange HTML and inserted into the format string, then
        // Html.fromHtml parses the result into a Spanned.
        String orangeString =
                FormatUtil.formatColorHtml(context, group.getTotal_count(), R.color.palette_orange);
        String ssRedeemDayRedeemCount = context.getString(R.string.special_sale_redeem_day_count, orangeString);
        Spanned spanedSsRedeemDayRedeemCount = Html.fromHtml(ssRedeemDayRedeemCount);
        viewModel.setRedeemTotalCount(spanedSsRedeemDayRedeemCount);

        // The currency symbol is prefixed before coloring, so the symbol and the amount are
        // colored together.
        String orangeString2 =
                MoneyUtil.getCurrencySymbol(context) + group.getTotal_amount();
        String ssRedeemDayRedeemCount2 = context.getString(R.string.special_sale_redeem_day_money,
            FormatUtil.formatColorHtml(context, orangeString2, R.color.palette_orange));
        Spanned spanedSsRedeemDayRedeemCount2 = Html.fromHtml(ssRedeemDayRedeemCount2);
        viewModel.setRedeemTotalMoney(spanedSsRedeemDayRedeemCount2);

        // Header id is a position-weighted hash of the date's characters
        char[] arr = date.toCharArray();
        // Example: date "AB" gives 65*31 + 66 = 2081. Long arithmetic wraps silently on overflow
        // for long strings.
        long key = 0;
        for (char c : arr) {
            key = key * 31 + c;
        }
        viewModel.setHeaderId(key);

        return viewModel;
    }

    /**
     * Straight field copy; ship time becomes the redeem time and tel becomes the contact.
     */
    public SsRedeemOrderViewModel map(SpecialSaleOrder order) {
        SsRedeemOrderViewModel viewModel = new SsRedeemOrderViewModel();
        viewModel.setOrderId(order.getOrderId());
        viewModel.setGoodsName(order.getTitle());
        viewModel.setRedeemTime(order.getShip_time());
        viewModel.setRedeemCode(order.getRedeem_code());
        viewModel.setRedeemPrice(order.getPrice());
        viewModel.setContact(order.getTel());
        return viewModel;
    }
}

/*
 * Runs CouponCreateFormPresenter.validateModel against constant-amount and random-amount coupon
 * models, checking the refusal message it leaves in errorMessage and that createModel is set only
 * when a model passes. setUp gives the presenter a dynamic-proxy view that records each
 * renderRandomBudgetForecast argument into forecasts and ignores every other view call, plus a
 * fresh form model of coupon type "20". The constant and random helpers set the form's money type
 * ("1" or "2") before building a model, so each helper call also chooses which branch
 * validateModel checks.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateFormModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateFormView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The checks of the coupon form before a coupon activity may be previewed and created.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponFormRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private CouponCreateFormPresenter presenter;
    /**
     * Holds the strings passed to renderRandomBudgetForecast in call order; the random test reads
     * only the last one.
     */
    private final List<String> forecasts = new ArrayList<>();

    @Before
    public void setUp() {
        presenter = new CouponCreateFormPresenter(context);
        // The handler returns null for every method, so only view methods with void or object
        // return types can be called here; a primitive return value would fail on unboxing.
        presenter.setView((CouponCreateFormView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{CouponCreateFormView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("renderRandomBudgetForecast")) {
                        forecasts.add((String) args[0]);
                    }
                    return null;
                }));
        // JUnit builds a new test instance per test method, so presenter, form model and forecasts
        // start fresh for each test.
        presenter.formModel = new CouponCreateFormModel();
        presenter.formModel.setCouponType("20");
    }

    /**
     * Switches the form to money type "1" as a side effect. It then fills a model whose other
     * fields pass: effect time "now" and 7 valid days. Each case can then vary just the field
     * under check.
     */
    private CouponCreateModel constant(float money, int count, String getCondition, String useCondition) {
        presenter.formModel.setCouponMoneyType("1");
        CouponCreateModel model = new CouponCreateModel();
        model.setCouponMoney(money);
        model.setCouponCount(count);
        model.setCouponGetConditionMoney(getCondition);
        model.setCouponUseConditionMoney(useCondition);
        model.setCouponEffectTime("now");
        model.setCouponValidDay(7);
        return model;
    }

    /**
     * Switches the form to money type "2" and fixes the get condition at "10", so the cases below
     * vary only budget, range and use condition.
     */
    private CouponCreateModel random(int budget, String min, String max, String useCondition) {
        presenter.formModel.setCouponMoneyType("2");
        CouponCreateModel model = new CouponCreateModel();
        model.setRandomBudgetAll(budget);
        model.setRandomMin(min);
        model.setRandomMax(max);
        model.setCouponGetConditionMoney("10");
        model.setCouponUseConditionMoney(useCondition);
        model.setCouponEffectTime("now");
        model.setCouponValidDay(7);
        return model;
    }

    /**
     * A refusal must return false, leave the text of the given string resource in errorMessage,
     * and leave createModel null.
     */
    private void assertRefused(CouponCreateModel model, int message) {
        assertFalse(presenter.validateModel(model));
        assertEquals(context.getString(message), presenter.errorMessage);
        assertNull(presenter.createModel);
    }

    @Test
    public void constantMoneyCoupon() {
        assertRefused(constant(0, 10, "10", "20"), R.string.please_input_correct_coupon_money);
        // 101 is refused like 0 while 5 passes below, so the amount is bounded above as well as
        // below.
        assertRefused(constant(101, 10, "10", "200"), R.string.please_input_correct_coupon_money);
        assertRefused(constant(5, 0, "10", "20"), R.string.please_input_correct_coupon_count);
        assertRefused(constant(5, 10, "0", "20"), R.string.coupon_get_condition_can_not_be_null);
        // With a coupon of 5, a use condition of 4 is refused and 5 passes at the end of this
        // test, so the use condition must reach the coupon amount.
        assertRefused(constant(5, 10, "10", "4"), R.string.coupon_use_condition_text);
        // The condition fields take decimals, but the conditions are whole amounts.
        assertRefused(constant(5, 10, "10.5", "20"), R.string.coupon_get_condition_can_not_be_null);
        assertRefused(constant(5, 10, "10", "20.5"), R.string.coupon_use_condition_text);

        CouponCreateModel noEffect = constant(5, 10, "10", "20");
        noEffect.setCouponEffectTime("");
        assertRefused(noEffect, R.string.coupon_active_time_can_not_be_empty);
        CouponCreateModel noDays = constant(5, 10, "10", "20");
        noDays.setCouponValidDay(0);
        assertRefused(noDays, R.string.please_choose_coupon_valid_day);

        // On success createModel is the very object validated. The model reads money type "1"
        // though constant never set it on the model, only on the form.
        CouponCreateModel ok = constant(5, 10, "10", "5");
        assertTrue(presenter.validateModel(ok));
        assertSame(ok, presenter.createModel);
        assertEquals("1", ok.getCouponMoneyType());
    }

    @Test
    public void randomMoneyCoupon() {
        // Budgets of 0 and 10000 are both refused while 100 passes below, so the budget has a
        // range on both sides.
        assertRefused(random(0, "1", "5", "10"), R.string.please_input_correct_budget_money);
        assertRefused(random(10000, "1", "5", "10"), R.string.please_input_correct_budget_money);
        // A non-numeric minimum is reported as a bad range, not as a parse failure.
        assertRefused(random(100, "x", "5", "10"), R.string.please_input_correct_random_value_range);
        // With a budget of 100, a range of 200 to 300 is refused because a single coupon would
        // exceed the whole budget.
        assertRefused(random(100, "200", "300", "400"), R.string.budget_all_big_than_coupon_value);
        assertRefused(random(100, "5", "1", "10"), R.string.please_input_correct_random_value_range);
        assertRefused(random(100, "0", "0", "10"), R.string.please_input_correct_random_value_range);
        // With the top amount at 5, a use condition of 4 is refused while 10 passes below.
        assertRefused(random(100, "1", "5", "4"), R.string.coupon_use_condition_text);

        // The forecast is pushed to the view during validation: (1 + 5) / 2 = 3 on average, and
        // 100 / 3 = 33.33 is cut down to "33".
        assertTrue(presenter.validateModel(random(100, "1", "5", "10")));
        // A budget of 100 in coupons of 3 on average makes 33 coupons.
        assertEquals("33", forecasts.get(forecasts.size() - 1));
    }
}

/*
 * Checks how the swiping-card factory picks an acquirer interactor from the stored card-pay type
 * and the device maker. On a non-PAX device it gives null. On PAX it defaults to GlobalPay, maps
 * the stored type to the First Data or BEA interactor, and gives null for an unknown type.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.trade.presenter.card.bea.BeaSwipingCardInteractor;
import in.fenmevan.nearbymerchant.trade.presenter.card.firstdata.FdSwipingCardInteractor;
import in.fenmevan.nearbymerchant.trade.presenter.card.globalpay.GpSwipingCardInteractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * The card-pay type stored in the settings picks the acquirer app, on card terminals only.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPayTypeTest {

    SwipingCardInteractor pick(String type) {
        Application app = RuntimeEnvironment.getApplication();
        SpManager sp = SpManager.getInstance(app);
        // A null type saves nothing, so the first two calls run with no card-pay type stored and
        // show the default.
        if (type != null) sp.save("string_card_pay_type", type);
        // The repository is null because only the class of the chosen interactor is checked.
        return new SwipingCardInteractorFactory(null, sp).getSwipeCardImpl();
    }

    @Test
    public void cardPayTypePicksTheAcquirerAppOnCardTerminalsOnly() {
        ShadowBuild.setManufacturer("GENERIC");
        ShadowBuild.setModel("PHONE");
        assertNull(pick(null));
        ShadowBuild.setManufacturer("PAX");
        // The same null type that gave nothing on the generic device gives GlobalPay once the
        // maker is PAX.
        assertTrue(pick(null) instanceof GpSwipingCardInteractor);
        assertTrue(pick("card_fd") instanceof FdSwipingCardInteractor);
        assertTrue(pick("card_bea") instanceof BeaSwipingCardInteractor);
        assertNull(pick("octopus"));
    }
}

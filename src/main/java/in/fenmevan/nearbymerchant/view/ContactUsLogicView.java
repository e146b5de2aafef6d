/*
 * View contract whose one render call takes two string lists plus two separate text strings.
 */
package in.fenmevan.nearbymerchant.view;

import java.util.List;

public interface ContactUsLogicView extends BaseUiLogicView {

    void renderView(final List<String> contacts, final List<String> properties, String callText, String createText);
}

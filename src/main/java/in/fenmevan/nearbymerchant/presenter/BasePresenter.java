/*
 * Base for the app's presenters, adding an Interaction callback set through setInteraction and an
 * onActivityResult hook that does nothing unless overridden.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Intent;

import com.cyrabex.essential.mvp.NearPresenterIml;

import in.fenmevan.nearbymerchant.view.Interaction;

public class BasePresenter extends NearPresenterIml {

    public Interaction interaction;

    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
}

/*
 * Web-based screen that hosts the special sale list fragment and supplies the manage dependency
 * graph. onCreate builds the fragment, onCreateFragment returns it, and the fragment also receives
 * every activity result that reaches this screen.
 */
package in.fenmevan.nearbymerchant.ui.activity.specialsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleListFragment;

public class SpecialSaleListActivity extends WebActivity {
    public SpecialSaleListFragment listFragment;

    public static Intent getCallingIntent(Context context){
        Intent intent=new Intent();
        intent.setClass(context,SpecialSaleListActivity.class);

        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment gets the same request code, result code and data after the parent has
        // handled them, so results of screens it started reach the list.
        listFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.listFragment = SpecialSaleListFragment.newInstance();
    }

    @Override
    public BaseFragment onCreateFragment() {
        return listFragment;
    }

    @Override
    public ManageComponent getComponent() {
        // Each call builds a new component.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .manageModule(new ManageModule())
                .build();
    }
}

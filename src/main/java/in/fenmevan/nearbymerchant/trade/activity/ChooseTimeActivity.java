/*
 * Hosts ChooseTimeFragment and hands it every extra the caller put in the launch bundle.
 */
package in.fenmevan.nearbymerchant.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.fenmevan.nearbymerchant.trade.fragment.ChooseTimeFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 选择时间模块
 */
public class ChooseTimeActivity extends BaseActivity {

    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";

    public ChooseTimeFragment chooseTimeFragment;

    public static Intent getCallingIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ChooseTimeActivity.class);
        // Copies every entry of the given bundle into the intent, so the keys the fragment expects
        // must already be in it.
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        chooseTimeFragment = ChooseTimeFragment.newInstance(intent.getExtras());
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns the fragment built in onCreate; it is null if this runs before that assignment.
        return chooseTimeFragment;
    }
}

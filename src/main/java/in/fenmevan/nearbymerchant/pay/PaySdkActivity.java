/*
 * Hosts the payment screen. getCallingIntent packs the parameter JSON and user id into an Intent,
 * and onCreate reads them back and places a PaySdkFragment built from them into the content
 * layout. The fragment later sets the result code and extras declared here, then finishes the
 * activity.
 */
package in.fenmevan.nearbymerchant.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.fenmevan.nearmerchant.pay.R;

/**
 * 活动
 * 1、结果码
 */
public class PaySdkActivity extends AppCompatActivity  {
    /**
     * The fragment sets this result code on completion, and the caller reads the order id and
     * response code from the extras named by the two keys below.
     */
    public static final int RESULT_PAY_COMPLETE = 9;//支付完成
    public static final String ARG_RESULT_ORDER_ID = "syssn";
    public static final String ARG_RESULT_MSG_CODE = "respcd";

    public static Intent getCallingIntent(Context context, String paramJson, String userId) {
        Intent intent = new Intent(context, PaySdkActivity.class);
        intent.putExtra("paramJson", paramJson);
        intent.putExtra("userId", userId);
        return intent;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that the closing transition is a fade-out, with no animation
        // for the screen underneath.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_sdk);

        PaySdkFragment fragment = PaySdkFragment.createFragment(getIntent().getStringExtra("paramJson"), getIntent().getStringExtra("userId"));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out any fragment already in the container, so each onCreate shows a fresh
        // fragment built from the intent extras.
        transaction.replace(R.id.layout_content, fragment, fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }
}

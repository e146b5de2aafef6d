/*
 * Shows a static member-service screen with two tip texts, rendered as HTML. The app bar and the
 * content container come from BaseActivity, and the layout is inflated straight into the container
 * because onCreateFragment supplies no fragment. The back button on the app bar closes the screen.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class PcMemberServiceActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appBar.setLeftNavigation
                (R.drawable.btn_back_orange, this::onBackClicked);
        appBar.setTitle(getString(R.string.about_member_service));

        View view = LayoutInflater.from(this).inflate(R.layout.activity_pc_member_service, layoutContent, true);

        TextView tvService1 = (TextView) view.findViewById(R.id.tv_tip1);
        TextView tvService2 = (TextView) view.findViewById(R.id.tv_tip2);

        String text1 = getString(R.string.member_service_tip1);
        // The system URL string is wrapped by FormatUtil in orange-coloured HTML and appended to
        // the second tip, so Html.fromHtml renders it in that colour.
        String text2 = getString(R.string.member_service_tip2) + FormatUtil.formatColorHtml(getContext(),
                getString(R.string.merchant_system_url), R.color.palette_orange);
        tvService1.setText(Html.fromHtml(text1));
        tvService2.setText(Html.fromHtml(text2));
    }

    private void onBackClicked(View view) {
        finishActivity();
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }
}

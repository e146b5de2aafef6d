/*
 * Shows a translucent full-screen overlay after a coupon is created. It plays a guide video whose
 * file path is stored in shared preferences, or shows a static tip image when no usable file
 * exists. A checkbox-like text toggles tipChecked, and the acknowledge button saves that flag
 * under a preference key before finishing. Opening and closing use fade transitions set in
 * onCreate and finish.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

import java.io.File;

public class CreateCouponSucGuideActivity extends BaseActivity {

    @BindView(R.id.tv_next_tip)
    public TextView llNextTip;

    @BindView(R.id.btn_i_know)
    public Button btnIKnow;

    @BindView(R.id.vv_coupon_guide)
    public VideoView vvCouponGuide;

    @BindView(R.id.iv_coupon_tip)
    public ImageView ivCouponTip;

    /**
     * Starts true while the text is unselected; each click flips both, so the saved value is false
     * whenever the text is shown as selected.
     */
    public boolean tipChecked = true;

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CreateCouponSucGuideActivity.class);
        return intent;
    }

    @OnClick(R.id.tv_next_tip)
    public void onClickCheckBox() {
        if (tipChecked) {
            tipChecked = false;
            llNextTip.setSelected(true);
        } else {
            tipChecked = true;
            llNextTip.setSelected(false);
        }
    }

    @OnClick(R.id.btn_i_know)
    public void onClickKnownBtn() {
        // The flag is stored under this key only when the merchant leaves through this button.
        SpManager.getInstance(getContext()).save("is_show_create_coupon_act_success_tip", tipChecked);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called right after super.onCreate to replace the default opening transition with a
        // fade-in.
        overridePendingTransition(R.anim.alpha_in, 0);
        setContentView(R.layout.activity_create_coupon_suc_guide);
        ButterKnife.bind(this);
        getAppBar().setVisibility(View.GONE);
        // The window is stretched to fill the screen and given a translucent black background, so
        // the previous screen shows through behind the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getDecorView().setBackgroundResource(R.color.palette_black_translucent);
        //延迟播放引导视频
        new Handler().postDelayed(this::playGuideVideo, 400);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing uses the dialog_out animation with no entering
        // animation.
        overridePendingTransition(0, R.anim.dialog_out);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses when the overlay leaves the foreground; the check avoids calling pause
        // on an idle video.
        if (vvCouponGuide.isPlaying()) {
            vvCouponGuide.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void setTipIconVisible(boolean visible) {
        if (visible) {
            ivCouponTip.setVisibility(View.VISIBLE);
        } else {
            ivCouponTip.setVisibility(View.GONE);
        }
    }

    public final void playGuideVideo() {
        String videoPath = SpManager.getInstance(getContext()).getString("coupon_guide_video_path", "");
        File videoFile = new File(videoPath);
        // An empty path or a file no longer on disk falls back to the static tip, and the stale
        // key is removed so later launches read the empty default.
        if (TextUtils.isEmpty(videoPath) || !videoFile.exists()) {
            setTipIconVisible(true);
            SpManager.getInstance(getContext()).remove("coupon_guide_video_path");
        } else {
            vvCouponGuide.setDrawingCacheBackgroundColor(getResources().getColor(R.color.palette_white));
            vvCouponGuide.setVideoPath(videoPath);
            // The media controller gives the merchant playback controls, and the tip image is
            // hidden while the video plays.
            vvCouponGuide.setMediaController(new MediaController(CreateCouponSucGuideActivity.this));
            vvCouponGuide.start();
            setTipIconVisible(false);
        }

    }
}

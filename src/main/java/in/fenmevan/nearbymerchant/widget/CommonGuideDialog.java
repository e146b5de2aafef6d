/*
 * Shows a full-width dialog that pages through a list of images, with a title, a row of dot
 * indicators and a dismiss button. Every constructor goes through initViews, which binds the
 * layout, sizes the window, turns each drawable into a centered ImageView page and builds one dot
 * per drawable. A page-change listener keeps the dots and the button in step with the pager: the
 * dot at the selected index uses selectedDotRes, and the button is visible only on the last page.
 * Title and drawables are read once, during construction.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonGuideDialog extends Dialog {

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.view_pager)
    public WrapContentHeightViewPager viewPager;

    @BindView(R.id.tv_i_known)
    public TextView tvIKnown;

    @BindView(R.id.ll_indicator_container)
    public LinearLayout llIndicatorContainer;

    /**
     * Starts as an empty list, so constructors that take no drawables build a pager with no pages
     * and no dots.
     */
    public List<Drawable> drawables = new ArrayList<>();

    public String title;

    public List<View> indicatorViews;

    public Context context;

    /**
     * Dot images used by createIndicators and updateIndicator; changing them after construction
     * only affects dots that updateIndicator redraws later.
     */
    public int selectedDotRes = R.drawable.banner_indicator_dot_selected_white;

    public int unselectedDotRes = R.drawable.banner_indicator_circle_line_white;


    public CommonGuideDialog(Context context) {
        super(context);
        initViews(context);
    }

    public CommonGuideDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }


    public CommonGuideDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews(context);
    }

    /**
     * Assigns title and drawables before initViews because initViews reads both; drawables must be
     * non-null because initViews iterates over it.
     */
    public CommonGuideDialog(Context context, List<Drawable> drawables, String title) {
        super(context, R.style.theme_dialog_backgroundDimAmount_0_9);
        this.drawables = drawables;
        this.title = title;
        initViews(context);

    }

    /**
     * Rebuilds the dot row from scratch: it clears both the container and indicatorViews, then
     * adds count ImageViews of 10dp by 10dp with 3dp side margins and marks index 0 as selected.
     * indicatorViews must already exist, which is why initViews creates it first.
     */
    public final void createIndicators(int count, LinearLayout llIndicator) {
        llIndicator.removeAllViews();
        indicatorViews.clear();
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(context, 10), ScreenUtil.dip2px(context, 10));
            params.setMargins(ScreenUtil.dip2px(context, 3), 0, ScreenUtil.dip2px(context, 3), 0);
            view.setLayoutParams(params);
            if (i == 0) {
                view.setImageResource(selectedDotRes);
            } else {
                view.setImageResource(unselectedDotRes);
            }
            llIndicator.addView(view);
            indicatorViews.add(view);
        }
    }


    /**
     * Reached through the click listener that the binding class attaches to tv_i_known; it closes
     * the dialog.
     */
    @OnClick(R.id.tv_i_known)
    public void clickIKnown() {
        dismiss();
    }

    public final void initViews(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_common_guide);
        ButterKnife.bind(this);
        // Window attributes are changed after setContentView, which stretches the dialog to the
        // full screen width and the parent's height.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(context);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        tvTitle.setText(title);
        List<View> views = new ArrayList<>();
        for (Drawable drawable : drawables) {
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(drawable);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            views.add(imageView);
        }

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                // the confirm button only shows on the last page
                if (position == drawables.size() - 1) {
                    // For example, with three drawables only position 2 gets here; INVISIBLE on
                    // the other pages keeps the button's space, so the layout does not shift.
                    tvIKnown.setVisibility(View.VISIBLE);
                } else {
                    tvIKnown.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Created before createIndicators, which clears and then fills this list.
        indicatorViews = new ArrayList<>(drawables.size());
        createIndicators(drawables.size(), llIndicatorContainer);
    }

    /**
     * Marks only the dot whose index equals position as selected; for example, with three dots and
     * position 2, dots 0 and 1 get unselectedDotRes and dot 2 gets selectedDotRes. A position
     * outside the list leaves every dot unselected.
     */
    public final void updateIndicator(int position) {
        int indicatorsSize = indicatorViews.size();
        for (int j = 0; j < indicatorsSize; j++) {
            if (j == position) {
                ((ImageView) indicatorViews.get(j)).setImageResource(selectedDotRes);
            } else {
                ((ImageView) indicatorViews.get(j)).setImageResource(unselectedDotRes);
            }
        }
    }

    /**
     * Only replaces the stored list; the pages and dots built during construction stay as they
     * are, while onPageSelected uses the new list's size for its last-page test.
     */
    public void setDrawables(List<Drawable> drawables) {
        this.drawables = drawables;
    }

    /**
     * Only stores the string; tvTitle was set during construction and is not updated here. As a
     * String overload, it sits beside Dialog.setTitle(CharSequence) rather than replacing it.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same as the three-argument constructor, which applies the dimmed dialog theme.
     */
    public static CommonGuideDialog newInstance(Context context, List<Drawable> drawables, String title) {
        return new CommonGuideDialog(context, drawables, title);
    }


}

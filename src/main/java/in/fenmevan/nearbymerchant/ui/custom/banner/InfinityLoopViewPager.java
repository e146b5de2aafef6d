/*
 * Pages through images loaded from URL strings, one SimpleDraweeView made for each page on demand.
 * A posted task steps to the next page every LOOP_INTERVAL while the looping flag is set.
 * startLoop and stopLoop toggle the task, and detaching from the window stops it. When the ratio
 * is positive, onMeasure sets the height from the width.
 */
package in.fenmevan.nearbymerchant.ui.custom.banner;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of images that pages on by itself every few seconds and wraps around from the last
 * image to the first. Its height follows its width by the given ratio (width / height).
 */
public class InfinityLoopViewPager extends ViewPager {

    public interface OnBannerClickListener {
        void onClick(int position, View view);
    }

    /**
     * Milliseconds between automatic page steps.
     */
    private static final long LOOP_INTERVAL = 3000;

    private final List<String> urls = new ArrayList<>();
    private OnBannerClickListener clickListener;
    private float ratio;
    /**
     * Also checked inside the task, so a run that was already about to execute does nothing after
     * stopLoop.
     */
    private boolean looping;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two images the task neither steps nor reposts itself, so looping
            // ends until startLoop is called again.
            if (looping && urls.size() > 1) {
                // The modulo wraps around: with 4 URLs, index 3 goes to (3 + 1) % 4 = 0, a smooth
                // scroll back to the first page.
                setCurrentItem((getCurrentItem() + 1) % urls.size(), true);
                // Each run schedules the next one, which keeps the loop going.
                postDelayed(this, LOOP_INTERVAL);
            }
        }
    };

    public InfinityLoopViewPager(@NonNull Context context) {
        super(context);
    }

    public InfinityLoopViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setUrls(List<String> imgUrls, OnBannerClickListener listener) {
        // The URLs are copied into the view's own list, and null leaves the banner empty.
        urls.clear();
        if (imgUrls != null) {
            urls.addAll(imgUrls);
        }
        // Read at click time, so every page uses the latest listener.
        clickListener = listener;
        // A new adapter is set on each call, so the pager rebuilds its pages from the new list.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                SimpleDraweeView image = new SimpleDraweeView(container.getContext());
                image.setImageURI(Uri.parse(urls.get(position)));
                image.setOnClickListener(v -> {
                    if (clickListener != null) {
                        // The page index is captured when the page is made and is the same as its
                        // index in urls.
                        clickListener.onClick(position, v);
                    }
                });
                // Each image fills the whole page.
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void startLoop() {
        // Stopping first keeps repeated startLoop calls from queuing two tasks, which would step
        // twice per interval.
        stopLoop();
        looping = true;
        postDelayed(loopTask, LOOP_INTERVAL);
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(loopTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending task so it does not keep running for a view that has left the
        // window.
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default ratio of 0 leaves the parent's measure unchanged. With width 1080 and ratio
        // 2.0, the height is exactly 540.
        if (ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The int cast truncates, so with width 1000 and ratio 3.0 the height is 333.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

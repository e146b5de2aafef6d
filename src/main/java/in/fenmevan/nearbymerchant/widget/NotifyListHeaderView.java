/*
 * Builds a header with a title bar and two labelled count columns, left and right, by inflating a
 * layout into this FrameLayout and binding its child views to public fields. Each constructor
 * calls initView, which fills title, labels and units from XML attributes, may set the title bar
 * background and a text shadow, and caps the right count's width. Callers then change any text
 * through the setters, which write straight to the bound views.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.AutoSizeTextView;

public class NotifyListHeaderView extends FrameLayout {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.header_tv_des1)
    public TextView tvDes1;
    @BindView(R.id.header_tv_des1_unit)
    public TextView tvDes1Unit;
    @BindView(R.id.header_tv_count1)
    public TextView tvCount1;

    @BindView(R.id.header_tv_des2)
    public TextView tvDes2;
    @BindView(R.id.header_tv_des2_unit)
    public TextView tvDes2Unit;
    @BindView(R.id.header_tv_count2)
    public AutoSizeTextView tvCount2;

    @BindView(R.id.ll_title)
    public View titleView;


    /**
     * With no attribute set the styled lookup yields only defaults, so getString returns null, the
     * texts start empty, and no background or shadow is applied.
     */
    public NotifyListHeaderView(Context context) {
        super(context);
        initView(context, null);
    }

    public NotifyListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NotifyListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
    //init view
    public final void initView(Context context, AttributeSet attributeSet){
        // Inflation has to come first, because bind looks each id up among the children of this
        // view and fails on any missing one, and every later line reads the bound fields.
        LayoutInflater.from(context).inflate(R.layout.view_notify_list_header,this);
        ButterKnife.bind(this);

        // Indices read below: 6 title, 2 and 3 left label and unit, 4 and 5 right label and unit,
        // 1 background, 0 shadow colour.
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.notifyListHeader);
        tvTitle.setText(array.getString(6));
        tvDes1.setText(array.getString(2));
        tvDes1Unit.setText(array.getString(3));
        tvDes2.setText(array.getString(4));
        tvDes2Unit.setText(array.getString(5));
        //set background
        int id = array.getResourceId(1, 0);
        // 0 is the default when the attribute is absent, which keeps the layout's own background.
        if(id != 0){
              titleView.setBackgroundResource(id);
        }
        //set text shadow color from xml
        int shadowColor = array.getColor(0, 0);
        // A colour of 0, whether absent or fully transparent, skips the shadow. Otherwise all six
        // label and count views share one shadow with radius 1.5 and offset 8 straight down, and
        // the title gets none.
        if(shadowColor != 0){

            tvDes1.setShadowLayer(1.5f,0f,8.0f, shadowColor);
            tvDes1Unit.setShadowLayer(1.5f,0f,8.0f, shadowColor);
            tvCount1.setShadowLayer(1.5f,0f,8.0f, shadowColor);
            tvDes2.setShadowLayer(1.5f,0f,8.0f, shadowColor);
            tvDes2Unit.setShadowLayer(1.5f,0f,8.0f, shadowColor);
            tvCount2.setShadowLayer(1.5f,0f,8.0f, shadowColor);
        }
        //set max width
        int width = ScreenUtil.getScreenWidth(getContext());
        // The right count may use half the screen less 34 (16*2+1*2) passed through dip2px. For
        // example, a width of 1080 with a padding of 102 px gives a cap of 540 - 102 = 438 px.
        int padding = ScreenUtil.dip2px(getContext(), 16*2+1*2);
        tvCount2.setMaxWidth(width/2 - padding);

        // Recycled only after its last read, because the array must not be read once recycled.
        array.recycle();
    }

    public View getTitleView(){
        return this.titleView;
    }

    //set left count text
    public void setLeftText(String text){
        tvCount1.setText(text);
    }
    /**
     * These setters overwrite whatever initView took from XML.
     */
    public void setLeftDes(String text){
        tvDes1.setText(text);
    }
    public void setLeftDesUnit(String text){
        tvDes1Unit.setText(text);
    }

    //set right count text
    public void setRightText(String text){
        tvCount2.setText(text);
    }
    public void setRightDes(String text){
        tvDes2.setText(text);
    }
    public void setRightDesUnit(String text){
        tvDes2Unit.setText(text);
    }

    public void setTitle(String text){
        tvTitle.setText(text);
    }
}

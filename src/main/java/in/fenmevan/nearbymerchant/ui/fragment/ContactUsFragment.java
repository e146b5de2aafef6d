/*
 * Builds a contact screen at run time from lists that the presenter supplies. onAttach gives the
 * presenter this fragment as its view, and onActivityCreated starts it. The presenter then calls
 * renderView, which appends rows to one LinearLayout in a fixed order: phone rows and a notice
 * line, then email rows, then a WhatsApp row followed by a QR code image. Each row's click is
 * forwarded to the presenter with that row's content, and createItemView gives every row the same
 * styling. The Unbinder kept from onCreateView is released in onDestroyView, after which llContent
 * is null.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.zxing.WriterException;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.presenter.ContactUsPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.QrcodeUtil;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.ContactUsLogicView;
import in.fenmevan.nearbymerchant.widget.BaseTextView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

import java.util.List;

public class ContactUsFragment extends BaseFragment<ContactUsPresenter> implements ContactUsLogicView {

    @BindView(R.id.contact_ll_content)
    public LinearLayout llContent;
    /**
     * Stored in onAttach and used by createItemView to build rows and convert dp values; it is
     * never cleared.
     */
    public Context context;

    /**
     * Holds the binding made in onCreateView so that onDestroyView can clear llContent.
     */
    private Unbinder unbinder;

    ////////////////////////////////////////////////////////////////////////////////
    //   Override Methods
    ////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (null != context) {
            // Injection and setView run only when the context is non-null, and the presenter must
            // be set before onActivityCreated calls presenter.init.
            getComponent(MainComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so this relies on exactly one onCreateView before each
        // onDestroyView.
        unbinder.unbind();
    }

    @Override
    public void onInitAppBar(AppBar bar) {
        super.onInitAppBar(bar);
        bar.setShowRight(false);
        bar.setTitle(getString(R.string.contact_us_title));
        bar.setLeftNavigation(R.drawable.btn_back_orange, (view) -> onBackClick(view));
    }

    @Override
    public void renderView(List<String> emails, List<String> phones,String wsNumber,String wsPrefix) {

        // Rows are only appended and never removed first, so calling renderView twice on the same
        // view duplicates every row.
        if(phones!=null && phones.size()>0){
            for(int i=0,size = phones.size();i<size;i++){
                final String  phoneItem = phones.get(i);
                CommonItemView itemView;
                // Only the first phone row carries the label, so three numbers show it once above
                // two unlabeled rows. Every phone row keeps its bottom line because the remark
                // text follows them.
                if(i==0){
                    itemView = createItemView(getString(R.string.phone),phoneItem,0,true);
                }else{
                    itemView = createItemView("",phoneItem,0,true);
                }
                itemView.setOnClickListener(v -> onPhoneClick(phoneItem,v));
                llContent.addView(itemView);
            }
            //添加电话备注文本
            final BaseTextView tvRemark = new BaseTextView(getContext());
            // The remark is added once, after all phone rows, and only when there is at least one
            // phone.
            tvRemark.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // The padding is 12dp vertically and 15dp horizontally, converted to pixels for the
            // current screen density.
            int imgPaddingVer = ScreenUtil.dip2px(getContext(),12);
            int imgPaddingHor = ScreenUtil.dip2px(getContext(),15);
            tvRemark.setPadding(imgPaddingHor, imgPaddingVer, imgPaddingHor, imgPaddingVer);
            tvRemark.setBackgroundColor(ResourceUtil.getColor(getResources(),R.color.palette_white));
            tvRemark.setText(getString(R.string.phone_available_during));
            // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            tvRemark.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.typography_f15));
            tvRemark.setTextColor(ResourceUtil.getColor(getResources(),R.color.palette_aluminium));
            llContent.addView(tvRemark);
        }

        if(emails!=null && emails.size()>0){
            for(int i=0,size = emails.size();i<size;i++){
                final String emailItem = emails.get(i);
                CommonItemView itemView;
                if(i==0){
                    // The first email row gets the label and an 8dp top gap that separates emails
                    // from phones, and the last row drops its bottom line. With a single email, i
                    // and size-1 are both 0, so that one row has the label and the gap but no
                    // line.
                    itemView = createItemView(getString(R.string.email),emailItem,8,i==size-1?false:true);
                }else{
                    itemView = createItemView("",emailItem,0,i==size-1?false:true);
                }
                itemView.setOnClickListener(v -> onCopyClick(emailItem,v));
                llContent.addView(itemView);
            }
        }

        // The WhatsApp section needs both values to be non-null; empty strings still pass this
        // check.
        if(wsNumber!=null && wsPrefix!=null){

            UserCache userCache = UserCache.getInstance(getContext());
            // The same text is used by the click handler and encoded in the QR code, so tapping
            // the row and scanning the code produce the same message.
            final String dataContent = wsPrefix+userCache.getShopName()+" SID:"+userCache.getUserId();

            CommonItemView itemView = createItemView("Whatsapp",wsNumber,8,true);
            itemView.setOnClickListener(v -> onWhatsappClick(dataContent,wsNumber,v));
            llContent.addView(itemView);
            ImageView imageView = new ImageView(getContext());
            Bitmap bitMap = null;
            // If encoding fails, bitMap stays null and the ImageView is still added, with no
            // image.
            try {
                // The bitmap is a fixed 500 by 500 pixels whatever the screen size, and the
                // ImageView's wrap_content height follows it.
                bitMap = QrcodeUtil.createBitmap(500,500,dataContent,2);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            int imgPaddingVer = ScreenUtil.dip2px(getContext(),12);
            int imgPaddingHor = ScreenUtil.dip2px(getContext(),15);
            imageView.setPadding(imgPaddingHor, imgPaddingVer, imgPaddingHor, imgPaddingVer);
            imageView.setBackgroundColor(ResourceUtil.getColor(getResources(),R.color.palette_white));
            imageView.setImageBitmap(bitMap);
            System.out.println("Name!!");
            System.out.println(UserCache.getInstance(getContext()).getShopName());
            llContent.addView(imageView);
        }


    }

    /**
     * The top margin is given in dp and converted here, and 0 means no gap. A null or empty name
     * leaves the left text unset rather than setting it blank.
     */
    public final CommonItemView createItemView(String name , String content,int extraTopMarginDP, boolean needBottomLine){
        final CommonItemView itemView = new CommonItemView(context);
        LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtil.dip2px(context,extraTopMarginDP);
        itemView.setLayoutParams(params);
        if(!TextUtils.isEmpty(name)){
            itemView.setLeftText(name);
        }
        itemView.setTopLineVisible(false);
        itemView.setLeftTextColor(ResourceUtil.getColor(getResources(),R.color.palette_aluminium));
        itemView.setRightDraVisible(true);
        itemView.setRightTextVisible(true);
        itemView.setRightTvText(content);
        itemView.setBottomLineVisible(needBottomLine);
        // Every row gets the same 15dp bottom-line margin, converted with getContext() rather than
        // the stored context.
        itemView.setBottomLineMargin(ScreenUtil.dip2px(getContext(),15),0);
        return itemView;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //   Private Methods
    ////////////////////////////////////////////////////////////////////////////////

    private void onBackClick(View v) {
        presenter.clickBack();
    }

    private void onPhoneClick(String content,View v) {
        presenter.clickPhone(content);
    }

    private void onCopyClick(String content,View v) {
        presenter.clickCopy(content);
    }
    /**
     * The message passed here is the same text that the QR code encodes.
     */
    private void onWhatsappClick(String message,String number,View v) {
        presenter.clickWhatsapp(message,number);
    }

}

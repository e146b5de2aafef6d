/*
 * Shows the outcome of a card payment or cancellation that arrives as intent extras, and lets the
 * user close the page with a result code. onCreate reads the extras into fields, binds the views
 * and wires both buttons, and then showResult picks the success or failure layout from respcd.
 * Only a respcd of "0000" sends a local broadcast of the full ResultData and draws syssn as a
 * CODE_128 barcode through encodeAsBitmap. operateId chooses between payment and cancellation
 * wording. Each button returns the launching intent, so the caller gets its own extras back along
 * with the code.
 */
package com.cyrabex.easeui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.cyrabex.easeui.bean.ResultData;
import com.cyrabex.easeui.utils.BroadCastUtils;
import com.cyrabex.easeui.utils.UITools;
import com.cyrabex.easeui.utils.Utils;

public class ResultActivity extends Activity {

    public TextView titleView;
    public TextView moneyView;
    public TextView merchantView;
    public TextView codeView;
    public TextView failureInfoView;
    public ImageView codeImageView;

    public LinearLayout successLayout;
    public LinearLayout failureLayout;
    public TextView failurePayView;
    public TextView successPayView;

    /**
     * These are raw response fields copied from the launching intent, and any of them may be null
     * when its extra is absent, which is why showResult checks each with TextUtils.isEmpty before
     * use.
     */
    public String respcd;
    public String resperr;
    public String txamt;
    public String merchant;
    public String syssn;
    public String txdtm;
    /**
     * 5100 marks a payment and 5101 a cancellation. When the extra is missing the value is -1, and
     * showResult then sets no title for a non-empty respcd.
     */
    public int operateId;


    /**
     * 结果页逻辑
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qf_sdk_activity_trade_success);
        // Order matters here: the extras must be in the fields and the views bound before
        // showResult reads both.
        readIntentExtras();
        initViews();
        showResult();
    }


    public final void readIntentExtras() {
        respcd = getIntent().getStringExtra("respcd");
        resperr = getIntent().getStringExtra("resperr");
        txamt = getIntent().getStringExtra("txamt");
        merchant = getIntent().getStringExtra("merchant");
        syssn = getIntent().getStringExtra("syssn");
        txdtm = getIntent().getStringExtra("txdtm");
        operateId = getIntent().getIntExtra("operate_id",-1);
    }

    /**
     * 初始化界面
     */
    public final void initViews() {
        titleView = findViewById(R.id.tv_title);
        moneyView = findViewById(R.id.tv_money);
        merchantView = findViewById(R.id.tv_mechant_name);
        codeView = findViewById(R.id.tv_code);
        failureInfoView = findViewById(R.id.tv_failure_info);
        codeImageView = findViewById(R.id.iv_code);

        successLayout = findViewById(R.id.ll_success);
        failureLayout = findViewById(R.id.ll_failure);
        Button finish = findViewById(R.id.btn_finish);
        Button back = findViewById(R.id.btn_back);


        // Both buttons share this one drawable instance, so any later change to it shows on both.
        GradientDrawable bottomBg = new GradientDrawable();
        bottomBg.setCornerRadius(10.0f);
        // The colour is looked up by resource name at run time through GlobalResState rather than
        // through a compiled R id.
        int btn_id = GlobalResState.getResId(getApplicationContext(), "color", "palette_orange");
        // 设置颜色
        bottomBg.setColor(getResources().getColor(btn_id));
        back.setBackground(bottomBg);
        finish.setBackground(bottomBg);
        failurePayView = findViewById(R.id.tv_failure_pay);
        successPayView = findViewById(R.id.tv_success_pay);


        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launching intent itself is returned, so the caller receives every extra this
                // page was opened with.
                Intent intent = getIntent();
                setResult(9004, intent);
                finish();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                // isEmpty is checked first so a null respcd never reaches equals. A code of "1117"
                // is passed back as its own result code, and anything else comes back as 9005.
                if (!TextUtils.isEmpty(respcd) && respcd.equals("1117")) {
                    setResult(1117, intent);
                } else {
                    setResult(9005, intent);
                }
                finish();
            }
        });
    }


    /**
     * 发送广播,解析结果返回
     */
    public final void sendResultBroadcast(){
        // Every response field, operateId included, is packed into one object so a local broadcast
        // receiver gets the same data the page shows.
        ResultData resultInfo = new ResultData();
        resultInfo.setRespcd(respcd);
        resultInfo.setResperr(resperr);
        resultInfo.setTxamt(txamt);
        resultInfo.setMerchant(merchant);
        resultInfo.setSyssn(syssn);
        resultInfo.setTxdtm(txdtm);
        resultInfo.setOperate_id(operateId);

        String action = "com.telnora.sdk.android.action.qfsh_swipecard_result";
        BroadCastUtils.sendLocalBroadcast(this,action, resultInfo);
    }

    public final void showResult() {
        // A missing response code counts as a failure: only resperr is shown, and the early return
        // skips both the broadcast and the barcode.
        if(TextUtils.isEmpty(respcd)){
            titleView.setText("收款失败");
            successLayout.setVisibility(View.GONE);
            failureLayout.setVisibility(View.VISIBLE);
            failureInfoView.setText(resperr);
            return;
        }


        if (respcd.equals("0000")) {
            successLayout.setVisibility(View.VISIBLE);
            failureLayout.setVisibility(View.GONE);
            // The broadcast goes out before any view text is set, and only for a "0000" code.
            sendResultBroadcast();
            // Any operateId other than 5100 or 5101 leaves the title and the success label as they
            // are laid out.
            if(operateId == 5100) {
                titleView.setText("收款成功");
                successPayView.setText("收款成功");
            }else if(operateId == 5101){
                titleView.setText("撤销成功");
                successPayView.setText("撤销成功");
            }


            if (!TextUtils.isEmpty(txamt)) {
                String money = Utils.getDotNumber(txamt);
                moneyView.setText("￥" + money);
            }

            if (!TextUtils.isEmpty(merchant)) {
                merchantView.setText(merchant);
            }

            if (!TextUtils.isEmpty(syssn)) {
                codeView.setText(syssn);
            }

            if (!TextUtils.isEmpty(syssn)) {
                // The barcode spans the default display width less a 60 dp margin and is 60 dp
                // tall, with both sizes converted to pixels by UITools.dip2px.
                int width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                width = width - UITools.dip2px(this, 60f);
                int height = UITools.dip2px(this, 60f);
                Bitmap bitmap = encodeAsBitmap(syssn, BarcodeFormat.CODE_128, width, height);
                if (bitmap != null) {
                    codeImageView.setImageBitmap(bitmap);
                }
                codeView.setText(syssn);
            }
        } else {
            // This is a non-empty code other than "0000", and the title wording again follows
            // operateId.
            if(operateId == 5100) {
                titleView.setText("收款失败");
                failurePayView.setText("收款失败");
            }else if(operateId == 5101){
                titleView.setText("撤销失败");
                failurePayView.setText("撤销失败");
            }
            successLayout.setVisibility(View.GONE);
            failureLayout.setVisibility(View.VISIBLE);
            failureInfoView.setText(resperr);
        }
    }


    /**
     * Encodes contents with ZXing's MultiFormatWriter and copies the resulting BitMatrix into an
     * ARGB_8888 bitmap, one pixel per matrix cell.
     */
    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight) {
        // The alpha byte of this value is zero, so unset modules come out fully transparent, while
        // set modules use opaque black.
        final int WHITE = 0x00F7F6F3;
        final int BLACK = 0xFF000000;

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result = null;
        try {
            result = writer.encode(contents, format, desiredWidth,
                    desiredHeight, null);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // The size is taken from the matrix rather than from the request, because the writer may
        // return a matrix whose size differs from the one asked for.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Pixels are laid out row by row: pixel (x, y) sits at y * width + x, the same stride
            // passed to setPixels below. For example, with width 900 the pixel (5, 2) is index
            // 1805.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }


}

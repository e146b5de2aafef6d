/*
 * Full-screen signature capture screen. onCreate reads the amount and merchant extras, binds the
 * views, shows the trade info, and adds a PaintPad sized from the title height. The Next button
 * checks the stroke count and PaintPad.validateSign, then shows a warning, opens dialog 1 leading
 * to the confirm preview, or submits directly. Submitting Base64-encodes the pad bitmap on a
 * background executor, stores it in the static lastSignature, and posts message 1 to
 * SignatureHandler, which returns it as a RESULT_OK extra and finishes unless the activity has
 * been destroyed.
 */
package com.cyrabex.easeui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrabex.easeui.utils.AsyncTaskExecutors;
import com.cyrabex.easeui.utils.Base64;
import com.cyrabex.easeui.utils.BaseHandler;
import com.cyrabex.easeui.utils.Utils;
import com.cyrabex.easeui.view.PaintPad;

import java.lang.ref.SoftReference;

public class PaintActivity extends Activity {
    public Button clearButton;
    public LinearLayout confirmLayout;
    public TextView signTipView;
    /**
     * True while the confirm preview is shown; the back key and the preview's back button clear
     * it.
     */
    public boolean confirming;
    public boolean destroyed;
    public FrameLayout paintContainer;
    public ImageView signatureView;
    public Button nextButton;
    public PaintPad paintPad;
    public TextView amountView;
    public TextView recipientView;
    public LinearLayout titleLayout;
    public TextView titleView;
    public byte[] signatureBytes;
    public SoftReference<Bitmap> signatureBitmapRef;
    public Button backButton;
    public Button submitButton;
    /**
     * Set only in encodeSignature and never reset here, so each instance encodes at most once.
     */
    public boolean submitting;
    public String merchantName;
    public String amount;
    /**
     * Static so the handler can read the encoded result; it keeps its value across instances.
     */
    public static String lastSignature;

    public PaintActivity() {
        this.confirming = false;
    }

    /**
     * Static accessors used by the anonymous listeners and the handler to reach instance state.
     */
    public static PaintPad getPaintPad(PaintActivity activity) {
        return activity.paintPad;
    }

    public static void submitSignature(PaintActivity activity) {
        activity.encodeSignature();
    }

    public static TextView getTitleView(PaintActivity activity) {
        return activity.titleView;
    }

    public static boolean setConfirming(PaintActivity activity, boolean confirming) {
        activity.confirming = confirming;
        return confirming;
    }

    public static LinearLayout getConfirmLayout(PaintActivity activity) {
        return activity.confirmLayout;
    }

    public static String getSignature() {
        return PaintActivity.lastSignature;
    }

    public static String setSignature(String signature) {
        PaintActivity.lastSignature = signature;
        return signature;
    }

    public static SignatureHandler getHandler(PaintActivity activity) {
        return activity.handler;
    }

    public static boolean isDestroyed(PaintActivity activity) {
        return activity.destroyed;
    }

    public static void showConfirmState(PaintActivity activity) {
        activity.showConfirmState();
    }

    /**
     * Created in onCreate before any listener can post a submit message to it.
     */
    public SignatureHandler handler;

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 22dp at density 2.0
     * gives 44.5, which becomes 44.
     */
    public int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Missing extras leave the fields null, and showTradeInfo treats null as empty and hides the
     * matching view.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("txamt")) {
            this.amount = intent.getStringExtra("txamt");
        }
        if (intent.hasExtra("merchant")) {
            this.merchantName = intent.getStringExtra("merchant");
        }
    }

    /**
     * Must run after setContentView, since every lookup targets the inflated layout.
     */
    public final void bindViews() {
        this.nextButton = (Button) this.findViewById(R.id.next_btn);
        this.clearButton = (Button) this.findViewById(R.id.clear_btn);
        this.signTipView = (TextView) this.findViewById(R.id.iv_sign_tip);
        this.titleLayout = (LinearLayout) this.findViewById(R.id.title);
        this.confirmLayout = (LinearLayout) this.findViewById(R.id.ll_confirm);
        LinearLayout signatureLayout = (LinearLayout) this.findViewById(R.id.ll_signature);
        this.signatureView = (ImageView) this.findViewById(R.id.iv_sign);
        this.backButton = (Button) this.findViewById(R.id.btn_back);
        this.submitButton = (Button) this.findViewById(R.id.btn_submit);
        this.amountView = (TextView) this.findViewById(R.id.tv_amount);
        this.recipientView = (TextView) this.findViewById(R.id.tv_recipient);
        this.paintContainer = (FrameLayout) this.findViewById(R.id.paint_container);
        this.titleView = (TextView) this.findViewById(R.id.tv_title);
    }

    /**
     * Both listeners act on ACTION_UP and return true for every event, which consumes the touch so
     * the buttons' normal click handling does not run.
     */
    public final void setupTouchListeners() {
        this.clearButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        PaintActivity.getPaintPad(PaintActivity.this).clearPaintPad();
                }
                return true;
            }
        });
        this.nextButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Zero strokes only shows a toast. After that the validateSign result
                        // decides: 3 shows the too-simple toast, 2 asks for confirmation through
                        // dialog 1, 1 or less submits directly, and any value above 3 does
                        // nothing.
                        if (0 == PaintActivity.getPaintPad(PaintActivity.this).signStokeNum()) {
                            Toast.makeText(PaintActivity.this, PaintActivity.this.getResources()
                                    .getString(R.string.qf_sdk_no_sign), Toast.LENGTH_SHORT).show();
                        } else {
                            int validateResult = PaintActivity.getPaintPad(PaintActivity.this).validateSign();
                            if (validateResult == 3) {
                                Toast.makeText(PaintActivity.this,
                                        PaintActivity.this.getString(R.string.qf_sdk_sign_too_simple),
                                        Toast.LENGTH_SHORT).show();
                            } else if (validateResult == 2) {
                                PaintActivity.this.showDialog(1);
                            } else if (validateResult <= 1 || validateResult == 2) {
                                PaintActivity.submitSignature(PaintActivity.this);
                            }
                        }
                }
                return true;
            }
        });
    }

    /**
     * The submitting guard stops repeated taps from starting a second encode. The background task
     * encodes the pad's bitmap bytes, stores the text in lastSignature, and then sends what=1, so
     * the handler only reads the signature after it has been set.
     */
    public final void encodeSignature() {
        if (!this.submitting) {
            this.submitting = true;
            AsyncTaskExecutors.executeTask(new Runnable() {
                @Override
                public void run() {
                    String signature = Base64.encodeToString(PaintActivity.getPaintPad(PaintActivity.this)
                            .getBitmap(PaintActivity.this), 2);
                    PaintActivity.setSignature(signature);
                    Message message = PaintActivity.getHandler(PaintActivity.this).obtainMessage();
                    message.what = 1;
                    PaintActivity.getHandler(PaintActivity.this).sendMessage(message);
                }
            });
        }
    }

    /**
     * measure(0, 0) uses an unspecified spec with size 0, so the title has a measured height
     * before layout. For example, at density 3 the padding is 66 px and h is 78 px plus the title
     * height; both are passed to PaintPad.
     */
    public final void addPaintPad() {
        this.titleLayout.measure(0, 0);

        int padding = this.dip2px(this, 22f);
        int h = this.dip2px(this, 26f) + this.titleLayout.getMeasuredHeight();
        this.paintPad = new PaintPad(this, padding, h, this.signTipView);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.paintContainer.addView(this.paintPad, params);
    }

    /**
     * Order matters: the layout is set before bindViews, extras are read before showTradeInfo, and
     * the views are bound before addPaintPad and the listeners use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(R.layout.qf_sdk_activity_paint);
        this.handler = new SignatureHandler(this);
        this.readIntentExtras();
        this.bindViews();
        this.showTradeInfo();
        this.addPaintPad();
        this.setupTouchListeners();
    }

    /**
     * Id 1 confirms the signature and switches to the confirm preview. Both buttons of id 2 have
     * empty handlers, so either one only dismisses the dialog. Any other id returns null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 1: {
                return new AlertDialog.Builder(this)
                        .setTitle(R.string.qf_sdk_tip)
                        .setMessage(R.string.qf_sdk_confirm_sign_tip)
                        .setPositiveButton(R.string.qf_sdk_ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                PaintActivity.showConfirmState(PaintActivity.this);
                            }
                        }).create();
            }
            case 2: {
                return new AlertDialog.Builder(this)
                        .setTitle(R.string.qf_sdk_tip)
                        .setMessage(this.getString(R.string.qf_sdk_cancel_trade_tip))
                        .setPositiveButton(R.string.qf_sdk_cancel_swipe,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface,
                                                        int i) {
                                    }
                                })
                        .setNegativeButton(R.string.qf_sdk_go_on_operate,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface,
                                                        int i) {
                                    }
                                }).create();
            }
        }
        return null;
    }

    /**
     * destroyed is set first so that an encode message arriving later neither sets a result nor
     * calls finish.
     */
    @Override
    public void onDestroy() {
        this.destroyed = true;
        super.onDestroy();
        this.resetPadResources();
        this.resetBitmapSoftReverence();
    }

    /**
     * Back while previewing leaves the confirm state and recycles the preview bitmap. The back key
     * then returns false, so it is not reported as consumed here, while every other key returns
     * true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.confirming) {
                this.resetBitmapSoftReverence();
                this.confirming = false;
                this.confirmLayout.setVisibility(View.GONE);
            }
            handled = false;
        }
        return handled;
    }

    /**
     * A non-empty amount is formatted by Utils.getDotNumber and prefixed with an escaped symbol.
     */
    public final void showTradeInfo() {
        if (TextUtils.isEmpty(this.amount)) {
            this.amountView.setVisibility(View.GONE);
        } else {
            this.amountView.setText("\uffe5" + Utils.getDotNumber(this.amount));
        }
        if (TextUtils.isEmpty(this.merchantName)) {
            this.recipientView.setVisibility(View.GONE);
        } else {
            this.recipientView.setText(this.merchantName);
        }
    }

    /**
     * Keeps the pad's bitmap bytes, decodes them into a bitmap held by a SoftReference, and shows
     * it at once through get(). The pad is not cleared, so Submit encodes the same drawing again.
     * Both listeners are reassigned each time this state is entered.
     */
    public final void showConfirmState() {
        this.titleView.setText("确认签名");
        this.confirming = true;
        this.backButton.setEnabled(true);
        this.submitButton.setEnabled(true);
        this.confirmLayout.setVisibility(View.VISIBLE);
        this.signatureBytes = this.paintPad.getBitmap(this);
        this.signatureBitmapRef = new SoftReference<Bitmap>(BitmapFactory.decodeByteArray(this.signatureBytes, 0, this.signatureBytes.length));
        this.signatureView.setImageBitmap(this.signatureBitmapRef.get());
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaintActivity.getTitleView(PaintActivity.this).setText("顾客签名");
                PaintActivity.getPaintPad(PaintActivity.this).clearPaintPad();
                PaintActivity.setConfirming(PaintActivity.this, false);
                PaintActivity.this.resetBitmapSoftReverence();
                PaintActivity.getConfirmLayout(PaintActivity.this).setVisibility(View.GONE);
            }
        });
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaintActivity.submitSignature(PaintActivity.this);
            }
        });
    }

    /**
     * Recycles the preview only if it is still referenced and not already recycled, so repeated
     * calls are harmless. The reference itself is kept.
     */
    public void resetBitmapSoftReverence() {
        if (this.signatureBitmapRef != null) {
            Bitmap tempBit = this.signatureBitmapRef.get();
            if (tempBit != null && !tempBit.isRecycled()) {
                tempBit.recycle();
            }
        }
    }

    /**
     * The null check covers a destroy that happens before addPaintPad has run.
     */
    public void resetPadResources() {
        if (this.paintPad != null) {
            this.paintPad.reset();
        }
    }

    /**
     * Reacts only to what == 1 while the activity is not destroyed, and returns the Base64 text
     * from lastSignature in the "signature" extra with RESULT_OK before finishing.
     */
    public static final class SignatureHandler extends BaseHandler<PaintActivity> {
        public SignatureHandler(PaintActivity handleModel) {
            super(handleModel);
        }

        @Override
        public void onHandleMessage(Message msg, PaintActivity paintActivity) {
            if (!PaintActivity.isDestroyed(paintActivity) && msg.what == 1) {
                Intent intent = new Intent();
                intent.putExtra("signature", PaintActivity.getSignature());
                paintActivity.setResult(Activity.RESULT_OK, intent);
                paintActivity.finish();
            }
        }
    }
}

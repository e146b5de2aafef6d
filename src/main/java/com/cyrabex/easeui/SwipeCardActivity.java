/*
 * Runs one card payment or cancellation through CyrabexManager, showing progress, a 60-second
 * swipe countdown and a signature step, and then hands the outcome on. Callers use
 * startPaymentActivity (operate_id 5100) or startCancelPaymentActivity (5101). onCreate reads the
 * extras, and startTrade starts the matching trade with tradeCallback. The callback drives dialogs
 * and the timer by sending codes to handler, which is bound to the main looper where the activity
 * is built, so Timer ticks reach the views there. Each outcome either finishes with a result code
 * and an info extra, or opens ResultActivity, whose result code is then passed straight back to
 * the caller.
 */
package com.cyrabex.easeui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrabex.easeui.utils.TestData;
import com.cyrabex.easeui.utils.Utils;
import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.bean.RefundInfo;
import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;
import com.telnora.lib.trade.offline.listener.OfflineTradeCallback;

import java.util.Timer;
import java.util.TimerTask;

/** 
*DESCRIPTION : 刷卡收款或撤销，等待刷卡，等待签名，显示结果等
*
*/

public class SwipeCardActivity extends Activity
{
	public ImageView backButton;
	public TextView moneyView;
	public TextView titleView;
	public ProgressBar progressBar;

	public TextView secondsView;
	//刷卡倒计时交易限时
	public Timer timer;
	/**
	 * Holds the seconds left in the swipe window. It is decremented on the Timer thread and is
	 * never reset by stopCountdownTimer, so a later startTimer resumes from whatever value
	 * remains.
	 */
	public int countdown = 60;
	public String txamt;
	public String merchant;
	public int operateId;
	/**
	 * clisn and txdtm are overwritten by the trade callback with values from the response and then
	 * forwarded to ResultActivity.
	 */
	public String clisn;
	public String txdtm;

	public ProgressDialog progressDialog;
	/**
	 * 签名回调
	 */
	public OffineSignatureCallBack sign_callback;

	/**
	 * 开始撤销的界面
	 * @param activity
	 * @param busicd
	 * @param clisn
	 * @param txdtm
	 * @param syssn
	 * @param txamt
     * @param merchant
     */
	public static void startCancelPaymentActivity(Activity activity, String busicd , String clisn , String txdtm ,String syssn , String txamt ,String merchant){
		// These extras name the original transaction, and startOfflineRefund reads them back into
		// a RefundInfo.
		Intent intent = new Intent();
		intent.setClass(activity,SwipeCardActivity.class);
		intent.putExtra("busicd",busicd);
		intent.putExtra("clisn",clisn);
		intent.putExtra("txdtm",txdtm);
		intent.putExtra("syssn",syssn);
		intent.putExtra("txamt",txamt);
		intent.putExtra("merchant",merchant);
		intent.putExtra("operate_id" , 5101);
		activity.startActivityForResult(intent, 1); //第二个参数是请求代码，可以根据业务需求自己编号
	}

	/**
	 *  开始刷卡收款
	 * @param activity
	 * @param txamt
	 */
	public static void startPaymentActivity(Activity activity, String txamt, String merchant){
		// A payment needs only the amount, the merchant and the 5100 code. Request code 1 returns
		// this screen's result to the calling activity.
		Intent intent = new Intent();
		intent.setClass(activity,SwipeCardActivity.class);
		intent.putExtra("txamt",txamt);
		intent.putExtra("merchant",merchant);
		intent.putExtra("operate_id" , 5100);
		activity.startActivityForResult(intent, 1); //第二个参数是请求代码，可以根据业务需求自己编号
	}

	/**
	 * 交易结果回调
	 */
	public OfflineTradeCallback tradeCallback=new OfflineTradeCallback() {
		@Override
		public void onSuccess(ResultInfo info) {
			//此处为测试数据
			handler.sendEmptyMessage(22);
			Log.d("SwipeCardActivity", "onSuccess: " + info.getRespcd());

			// The response fields are copied into TestData statics, where other code can still
			// read them after this activity is gone. txamt here is the requested amount, not a
			// value from the server.
			String respcd = info.getRespcd();
			String resperr = info.getRespMsg();
			clisn = info.getClisn();
			txdtm = info.getTxdtm();
			TestData.busicd = info.getBusicd();
			TestData.clisn = clisn;
			TestData.txdtm = txdtm;
			TestData.syssn = info.getSyssn();
			TestData.txamt = txamt;


			Log.d("SwipeCardActivity", "respcd:" + respcd + "&&resperr" + resperr);
			// The reader is released on a background thread before the flow moves on to the result
			// page.
			disconnectDeviceAsync();
			startResultActivity(respcd, resperr, txamt, info.getSyssn(), merchant,txdtm);
		}

		@Override
		public void onFailure(String respcd, String resperr, ResultInfo resultInfo) {
			Log.d("SwipeCardActivity", "respcd:" + respcd + "&&resperr:" + resperr);

			// 关闭等待弹窗
			handler.sendEmptyMessage(22);
			// The amount starts as null and the serial as empty, and both are filled from
			// resultInfo only when the SDK supplies one.
			String message = null;
			String syssn = "";
			if(resultInfo != null) {
				message = resultInfo.getTxamt();
				clisn = resultInfo.getClisn();
				txdtm = resultInfo.getTxdtm();
				syssn = resultInfo.getSyssn();

			}

			// An empty code finishes with 9002, carrying an info extra and a prefixed resperr
			// extra, instead of showing a result page.
			if(TextUtils.isEmpty(respcd)){
				disconnectDeviceAsync();
				Intent in = new Intent();
				in.putExtra("info","密码输入超时");
				in.putExtra("resperr","resperr:"+resperr);
				setResult(9002, in);
				finish();
				return ;
			}

			if (respcd.equals("5006")){
				disconnectDeviceAsync();
				String amount = message;
				String operateSerial = syssn; //服务器返回
				startResultActivity(respcd, resperr, amount, operateSerial, merchant,txdtm);
			}
			else if (respcd.equals("10007")) {
				// This branch finishes without a result code or a disconnect, so the caller gets
				// the default cancelled result, and onDestroy still disconnects the device.
				finish();
			}
			/**SDK错误码 - 账户与设备信息不匹配*/
			else if (respcd.equals("10014")) {
				disconnectDeviceAsync();
				Intent intent = new Intent();
				intent.putExtra("info", "账户与设备不匹配");
				setResult(9007, intent);
				finish();
			}
			else {
				// Any other code, like 5006 above, opens ResultActivity's failure page with the
				// server's amount and serial.
				disconnectDeviceAsync();
				String amount = message; //服务器返回
				String operateSerial = syssn; //服务器返回
				startResultActivity(respcd, resperr, amount, operateSerial, merchant,txdtm);
			}

		}

		@Override
		public void startSettingPos() {
			Log.d("SwipeCardActivity", "startSettingPos: 正在设置刷卡器");
			handler.sendEmptyMessage(19);
		}

		@Override
		public void waitUserSwipeCard() {
			Log.d("SwipeCardActivity", "waitUserSwipeCard: 刷卡器设置成功，等待用户刷卡");
			handler.sendEmptyMessage(20);
		}

		@Override
		public void waitingUserSignature(OffineSignatureCallBack callBack) {
			Log.d("SwipeCardActivity", "waitingUserSignature: 等待用户签名");
			// Dialog dismissal (22) and timer stop (16) are queued in that order before
			// PaintActivity starts.
			handler.sendEmptyMessage(22);
			handler.sendEmptyMessage(16);
			// This must be stored before PaintActivity can return, because onActivityResult for
			// request code 1 hands the signature to this callback.
			sign_callback = callBack;

			Intent intent = new Intent(SwipeCardActivity.this,PaintActivity.class);
			intent.putExtra("txamt",txamt);
			intent.putExtra("merchant",merchant);
			startActivityForResult(intent,1);
		}

		@Override
		public void getCardInfoSucc(boolean isGetCardInfoSucc) {
			if (isGetCardInfoSucc) {
				// Once card data is read the swipe time limit no longer applies, so the timer is
				// cancelled to stop the 9001 timeout from firing.
				stopCountdownTimer();
			}
		}
	};

	/**
	 * Message codes: 19 and 21 show the dialog with different text, 22 dismisses it, 20 dismisses
	 * it and starts the countdown, 9 carries the remaining seconds in obj, and 16 stops the
	 * countdown.
	 */
	public Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				case 19:
					showProgress("正在设置刷卡器");
					break;
				case 20:
					dismissProgress();
					// 开始刷卡倒计时
					startTimer();
					break;
				case 21:
					showProgress("处理中，请稍后");
					break;
				case 22:
					dismissProgress();
					break;
				case 9:
					// obj is the Integer boxed by the Timer task. refreshCountdown has to run here
					// because it touches views.
					int num = (int)msg.obj;
					refreshCountdown(num);
					break;
				case 16:
					// 停止倒计时
					stopCountdownTimer();
					break;
			}
		}
	};


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
                // The back key is consumed and answered with 9003, the same code the on-screen
                // back button returns.
                setResult(9003);
				finish();
				return true;
			default:
				break;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qf_sdk_activity_swipe_card);
		// startTrade sets titles or may finish at once, so the views must already be bound before
		// it runs.
		readIntentExtras();
		initViews();
		startTrade();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the countdown so its thread stops posting to the handler, and releases the
		// reader again even if a callback already did.
		stopCountdownTimer();
		disconnectDeviceAsync();
	}

	public final void readIntentExtras() {
		txamt = getIntent().getStringExtra("txamt");
		merchant = getIntent().getStringExtra("merchant");
		operateId = getIntent().getIntExtra("operate_id",-1);
	}

	public final void initViews() {
		backButton = findViewById(R.id.iv_back);
		moneyView = findViewById(R.id.tv_money);
		titleView = findViewById(R.id.tv_title);
		if(!TextUtils.isEmpty(txamt)) {
			String money = Utils.getDotNumber(txamt);
			moneyView.setText("￥" + money);
		}

		// 刷卡倒计时交易限时
		secondsView = findViewById(R.id.tv_seconds);
		progressBar = findViewById(R.id.pb_progress);

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                setResult(9003);
				finish();
			}
		});
	}

	/**
	 * 开始撤销或者收款业务
	 */
	public final void startTrade() {
		if(operateId == 5100){
			titleView.setText("刷卡收款");
			startOfflinePay();
		}else if(operateId == 5101){
			titleView.setText("撤销收款");
			startOfflineRefund();
		}else{
			// For an operateId that is neither 5100 nor 5101, the screen finishes at once with
			// 9006 without contacting the reader.
			Intent in = new Intent();
			in.putExtra("info", "业务代码不正确");
			setResult(9006, in);
			finish();
		}


	}

	/**
	 * 刷卡撤销
	 */
	public final void startOfflineRefund() {
		RefundInfo refundInfo=new RefundInfo();
		// The original transaction's fields are read straight from the intent, because
		// readIntentExtras fills no field for busicd or syssn.
		String busicd = getIntent().getStringExtra("busicd");
		String clisn = getIntent().getStringExtra("clisn");
		String txdtm = getIntent().getStringExtra("txdtm");
		String syssn = getIntent().getStringExtra("syssn");
		String txamt = getIntent().getStringExtra("txamt");
		refundInfo.setOriginBusicd(busicd);
		refundInfo.setOriginClisn(clisn);
		refundInfo.setOrignTxdtm(txdtm);
		refundInfo.setSyssn(syssn);
		refundInfo.setTxamt(txamt);
		CyrabexManager.getInstance().offlineRefund(this,refundInfo,tradeCallback);
	}


	/**
	 * 刷卡收款
	 */
	public final void startOfflinePay() {
		CyrabexManager.getInstance().offlinePay(this,txamt,tradeCallback);
	}

	public final void disconnectDeviceAsync(){
		// The disconnect runs off the main thread, so this method returns before the device is
		// actually released.
		new Thread(new Runnable() {
			@Override
			public void run() {
				CyrabexManager.getInstance().disconnectDevice();
			}
		}).start();
	}


	/**
	 * 开始刷卡倒计时
	 */
	public final void startTimer() {
		// This guard stops a second message 20 from scheduling a second timer.
		if(timer == null) {
			Log.i("SwipeCardActivity", "创建timer");
			timer = new Timer();
			// The first tick comes after one second and then one each second after that. Each tick
			// posts the current value as message 9 and then decrements, so the UI sees 60, 59 and
			// so on down to 1, and nothing is posted once countdown reaches 0.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					Log.i("SwipeCardActivity", "timer");
					if(countdown >= 1) {
						Message message = Message.obtain();
						message.obj = countdown;
						message.what = 9;
						handler.sendMessage(message);
						countdown--;
					}

				}
			},1000,1000);
		}
	}


	/**
	 * 停止刷卡倒计时
	 */
	public final void stopCountdownTimer() {
		if(timer != null) {
			// A cancelled Timer cannot be scheduled again, so the field is cleared so that
			// startTimer builds a new one.
			timer.cancel();
			timer = null;
		}
	}


	/**
	 * 刷新倒计时
	 * @param msg
	 */
	public final void refreshCountdown(int msg) {
		// The bar fills as time runs out: 60 gives 0, 45 gives 15, and 1 gives 59.
		progressBar.setProgress(60-msg);
		String seconds = String.format(this.getString(R.string.qf_sdk_seconds_string),msg);
		String second = String.valueOf(msg);
		// The span colours the first place the number's digits appear in the formatted text. For
		// 45 it covers the two characters starting where "45" first occurs.
		int start = seconds.indexOf(second); //开始改变位置
		int end = start+String.valueOf(msg).length(); //结束改变位置
		SpannableStringBuilder  builder = new SpannableStringBuilder(seconds);
		builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.qf_sdk_hj_color)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		secondsView.setText(builder);
		// Tick 1 is the last one posted, so it ends the screen with 9001 rather than waiting for
		// 0.
		if(msg == 1){
			Intent in = new Intent();
			in.putExtra("info","等待刷卡超时");
			setResult(9001, in);
			finish();
		}
	}

	/**
	 * 启动结果页面
	 * @param respcd
	 * @param resperr
	 * @param txamt
	 * @param syssn
	 * @param merchant
	 * @param txdtm
	 */
	public final void startResultActivity(String respcd, String resperr, String txamt, String syssn, String merchant, String txdtm) {
		// The launching intent is reused for ResultActivity, so original extras such as busicd
		// travel along unless they are overwritten here.
		Intent intent = getIntent();
		intent.setClass(this,ResultActivity.class);
		intent.putExtra("respcd",respcd);
		intent.putExtra("resperr",resperr);
		intent.putExtra("txamt",txamt);
		intent.putExtra("syssn",syssn);
		intent.putExtra("merchant",merchant);
		intent.putExtra("txdtm",txdtm);
		intent.putExtra("operate_id",operateId);
		// Request code 2 sends the result page's answer to the else branch of onActivityResult.
		startActivityForResult(intent,2);
	}

	/**
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the signature screen: the processing dialog is shown while the SDK
		// goes on with the signature.
		if(requestCode == 1){
			String signature = data.getStringExtra("signature");

			/**流水回调*/
			handler.sendEmptyMessage(21);
			sign_callback.setSignature(signature);
		}else{
			// Any other request, which here means the result page, forwards its result code along
			// with this activity's intent to the caller and closes.
			Intent intent = getIntent();
			setResult(resultCode,intent);
			finish();
		}
	}

	/**
	 * 显示等待弹窗
	 * @param msg
	 */
	public final void showProgress(String msg) {
		if (progressDialog == null){
			progressDialog = new ProgressDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
		}
		// A single dialog is reused, and because it cannot be cancelled by touch or back, only
		// dismissProgress closes it.
		progressDialog.show();
		progressDialog.setMessage(msg);
	}

	/**
	 * 关闭等待弹窗
	 */
	public final void dismissProgress() {
		if (progressDialog != null){
			progressDialog.dismiss();
		}
	}
}

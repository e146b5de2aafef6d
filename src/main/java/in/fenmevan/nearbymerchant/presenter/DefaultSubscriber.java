/*
 * Base subscriber shared by the presenters. onError funnels into onCommonError, which starts a
 * re-login for NearLoginException and toasts the message of a PrintException. It then logs every
 * error and runs onFinally. onCompleted also runs onFinally. Subclasses override onNext and
 * onError and call super to keep this handling.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.reactive.NearSubscriber;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.data.exception.NearLoginException;
import in.fenmevan.nearbymerchant.print.PrintException;
import in.fenmevan.nearbymerchant.utils.CommonUtils;

public class DefaultSubscriber<T> extends NearSubscriber<T> {
	private Context context;

	public DefaultSubscriber(Context context) {
		super();
		this.context = context;
	}

	private void onCommonError(Throwable e) {
		if (e instanceof NearLoginException) {
			CommonUtils.reLogin(context, true);
		}
		if (e instanceof NullPointerException) {

		}
		if (e instanceof PrintException) {
			ToastUtil.showLong(context, e.getMessage());
		}
		NearLogger.log(e);
		onFinally();
	}

	@Override
	public void onCompleted() {
		onFinally();
	}

	public void onCustomError(Throwable e, String method) {
		if (method == null) {
			method = "";
		}
		// prepend a timestamp frame to the original stack trace
		StackTraceElement[] newStackTrace;
		StackTraceElement[] orignalTrace = e.getStackTrace();
		newStackTrace = new StackTraceElement[orignalTrace.length +1];

		// The frame's class slot holds the current time and its method slot holds the given
		// method, or an empty string. The file is NearCustom and the line is 0.
		StackTraceElement timeStamp = new StackTraceElement("time= " + DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss"), method, "NearCustom", 0);

		newStackTrace[0] = timeStamp;
		// For example, a three-frame trace becomes four frames: the timestamp at index 0 and the
		// original frames shifted to 1 through 3.
		for (int i = 0; i < newStackTrace.length -1; i++) {
			newStackTrace[i + 1] = orignalTrace[i];
		}
		e.setStackTrace(newStackTrace);
		onCommonError(e);
	}

	@Override
	public void onError(Throwable e) {
		onCommonError(e);
	}

	@Override
	public void onNext(T t) {
	}

	public void onFinally() {

	}
}

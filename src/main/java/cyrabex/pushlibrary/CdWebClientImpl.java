/*
 * Wraps the Java-WebSocket client so that its open, message, close and error events are logged
 * and, unless mflag is set, repackaged by MessageBuilder with fixed codes and forwarded to a
 * WSCallBackImpl. setMflag(true) silences all four forwards without closing the socket. The two
 * setters adjust the underlying client's connect timeout and lost-connection timeout.
 */
package cyrabex.pushlibrary;

import java.net.URI;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 继承websocket 客户端
 *
 */

public class CdWebClientImpl extends WebSocketClient {
	// 用以标识服务是否终止服务（即服务不再执行，进行socket回调）
	private boolean mflag = false;
	// 若需要联网活动主动调用，需要实例化回调函数
	private WSCallBackImpl callBack;

	public CdWebClientImpl(URI serverUri, Draft draft) {
		super(serverUri, draft);
	}

	public CdWebClientImpl(URI serverUri, Draft draft,
			Map<String, String> headers, int connecttimeout) {
		super(serverUri, draft, headers, connecttimeout);
	}

	public CdWebClientImpl(URI serverUri) {
		super(serverUri);
	}

	/**
	 * 构造方法
	 */
	public CdWebClientImpl(URI serverUri, WSCallBackImpl callBack) {
		// Only this constructor sets callBack, and every event handler dereferences it while mflag
		// is false.
		super(serverUri);
		this.callBack = callBack;
	}

	public boolean isMflag() {
		return mflag;
	}

	/**
	 *关闭socket连接的回调函数
	 */
	@Override
	public void onClose(int code, String reason, boolean remote) {
		LogUtils.showLogInfo("PSDK_LOG", "CdWebClientImpl--->onclose:");
		// Every event checks the flag, so setting mflag before closing lets the socket shut down
		// without reaching callBack.
		if (!isMflag()) {
			// 返回外部
			callBack.onWbClose(MessageBuilder.getMsgClose(
					103, code, reason, remote));
		}
	}

	

	/**
	 * 建立连接的回调函数
	 */
	@Override
	public void onOpen(ServerHandshake handshakedata) {
		LogUtils.showLogInfo("PSDK_LOG", "CdWebClientImpl--->onOpen:");
		if (!isMflag()) {
			callBack.onWbOpen(MessageBuilder
					.getMsgOpen(101));
		}
	}

	/**
	 * 接收消息的回调函数
	 */
	@Override
	public void onMessage(String message) {
		LogUtils.showLogInfo("PSDK_LOG", "CdWebClientImpl--->onMessage:");
		if (!isMflag()) {
			callBack.onWbMessage(MessageBuilder.getMsgMessage(
					102, message));
		}
	}

	/**
	 * 失败的回调函数
	 */
	@Override
	public void onError(Exception ex) {
		LogUtils.showLogInfo("PSDK_LOG",
				"CdWebClientImpl--->onError:" + ex.toString());
		if (!isMflag()) {
			callBack.onWbError(MessageBuilder.getMsgError(
					104, ex));
		}
	}

	/**
	 * Sets the connect timeout (ms) of the next connect; the client library keeps it in a private
	 * field that only its constructor sets.
	 */
	public void setConnectTimeout(int connectTimeout) {
		try {
			// If the library's field name differs, NoSuchFieldException is only logged and the
			// timeout stays unchanged.
			java.lang.reflect.Field field = WebSocketClient.class.getDeclaredField("connectTimeout");
			field.setAccessible(true);
			field.setInt(this, connectTimeout);
		} catch (ReflectiveOperationException e) {
			LogUtils.showLogInfo("PSDK_LOG", "setConnectTimeout:" + e);
		}
	}

	/**
	 * A connection silent for longer than this (ms) is taken as lost and closed.
	 */
	public void setR_WTimeout(int timeout) {
		// The library counts in seconds, so 30000 ms becomes 30, and anything under 1000 ms, such
		// as 500, is raised to 1.
		setConnectionLostTimeout(Math.max(1, timeout / 1000));
	}

	public void setMflag(boolean mflag) {
		this.mflag = mflag;
	}
}

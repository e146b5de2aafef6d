/*
 * One callback per error category, each returning false unless a subclass overrides it.
 */
package com.cyrabex.essential.network;

public class NetErrorListener {
	public boolean onNetworkError(Throwable throwable){return false;}
	public boolean onDataConversionError(Throwable throwable){return false;}
	public boolean onHttpError(Throwable throwable){return false;}
	public boolean onUnknowError(Throwable throwable){return false;}
}

package com.pax.globalpay.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Base for every request. Subclasses supply the command type and may add fields in toBundle. They
 * call this version first, so the command type, app id and package are always in the bundle.
 */
abstract public class BaseRequest implements Serializable {
	public String appId;
	public String packageName;

	/**
	 * Check the completeness of the parameters in current request.
	 */
	public abstract boolean isValid();

	/**
	 * Fill the parameters of this request into the given {@link Bundle}.
	 *
	 */
	@NonNull
	public Bundle toBundle(@NonNull Bundle bundle) {
		bundle.putInt("_globalpay_command_type", getCommandType());
		bundle.putString("_globalpay_app_id", appId);
		bundle.putString("_globalpay_app_package", packageName);
		return bundle;
	}

	/**
	 * Returns the command type of this message
	 *
	 * @return the command type of this message
	 */
	public abstract int getCommandType();

	public String getAppId() {
		return appId;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public String toString() {
		return appId;
	}

}

/*
 * Base for all outgoing command requests. fillBundle writes the shared keys, taking the command
 * type from each subclass's getCommandType; subclasses extend it by calling super and then adding
 * their own keys.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.Serializable;

public abstract class BaseRequest implements Serializable {
    public String appId;
    public String packageName;

    @NonNull
    public Bundle fillBundle(@NonNull Bundle bundle) {
        bundle.putInt("_fdms_command_type", getCommandType());
        bundle.putString("com.pax.fdms.base24", appId);
        bundle.putString("_fdms_app_package", packageName);

        return bundle;
    }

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

    /**
     * Subclasses prepend this app id to their own fields.
     */
    @Override
    public String toString() {
        return appId;
    }

    public abstract boolean isOnline();
    public abstract int getCommandType();
}

/*
 * Holds the library-wide settings in one shared, mutable instance. The getters for file path,
 * serializer, server URL and upload strategies fill in a default on first read when the field is
 * unset and store it, so later reads return that stored value. Setters assign fields directly with
 * no checks, so setting one of those fields to null makes the next getter call install the default
 * again.
 */
package com.cyrabex.clientstat.config;

import com.cyrabex.clientstat.serializer.DefaultSerializer;
import com.cyrabex.clientstat.serializer.Serializer;
import com.cyrabex.clientstat.upload.QuantityUpload;
import com.cyrabex.clientstat.upload.UploadStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * define the stat common configs
 */
public class StatConfig {

    /**
     * Created eagerly when the class loads and returned by getInstance. Being public and volatile,
     * it can be replaced, and later readers then see the new object.
     */
    public static volatile StatConfig instance = new StatConfig();

    /**
     * file path to store the event track data. default path is "/clientstat/log/"
     */
    public String eventFilePath;

    /**
     * the event data upload urls.
     */
    public String serverUrl;


    public Serializer serializer;

    public List<UploadStrategy> uploadStrategies;

    /**
     * APP session duration.
     */
    public long sessionDuration;

    /**
     * the time diff.
     */
    public int timeDiff;
    /**
     * user's location.
     */
    public String lnglat;
    /**
     * user's identification.
     */
    public String userId;

    public static StatConfig getInstance() {
        return instance;
    }

    public String getEventFilePath() {
        // Writes the default back into the field, so later reads and the file provider built from
        // it see the same path.
        if (eventFilePath == null) {
            eventFilePath = "/clientstat/log/";
        }
        return eventFilePath;
    }

    public String getLnglat() {
        return lnglat;
    }

    public Serializer getSerializer() {
        if (serializer == null) {
            serializer = new DefaultSerializer();
        }
        return serializer;
    }

    public String getServerUrl() {
        if (serverUrl == null) {
            serverUrl = "https://stat.vendor.example/clientlog/v1";
        }
        return serverUrl;
    }

    public long getSessionDuration() {
        return sessionDuration;
    }

    public int getTimeDiff() {
        return timeDiff;
    }

    public List<UploadStrategy> getUploadStrategies() {
        // An empty list counts as unset too, so setting an empty list still yields the default.
        // The default is a single QuantityUpload built with 10, and the capacity of 5 is only a
        // sizing hint.
        if (uploadStrategies == null || uploadStrategies.size() == 0) {
            uploadStrategies = new ArrayList<>(5);
            UploadStrategy uploadStrategy = new QuantityUpload(10);
            uploadStrategies.add(uploadStrategy);
        }
        return uploadStrategies;
    }

    public String getUserId() {
        return userId;
    }

    public void setEventFilePath(String eventFilePath) {
        this.eventFilePath = eventFilePath;
    }

    public void setLnglat(String lnglat) {
        this.lnglat = lnglat;
    }

    public void setSerializer(Serializer serializer) {
        this.serializer = serializer;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * The int overload widens into the same long field, so both overloads store the same value.
     */
    public void setSessionDuration(int sessionDuration) {
        this.sessionDuration = sessionDuration;
    }

    public void setSessionDuration(long sessionDuration) {
        this.sessionDuration = sessionDuration;
    }

    public void setTimeDiff(int timeDiff) {
        this.timeDiff = timeDiff;
    }

    public void setUploadStrategies(List<UploadStrategy> uploadStrategies) {
        this.uploadStrategies = uploadStrategies;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

package com.cyrabex.fenmevan.model;

import java.util.List;

/**
 * The merchant's settings a third-party app can read: the currency number and the pay channels.
 */
public class UserConfig {

    private int currency;
    private List<Channel> channels;

    public UserConfig(int currency, List<Channel> channels) {
        this.currency = currency;
        this.channels = channels;
    }

    public int getCurrency() {
        return currency;
    }

    public List<Channel> getChannels() {
        return channels;
    }
}

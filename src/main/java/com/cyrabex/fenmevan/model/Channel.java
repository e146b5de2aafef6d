package com.cyrabex.fenmevan.model;

/**
 * A pay channel the merchant can collect with: its code and shown name.
 */
public class Channel {

    private String code;
    private String name;

    public Channel(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}

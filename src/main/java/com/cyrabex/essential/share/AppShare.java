package com.cyrabex.essential.share;

/**
 * Shares a link on one platform.
 */
public interface AppShare {

    void shareLink(String title, String desc, String iconUrl, String url, String descCombined);
}

/*
 * String constants naming a preference store and its language-tag and certificate-URL keys.
 */
package com.cyrabex.essential.manager;

public class EssentialSpKey {

    public static final String STRING_SP_NAME = "essential";

    public static final String STRING_LANG_TAG = "string_lang_tag";

    public static final String STRING_HTTPS_CER_URL = "https_cer_url";
}

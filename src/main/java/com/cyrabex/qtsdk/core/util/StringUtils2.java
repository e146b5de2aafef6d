package com.cyrabex.qtsdk.core.util;

/**
 * The SDK's string checks under the package these files import; same as common.util.StringUtils2.
 */
public class StringUtils2 extends com.cyrabex.qtsdk.common.util.StringUtils2 {
}

package com.cyrabex.qtsdk.util.log;

/**
 * The SDK log under the package these files import; same methods as common.util.Logger2.
 */
public class Logger2 extends com.cyrabex.qtsdk.common.util.Logger2 {
}

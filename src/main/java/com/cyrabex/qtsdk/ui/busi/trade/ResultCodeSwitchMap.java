/*
 * Builds, at class load, a table from each OctopusSdk.ResultCode ordinal to a fixed number from 1
 * to 7, such as FAILED to 2. The array is sized to the enum constants present at run time, and
 * codes not listed keep 0.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import app.octopus.sdk.OctopusSdk;

public class ResultCodeSwitchMap {
  public static final int[] $SwitchMap$app$octopus$sdk$OctopusSdk$ResultCode =
      new int[OctopusSdk.ResultCode.values().length];

  static {
    // Each assignment has its own try, so a constant missing from the loaded SDK raises
    // NoSuchFieldError only for its own slot. That slot stays 0, and the rest still map.
    try {
      $SwitchMap$app$octopus$sdk$OctopusSdk$ResultCode[OctopusSdk.ResultCode.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$app$octopus$sdk$OctopusSdk$ResultCode[OctopusSdk.ResultCode.FAILED.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$app$octopus$sdk$OctopusSdk$ResultCode[OctopusSdk.ResultCode.CANCELLED.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$app$octopus$sdk$OctopusSdk$ResultCode[OctopusSdk.ResultCode.INCOMPLETE.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$app$octopus$sdk$OctopusSdk$ResultCode[OctopusSdk.ResultCode.INVALID_INPUT.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$app$octopus$sdk$OctopusSdk$ResultCode[OctopusSdk.ResultCode.FRAMEWORK_NOT_UP_TO_DATE.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$app$octopus$sdk$OctopusSdk$ResultCode[OctopusSdk.ResultCode.NO_INCOMPLETE.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {
    }
  }
}

package app.octopus.sdk.impl;

import app.card.sdk.impl.CardSdkImpl;
import app.octopus.sdk.OctopusSdk;

/**
 * The card SDK implementation (launching the framework app) under the name its callers use.
 */
public class OctopusSdkImpl extends CardSdkImpl implements OctopusSdk {
}

package app.octopus.sdk;

/**
 * The card SDK under the name its callers use; its result codes, launch states and application
 * types are those of CardSdk.
 */
public interface OctopusSdk extends CardSdk {
}

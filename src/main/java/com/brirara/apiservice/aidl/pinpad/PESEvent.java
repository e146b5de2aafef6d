/*
 * Declares no members, so it carries no constants or methods.
 */
package com.brirara.apiservice.aidl.pinpad;

public interface PESEvent {
}

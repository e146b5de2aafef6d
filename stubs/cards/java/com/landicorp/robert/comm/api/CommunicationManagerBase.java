/* Stand-in of the Bluetooth card reader SDK's link types (vendor SDK, not served), for the trade SDK's Bluetooth reader path. */
package com.landicorp.robert.comm.api;

public class CommunicationManagerBase {
    public enum DeviceCommunicationChannel { BLUETOOTH, AUDIOJACK, USB }
}

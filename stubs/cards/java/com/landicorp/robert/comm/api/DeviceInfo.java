/* Stand-in of the Bluetooth card reader SDK's device description (vendor SDK, not served), for the trade SDK's Bluetooth reader path: name, address and link. */
package com.landicorp.robert.comm.api;

public class DeviceInfo {
    public String name;
    public String identifier;
    public CommunicationManagerBase.DeviceCommunicationChannel devChannel;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public CommunicationManagerBase.DeviceCommunicationChannel getDevChannel() { return devChannel; }
    public void setDevChannel(CommunicationManagerBase.DeviceCommunicationChannel devChannel) { this.devChannel = devChannel; }
}

/*
 * Registers a Bluetooth HID device app with the HID module and relays its events back to a
 * caller-side listener. execute passes the SDP settings and the inbound and outbound QoS settings
 * to registerApp together with a binder stub, and it returns the module's int. Each of the seven
 * stub callbacks forwards its arguments unchanged to the listener method of the same name. The
 * success response always yields true, and the remote check only tests for a module reference.
 */
package titan.android.core.action.systemfunction.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.bluetooth.BluetoothHidDeviceAppConfigurationWrapper;
import titan.android.systemfunction.bluetooth.BluetoothHidDeviceAppQosSettingsWrapper;
import titan.android.systemfunction.bluetooth.BluetoothHidDeviceAppSdpSettingsWrapper;
import titan.android.systemfunction.bluetooth.BluetoothHidModule;
import titan.android.systemfunction.bluetooth.IBluetoothHidDeviceEventListener;
import titan.android.systemfunction.bluetooth.IBluetoothHidModule;

@ApiLevel(1)
public class RegisterAppAction implements Action {

	public IBluetoothHidModule hidModule;

	/**
	 * None of these four fields carries a non-null marker, so each one is passed to registerApp as
	 * given, including null.
	 */
	public BluetoothHidDeviceAppSdpSettingsWrapper sdpSettings;
	public BluetoothHidDeviceAppQosSettingsWrapper inQosSettings;
	public BluetoothHidDeviceAppQosSettingsWrapper outQosSettings;
	public BluetoothHidModule.BluetoothHidDeviceEventListener listener;

	public RegisterAppAction(IBluetoothHidModule hidModule,
			BluetoothHidDeviceAppSdpSettingsWrapper sdpSettings,
			BluetoothHidDeviceAppQosSettingsWrapper inQosSettings,
			BluetoothHidDeviceAppQosSettingsWrapper outQosSettings,
			BluetoothHidModule.BluetoothHidDeviceEventListener listener) {
		this.hidModule = hidModule;
		this.sdpSettings = sdpSettings;
		this.inQosSettings = inQosSettings;
		this.outQosSettings = outQosSettings;
		this.listener = listener;
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse() {
		return new ExecuteSuccessResponse<Boolean>() {
			@Override
			public Boolean getResult() {
				return true;
			}
		};
	}

	@Override
	public int execute() throws RemoteException {
		// The stub keeps a reference to this action, so listener is read when each event arrives.
		// Replacing the field later retargets the events, and a null listener turns every callback
		// into a no-op that still returns normally to the remote caller.
		return hidModule.registerApp(sdpSettings, inQosSettings, outQosSettings, new IBluetoothHidDeviceEventListener.Stub() {
			@Override
			public void onAppStatusChanged(BluetoothDevice pluggedDevice, BluetoothHidDeviceAppConfigurationWrapper config, boolean registered) throws RemoteException {
				if (listener != null) {
					listener.onAppStatusChanged(pluggedDevice, config, registered);
				}
			}

			@Override
			public void onConnectionStateChanged(BluetoothDevice device, int state) throws RemoteException {
				if (listener != null) {
					listener.onConnectionStateChanged(device, state);
				}
			}

			@Override
			public void onGetReport(byte type, byte id, int bufferSize) throws RemoteException {
				if (listener != null) {
					listener.onGetReport(type, id, bufferSize);
				}
			}

			@Override
			public void onIntrData(byte reportId, byte[] data) throws RemoteException {
				// The byte array reaches the listener exactly as the stub received it; no copy is
				// made here.
				if (listener != null) {
					listener.onIntrData(reportId, data);
				}
			}

			@Override
			public void onSetProtocol(byte protocol) throws RemoteException {
				if (listener != null) {
					listener.onSetProtocol(protocol);
				}
			}

			@Override
			public void onSetReport(byte reportType, byte reportId, byte[] data) throws RemoteException {
				if (listener != null) {
					listener.onSetReport(reportType, reportId, data);
				}
			}

			@Override
			public void onVirtualCableUnplug() throws RemoteException {
				if (listener != null) {
					listener.onVirtualCableUnplug();
				}
			}
		});
	}

	@Override
	public boolean isRemoteAlived() {
		return hidModule != null;
	}

}

/*
 * Static helpers over the device's default Bluetooth adapter. Each call looks the adapter up
 * again, and every method returns false when no adapter exists, as on a device without Bluetooth.
 */
package in.fenmevan.nearbymerchant.ui.activity.print;

import android.bluetooth.BluetoothAdapter;

public class BluetoothManager {
  public static boolean isBluetoothEnabled() {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    if (bluetoothAdapter != null) {
      return bluetoothAdapter.isEnabled();
    }
    return false;
  }

  public static boolean isBluetoothSupported() {
    return BluetoothAdapter.getDefaultAdapter() != null;
  }
  public static boolean turnOffBluetooth() {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    // Short-circuits on a null adapter; otherwise it returns the adapter's own result for the
    // disable request.
    return bluetoothAdapter != null && bluetoothAdapter.disable();
  }

  public static boolean turnOnBluetooth() {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    return bluetoothAdapter != null && bluetoothAdapter.enable();
  }
}

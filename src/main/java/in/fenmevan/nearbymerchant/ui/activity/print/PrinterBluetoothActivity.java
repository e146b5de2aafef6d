/*
 * Hosts the Bluetooth printer page. onCreate stores a PrinterBluetoothFragment in a public field.
 * onCreateFragment hands back that same instance, so other code holding the activity reaches the
 * page actually shown. getComponent builds the PrinterComponent for it.
 */
package in.fenmevan.nearbymerchant.ui.activity.print;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerPrinterComponent;
import in.fenmevan.nearbymerchant.di.components.PrinterComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterBluetoothFragment;

public class PrinterBluetoothActivity extends BaseActivity implements HasComponent<PrinterComponent> {

  public PrinterBluetoothFragment printerBluetoothFragment;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate; onCreateFragment simply returns whatever this field holds at the
    // moment it is asked.
    printerBluetoothFragment = PrinterBluetoothFragment.createFragment();
  }

  @Override public BaseFragment onCreateFragment() {
    return printerBluetoothFragment;
  }

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, PrinterBluetoothActivity.class);
  }

  @Override
  public PrinterComponent getComponent() {
    // Unlike the operator screens, no extra module is set; each call still returns a new
    // component.
    return DaggerPrinterComponent.builder().applicationComponent(getApplicationComponent())
        .activityModule(new ActivityModule(PrinterBluetoothActivity.this))
        .build();
  }
}

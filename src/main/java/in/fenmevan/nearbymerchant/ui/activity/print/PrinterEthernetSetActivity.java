/*
 * Hosts the Ethernet printer setup page. onCreate stores a PrinterEthernetSetFragment in a public
 * field, and onCreateFragment returns that same instance. Code holding the activity can therefore
 * reach the shown page. getComponent builds the PrinterComponent the page uses.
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
import in.fenmevan.nearbymerchant.ui.fragment.PrinterEthernetSetFragment;

public class PrinterEthernetSetActivity extends BaseActivity implements HasComponent<PrinterComponent> {

  public PrinterEthernetSetFragment printerEthernetSetFragment;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate; onCreateFragment returns whatever this field holds when it is
    // asked.
    printerEthernetSetFragment = PrinterEthernetSetFragment.createFragment();
  }

  @Override public BaseFragment onCreateFragment() {
    return printerEthernetSetFragment;
  }

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, PrinterEthernetSetActivity.class);
  }

  @Override
  public PrinterComponent getComponent() {
    // Only the application component and an ActivityModule are supplied, and a new component is
    // built on every call.
    return DaggerPrinterComponent.builder().applicationComponent(getApplicationComponent())
        .activityModule(new ActivityModule(PrinterEthernetSetActivity.this))
        .build();
  }
}

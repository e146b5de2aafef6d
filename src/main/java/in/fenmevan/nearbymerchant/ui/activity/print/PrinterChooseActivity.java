/*
 * Hosts the printer selection page. onCreate stores a PrinterChooseFragment in a public field, and
 * onCreateFragment returns that same instance. Other code can therefore reach the page through the
 * activity. getComponent builds the PrinterComponent it uses.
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
import in.fenmevan.nearbymerchant.ui.fragment.PrinterChooseFragment;

public class PrinterChooseActivity extends BaseActivity implements HasComponent<PrinterComponent> {

  public PrinterChooseFragment printerChooseFragment;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate; onCreateFragment returns whatever this field holds when it is
    // asked.
    printerChooseFragment = PrinterChooseFragment.createFragment();
  }

  @Override public BaseFragment onCreateFragment() {
    return printerChooseFragment;
  }

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, PrinterChooseActivity.class);
  }

  @Override
  public PrinterComponent getComponent() {
    // Only the application component and an ActivityModule are supplied, and a new component is
    // built per call.
    return DaggerPrinterComponent.builder().applicationComponent(getApplicationComponent())
        .activityModule(new ActivityModule(PrinterChooseActivity.this))
        .build();
  }
}

/*
 * Hosts the Sunmi printer page. onCreate stores a PrinterSunmiFragment in a public field, and
 * onCreateFragment returns that same instance. Code holding the activity can therefore reach the
 * shown page. getComponent builds the PrinterComponent it uses.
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
import in.fenmevan.nearbymerchant.ui.fragment.PrinterSunmiFragment;

public class PrinterSunmiActivity extends BaseActivity implements HasComponent<PrinterComponent> {

  public PrinterSunmiFragment printerSunmiFragment;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate; onCreateFragment returns whatever this field holds when it is
    // asked.
    printerSunmiFragment = PrinterSunmiFragment.createFragment();
  }

  @Override public BaseFragment onCreateFragment() {
    return printerSunmiFragment;
  }

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, PrinterSunmiActivity.class);
  }

  @Override
  public PrinterComponent getComponent() {
    // Only the application component and an ActivityModule are supplied; each call builds a new
    // component.
    return DaggerPrinterComponent.builder().applicationComponent(getApplicationComponent())
        .activityModule(new ActivityModule(PrinterSunmiActivity.this))
        .build();
  }
}

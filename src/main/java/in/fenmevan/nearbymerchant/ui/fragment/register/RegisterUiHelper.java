/*
 * Switches a field between its error look and its normal look. It toggles an icon's visibility and
 * sets the text and hint colours of a TextView, reading the colours from the stored context's
 * resources.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

public class RegisterUiHelper {

  public Context context;

  public RegisterUiHelper(Context applicationContext) {
    this.context = applicationContext;
  }

  public static RegisterUiHelper create(Context applicationContext) {
    return new RegisterUiHelper(applicationContext);
  }

  /**
   * 渲染错误的样式，包括错误图标以及输入框字体的颜色
   * @param isHide 是否隐藏
   * @param icon 错误图标
   * @param editText 输入框
   */
  public void renderErrorView(boolean isHide, ImageView icon, TextView editText) {
    // When either view is null, nothing changes. isHide false shows the icon and turns both text
    // and hint red. isHide true hides the icon with GONE, so it takes no space, and restores black
    // text with a gray hint.
    if (icon != null && editText != null) {
      if (!isHide) {
        icon.setVisibility(View.VISIBLE);
        editText.setTextColor(context.getResources().getColor(R.color.palette_red));
        editText.setHintTextColor(context.getResources().getColor(R.color.palette_red));
      } else {
        icon.setVisibility(View.GONE);
        editText.setTextColor(context.getResources().getColor(R.color.palette_black));
        editText.setHintTextColor(context.getResources().getColor(R.color.palette_gray));
      }
    }
  }
}

/*
 * Fills ScreenLightActivity's background layout and icon fields with the views of the same ids
 * under the source view, and unbind nulls both fields. Each lookup requires the view to be present
 * with the stated type, so a missing or mistyped view fails during binding rather than on first
 * use.
 */
package app.selravio.flashlight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.selravio.flashlight.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScreenLightActivity_ViewBinding implements Unbinder {
  private ScreenLightActivity target;

  public ScreenLightActivity_ViewBinding(ScreenLightActivity target, View source) {
    this.target = target;

    target.layout_screen_bg = Utils.findRequiredViewAsType(source, R.id.layout_screen_bg, "field 'layout_screen_bg'", RelativeLayout.class);
    target.img_screen_icon = Utils.findRequiredViewAsType(source, R.id.img_screen_icon, "field 'img_screen_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScreenLightActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of touching fields on no
    // object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes this binding single-use.
    this.target = null;

    target.layout_screen_bg = null;
    target.img_screen_icon = null;
  }
}

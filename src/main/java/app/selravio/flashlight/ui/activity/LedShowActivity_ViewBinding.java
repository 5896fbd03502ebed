/*
 * Fills LedShowActivity's ledColorView with the R.id.led_show view found under the source view,
 * and unbind clears that field again. The lookup needs the view to exist and to be a LedColorView,
 * so a mismatched layout fails at bind time.
 */
package app.selravio.flashlight.ui.activity;

import android.view.View;

import app.selravio.flashlight.R;
import app.selravio.flashlight.ui.view.LedColorView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LedShowActivity_ViewBinding implements Unbinder {
  private LedShowActivity target;

  public LedShowActivity_ViewBinding(LedShowActivity target, View source) {
    this.target = target;

    target.ledColorView = Utils.findRequiredViewAsType(source, R.id.led_show, "field 'ledColorView'", LedColorView.class);
  }

  @Override
  public void unbind() {
    LedShowActivity target = this.target;
    // unbind works once, because the first call clears target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ledColorView = null;
  }
}

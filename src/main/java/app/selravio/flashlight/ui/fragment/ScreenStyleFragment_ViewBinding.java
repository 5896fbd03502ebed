/*
 * Connects ScreenStyleFragment to its layout. It looks up two required views by id and stores them
 * in the fragment's fields, and it routes clicks on the jump button to jump(). unbind reverses all
 * three steps.
 */
package app.selravio.flashlight.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.selravio.flashlight.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScreenStyleFragment_ViewBinding implements Unbinder {
  private ScreenStyleFragment target;

  private View jumpView;

  public ScreenStyleFragment_ViewBinding(final ScreenStyleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source view or the view has a
    // different type.
    target.layout_screen_bg = Utils.findRequiredViewAsType(source, R.id.layout_screen_bg, "field 'layout_screen_bg'", RelativeLayout.class);
    target.img_screen_icon = Utils.findRequiredViewAsType(source, R.id.img_screen_icon, "field 'img_screen_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_screen_jump, "method 'jump'");
    jumpView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap opens the
    // activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump();
      }
    });
  }

  @Override
  public void unbind() {
    ScreenStyleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call hits the check above instead of touching
    // released fields.
    this.target = null;

    target.layout_screen_bg = null;
    target.img_screen_icon = null;

    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}

/*
 * Finds tablayout, viewpager and admobLayout under the source view by id and type, and stores them
 * in ScreenStyleActivity. unbind nulls the same three fields. A missing view or a wrong type makes
 * the lookup fail at bind time instead of later.
 */
package app.selravio.flashlight.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import app.selravio.flashlight.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScreenStyleActivity_ViewBinding implements Unbinder {
  private ScreenStyleActivity target;

  public ScreenStyleActivity_ViewBinding(ScreenStyleActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.admobLayout = Utils.findRequiredViewAsType(source, R.id.layout_admob, "field 'admobLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ScreenStyleActivity target = this.target;
    // Calling unbind twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tablayout = null;
    target.viewpager = null;
    target.admobLayout = null;
  }
}

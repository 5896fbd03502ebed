/*
 * Looks up each of FlashLightActivity's eight bound views in the source view by id, checks its
 * type and stores it in the matching field; unbind clears all eight fields and the target
 * reference. The fields are null until the constructor finishes and null again after unbind, so a
 * listener that reaches one of them afterwards gets a NullPointerException.
 */
package app.selravio.flashlight.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.selravio.flashlight.R;
import app.selravio.flashlight.ui.view.SlideImageView;
import app.selravio.flashlight.ui.view.wheelrecyclerview.WheelRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FlashLightActivity_ViewBinding implements Unbinder {
  private FlashLightActivity target;

  @UiThread
  public FlashLightActivity_ViewBinding(FlashLightActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent or the view has
    // another type.
    target.view_toolbar = Utils.findRequiredViewAsType(source, R.id.view_toolbar, "field 'view_toolbar'", Toolbar.class);
    target.layout_drawer = Utils.findRequiredViewAsType(source, R.id.layout_drawer, "field 'layout_drawer'", DrawerLayout.class);
    target.rv_fun = Utils.findRequiredViewAsType(source, R.id.rv_fun, "field 'rv_fun'", RecyclerView.class);
    // The id is "container" while the field is layout_container; the error text uses the field
    // name.
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.container, "field 'layout_container'", RelativeLayout.class);
    target.img_switch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'img_switch'", SlideImageView.class);
    target.circleRecyclerView = Utils.findRequiredViewAsType(source, R.id.circleRecyclerView, "field 'circleRecyclerView'", WheelRecyclerView.class);
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
    target.admobLayout = Utils.findRequiredViewAsType(source, R.id.layout_admob, "field 'admobLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashLightActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eight fields the constructor set, one for one.
    target.view_toolbar = null;
    target.layout_drawer = null;
    target.rv_fun = null;
    target.layout_container = null;
    target.img_switch = null;
    target.circleRecyclerView = null;
    target.img_arrow = null;
    target.admobLayout = null;
  }
}

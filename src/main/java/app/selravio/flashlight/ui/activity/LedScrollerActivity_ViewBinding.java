/*
 * Binds LedScrollerActivity's seventeen view fields (toolbar, preview, edit box, six color tiles,
 * six check marks, start layout and ad slot) by id from the source view, and unbind nulls every
 * one of them. The constructor must run before the activity touches any of these fields; after
 * unbind they are null again.
 */
package app.selravio.flashlight.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.selravio.flashlight.R;
import app.selravio.flashlight.ui.view.LedColorView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LedScrollerActivity_ViewBinding implements Unbinder {
  private LedScrollerActivity target;

  @UiThread
  public LedScrollerActivity_ViewBinding(LedScrollerActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field when its id is missing or the view has another
    // type, so the layout must hold all seventeen ids with these view types.
    target.scrollingText = Utils.findRequiredViewAsType(source, R.id.led_scroll_text, "field 'scrollingText'", LedColorView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.led_edit_text, "field 'editText'", EditText.class);
    target.layoutWhite = Utils.findRequiredViewAsType(source, R.id.layout_white, "field 'layoutWhite'", RelativeLayout.class);
    target.layoutYellow = Utils.findRequiredViewAsType(source, R.id.layout_yellow, "field 'layoutYellow'", RelativeLayout.class);
    target.layoutGreen = Utils.findRequiredViewAsType(source, R.id.layout_green, "field 'layoutGreen'", RelativeLayout.class);
    target.layoutRed = Utils.findRequiredViewAsType(source, R.id.layout_red, "field 'layoutRed'", RelativeLayout.class);
    target.layoutBlue = Utils.findRequiredViewAsType(source, R.id.layout_blue, "field 'layoutBlue'", RelativeLayout.class);
    target.layoutPink = Utils.findRequiredViewAsType(source, R.id.layout_pink, "field 'layoutPink'", RelativeLayout.class);
    // The check marks are bound apart from their tiles so onClick can hide and show them on their
    // own.
    target.whiteSelect = Utils.findRequiredViewAsType(source, R.id.iv_white_select, "field 'whiteSelect'", ImageView.class);
    target.yellowSelect = Utils.findRequiredViewAsType(source, R.id.iv_yellow_select, "field 'yellowSelect'", ImageView.class);
    target.greenSelect = Utils.findRequiredViewAsType(source, R.id.iv_green_select, "field 'greenSelect'", ImageView.class);
    target.redSelect = Utils.findRequiredViewAsType(source, R.id.iv_red_select, "field 'redSelect'", ImageView.class);
    target.blueSelect = Utils.findRequiredViewAsType(source, R.id.iv_blue_select, "field 'blueSelect'", ImageView.class);
    target.pinkSelect = Utils.findRequiredViewAsType(source, R.id.iv_pink_select, "field 'pinkSelect'", ImageView.class);
    target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
    // Lookups are independent, so the toolbar and ad slot being bound last has no effect.
    target.view_toolbar = Utils.findRequiredViewAsType(source, R.id.view_toolbar, "field 'view_toolbar'", Toolbar.class);
    target.admobLayout = Utils.findRequiredViewAsType(source, R.id.layout_admob, "field 'admobLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedScrollerActivity target = this.target;
    // target is nulled first so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here match the constructor's list one for one; a field set in one list
    // but not the other is either never bound or keeps its view after unbind.
    target.scrollingText = null;
    target.editText = null;
    target.layoutWhite = null;
    target.layoutYellow = null;
    target.layoutGreen = null;
    target.layoutRed = null;
    target.layoutBlue = null;
    target.layoutPink = null;
    target.whiteSelect = null;
    target.yellowSelect = null;
    target.greenSelect = null;
    target.redSelect = null;
    target.blueSelect = null;
    target.pinkSelect = null;
    target.layoutStart = null;
    target.view_toolbar = null;
    target.admobLayout = null;
  }
}

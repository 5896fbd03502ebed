/*
 * Binds the gear ViewHolder's item_tv_gear field to the TextView with that id in the row view, and
 * unbind nulls it. The ViewHolder calls ButterKnife.bind in its constructor, and that call
 * performs this lookup.
 */
package app.selravio.flashlight.ui.adapter;

import android.view.View;
import android.widget.TextView;

import app.selravio.flashlight.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GearAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GearAdapter.ViewHolder target;

  public GearAdapter$ViewHolder_ViewBinding(GearAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_tv_gear = Utils.findRequiredViewAsType(source, R.id.item_tv_gear, "field 'item_tv_gear'", TextView.class);
  }

  @Override
  public void unbind() {
    GearAdapter.ViewHolder target = this.target;
    // unbind is single-use, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_tv_gear = null;
  }
}

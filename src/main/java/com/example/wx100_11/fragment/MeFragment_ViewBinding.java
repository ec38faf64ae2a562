/*
 * Fills MeFragment's view fields from a view tree and later clears them. The constructor looks up
 * each id in source and assigns the cast view to the matching field of target. unbind then sets
 * those same fields, and the target reference itself, back to null. The constructor must run
 * before any unbind.
 */
package com.example.wx100_11.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_11.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from source or if the view is not of the named class; the quoted
    // field name goes into that error message.
    target.head_photo = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'head_photo'", ImageView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.city_text = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'city_text'", TextView.class);
    target.bq_text = Utils.findRequiredViewAsType(source, R.id.bq_text, "field 'bq_text'", TextView.class);
    target.bq = Utils.findRequiredViewAsType(source, R.id.bq, "field 'bq'", RelativeLayout.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", RelativeLayout.class);
    target.layout_sex_and_age = Utils.findRequiredViewAsType(source, R.id.layout_sex_and_age, "field 'layout_sex_and_age'", RelativeLayout.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
  }

  /**
   * A subclass that overrides unbind must call this one, so that these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_photo = null;
    target.setting = null;
    target.name = null;
    target.tv_age = null;
    target.city_text = null;
    target.bq_text = null;
    target.bq = null;
    target.city = null;
    target.layout_sex_and_age = null;
    target.iv_sex = null;

    this.target = null;
  }
}

/*
 * Ties PersonInfo's annotated view fields to views in an inflated layout and clears them again.
 * The constructor looks up each of the fifteen views by id, checks its type and stores it into the
 * target's field. unbind sets every one of those fields to null and drops the target, and it can
 * succeed only once. Each id-to-field pair here has to match the @BindView on the same field in
 * PersonInfo.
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

public class PersonInfo_ViewBinding<T extends PersonInfo> implements Unbinder {
  /**
   * The bound fragment; it is set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public PersonInfo_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view with this id is missing or has a different type,
    // and uses the "field '...'" text to name the field in that error.
    target.siliao = Utils.findRequiredViewAsType(source, R.id.siliao, "field 'siliao'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.head_photo = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'head_photo'", ImageView.class);
    // The field names and ids differ here: bg_photo comes from R.id.photo, and further down city
    // comes from R.id.location.
    target.bg_photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'bg_photo'", ImageView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.location, "field 'city'", TextView.class);
    target.xz = Utils.findRequiredViewAsType(source, R.id.xz_text, "field 'xz'", TextView.class);
    target.bq1 = Utils.findRequiredViewAsType(source, R.id.bq1, "field 'bq1'", TextView.class);
    target.bq2 = Utils.findRequiredViewAsType(source, R.id.bq2, "field 'bq2'", TextView.class);
    target.bq3 = Utils.findRequiredViewAsType(source, R.id.bq3, "field 'bq3'", TextView.class);
    target.gq = Utils.findRequiredViewAsType(source, R.id.gq, "field 'gq'", TextView.class);
    target.layout_sex_and_age = Utils.findRequiredViewAsType(source, R.id.layout_sex_and_age, "field 'layout_sex_and_age'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to the views.
    target.siliao = null;
    target.name = null;
    target.head_photo = null;
    target.bg_photo = null;
    target.iv_sex = null;
    target.tv_age = null;
    target.sex = null;
    target.age = null;
    target.city = null;
    target.xz = null;
    target.bq1 = null;
    target.bq2 = null;
    target.bq3 = null;
    target.gq = null;
    target.layout_sex_and_age = null;

    this.target = null;
  }
}

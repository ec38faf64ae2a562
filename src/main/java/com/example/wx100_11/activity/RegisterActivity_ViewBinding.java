/*
 * Connects RegisterActivity's twenty view fields to the views found by id in the inflated layout
 * and clears them on unbind. The constructor must finish before RegisterActivity.initView attaches
 * listeners. After unbind every field is null, so any later use of the fields fails. Three fields
 * have names that differ from their ids: next uses btn_next, register uses btn_register and
 * headPhoto uses photo.
 */
package com.example.wx100_11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_11.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    // The second panel is looked up as a NestedScrollView, so its id must be on a view of that
    // type in the layout.
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", NestedScrollView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'next'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'register'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.passWordOne = Utils.findRequiredViewAsType(source, R.id.passWordOne, "field 'passWordOne'", TextView.class);
    target.passWordTwo = Utils.findRequiredViewAsType(source, R.id.passWordTwo, "field 'passWordTwo'", TextView.class);
    // The view with id photo is stored in the field headPhoto.
    target.headPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'headPhoto'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", RelativeLayout.class);
    target.age_text = Utils.findRequiredViewAsType(source, R.id.age_text, "field 'age_text'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", RelativeLayout.class);
    target.sex_text = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sex_text'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", RelativeLayout.class);
    target.city_text = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'city_text'", TextView.class);
    target.xz = Utils.findRequiredViewAsType(source, R.id.xz, "field 'xz'", RelativeLayout.class);
    target.xz_text = Utils.findRequiredViewAsType(source, R.id.xz_text, "field 'xz_text'", TextView.class);
    target.bq = Utils.findRequiredViewAsType(source, R.id.bq, "field 'bq'", RelativeLayout.class);
    target.bq_text = Utils.findRequiredViewAsType(source, R.id.bq_text, "field 'bq_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.one = null;
    target.two = null;
    target.next = null;
    target.register = null;
    target.phone = null;
    target.name = null;
    target.passWordOne = null;
    target.passWordTwo = null;
    target.headPhoto = null;
    target.age = null;
    target.age_text = null;
    target.sex = null;
    target.sex_text = null;
    target.city = null;
    target.city_text = null;
    target.xz = null;
    target.xz_text = null;
    target.bq = null;
    target.bq_text = null;

    this.target = null;
  }
}

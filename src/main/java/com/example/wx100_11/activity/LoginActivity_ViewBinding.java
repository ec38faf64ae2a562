/*
 * Connects LoginActivity's five view fields to views found by id in the inflated layout and clears
 * them again on unbind. The constructor must run before any of those fields is used.
 */
package com.example.wx100_11.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_11.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has
    // another type.
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.login_yk = Utils.findRequiredViewAsType(source, R.id.login_yk, "field 'login_yk'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.yhtk = Utils.findRequiredViewAsType(source, R.id.yhtk, "field 'yhtk'", TextView.class);
    target.gou = Utils.findRequiredViewAsType(source, R.id.gou, "field 'gou'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login = null;
    target.login_yk = null;
    target.register = null;
    target.yhtk = null;
    target.gou = null;

    this.target = null;
  }
}

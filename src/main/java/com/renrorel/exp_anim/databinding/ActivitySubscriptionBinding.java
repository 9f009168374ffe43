/*
 * Holds typed references to the views of the subscription layout and offers static factories that
 * create or attach such a binding. Both inflate routes end in ViewDataBinding.inflateInternal with
 * R.layout.activity_subscription, and both bind routes end in ViewDataBinding.bind with the same
 * layout id. The shorter overloads fill in DataBindingUtil's default component. The view fields
 * are set once in the constructor and never change, so a subclass must supply every view when it
 * calls it.
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.renrorel.exp_anim.R;

/** Binding for R.layout.activity_subscription. Each public field is one view of that layout. */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView backPress;

  @NonNull
  public final MaterialCardView basicPlan;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView btnFree;

  @NonNull
  public final MaterialCardView premiumPlan;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView tvTOS;

  /**
   * The views arrive in alphabetical order of field name. _localFieldCount goes straight to
   * ViewDataBinding, and the Impl subclass passes 0 because the layout has no observable fields.
   */
  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backPress, MaterialCardView basicPlan, Button btnContinue, TextView btnFree,
      MaterialCardView premiumPlan, TextView textView13, TextView textView15, TextView textView16,
      TextView textView28, TextView tvTOS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backPress = backPress;
    this.basicPlan = basicPlan;
    this.btnContinue = btnContinue;
    this.btnFree = btnFree;
    this.premiumPlan = premiumPlan;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView28 = textView28;
    this.tvTOS = tvTOS;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and never attaches, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
  }

  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_subscription, since
    // ViewDataBinding.bind chooses the binding class from that layout id.
    return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
  }
}

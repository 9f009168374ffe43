/*
 * Abstract data-binding holder for the activity_apply_animation layout, keeping five final view
 * references that a subclass constructor supplies. Its inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that is already
 * inflated. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renrorel.exp_anim.R;

public abstract class ActivityApplyAnimationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnApplyAnim;

  @NonNull
  public final ImageView imageNoInternet;

  @NonNull
  public final ImageView ivFullAnim;

  @NonNull
  public final TextView noInter;

  @NonNull
  public final SpinKitView spinKit;

  protected ActivityApplyAnimationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnApplyAnim, ImageView imageNoInternet,
      ImageView ivFullAnim, TextView noInter, SpinKitView spinKit) {
    // The base class receives the binding component, the root view and the count of observed local
    // fields before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyAnim = btnApplyAnim;
    this.imageNoInternet = imageNoInternet;
    this.ivFullAnim = ivFullAnim;
    this.noInter = noInter;
    this.spinKit = spinKit;
  }

  @NonNull
  public static ActivityApplyAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root, and with a null root it is created
    // detached.
    return ViewDataBinding.<ActivityApplyAnimationBinding>inflateInternal(inflater, R.layout.activity_apply_animation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached, with no parent and attachToRoot false, so the caller adds getRoot() to a
    // hierarchy.
    return ViewDataBinding.<ActivityApplyAnimationBinding>inflateInternal(inflater, R.layout.activity_apply_animation, null, false, component);
  }

  public static ActivityApplyAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view to this binding, and the cast assumes the
    // view came from activity_apply_animation.
    return (ActivityApplyAnimationBinding)bind(component, view, R.layout.activity_apply_animation);
  }
}

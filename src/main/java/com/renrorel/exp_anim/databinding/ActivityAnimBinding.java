/*
 * Abstract data-binding holder for the activity_anim layout. It keeps one final reference per
 * exposed view, which a subclass constructor fills in, and it offers static factories to create
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_anim,
 * while bind wraps a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrorel.exp_anim.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Views are held as fields rather than looked up, because each is passed in once at construction
 * and never reassigned, so callers read them directly after inflate or bind.
 */
public abstract class ActivityAnimBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addViewBanner;

  @NonNull
  public final TextView batteryLevelFloatValue;

  @NonNull
  public final TextView batteryLevelFloatValueEnd;

  @NonNull
  public final LinearLayoutCompat batteryLevelGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final GifImageView ivElectric;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivImageFromG;

  @NonNull
  public final ConstraintLayout layoutClick;

  @NonNull
  public final TextView tvBatteryLevelAnim;

  @NonNull
  public final TextView tvDateAnim;

  @NonNull
  public final TextView tvTimeAnim;

  protected ActivityAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addViewBanner, TextView batteryLevelFloatValue,
      TextView batteryLevelFloatValueEnd, LinearLayoutCompat batteryLevelGroup, ImageView imageView,
      GifImageView ivElectric, ImageView ivGif, ImageView ivImageFromG,
      ConstraintLayout layoutClick, TextView tvBatteryLevelAnim, TextView tvDateAnim,
      TextView tvTimeAnim) {
    // _localFieldCount tells the base class how many observable fields this layout tracks, and
    // ActivityAnimBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addViewBanner = addViewBanner;
    this.batteryLevelFloatValue = batteryLevelFloatValue;
    this.batteryLevelFloatValueEnd = batteryLevelFloatValueEnd;
    this.batteryLevelGroup = batteryLevelGroup;
    this.imageView = imageView;
    this.ivElectric = ivElectric;
    this.ivGif = ivGif;
    this.ivImageFromG = ivImageFromG;
    this.layoutClick = layoutClick;
    this.tvBatteryLevelAnim = tvBatteryLevelAnim;
    this.tvDateAnim = tvDateAnim;
    this.tvTimeAnim = tvTimeAnim;
  }

  @NonNull
  public static ActivityAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so callers
    // need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot true the inflated
    // layout is added to root, and with a null root it is inflated detached.
    return ViewDataBinding.<ActivityAnimBinding>inflateInternal(inflater, R.layout.activity_anim, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAnimBinding>inflateInternal(inflater, R.layout.activity_anim, null, false, component);
  }

  public static ActivityAnimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnimBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can match the view to the activity_anim binding, and
    // the cast relies on that match.
    return (ActivityAnimBinding)bind(component, view, R.layout.activity_anim);
  }
}

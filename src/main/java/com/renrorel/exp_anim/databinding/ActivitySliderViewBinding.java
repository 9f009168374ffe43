/*
 * Declares the views of the slider layout as final typed fields of a data binding;
 * ActivitySliderViewBindingImpl extends it and supplies the binding logic. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or the inherited bind, passing
 * R.layout.activity_slider_view and a component. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() themselves. The layout id they pass is the key that
 * DataBinderMapperImpl.getDataBinder uses to choose ActivitySliderViewBindingImpl.
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renrorel.exp_anim.R;

/** Binding for R.layout.activity_slider_view. Each public field is one view of that layout. */
public abstract class ActivitySliderViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView backPress;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnSetWallpaper;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView imgBlurBackground;

  @NonNull
  public final ViewPager2 viewPagerImageSlider;

  /**
   * The constructor is protected, so only a subclass builds it, passing views it has taken from
   * the root. ActivitySliderViewBindingImpl passes 0 as the local field count.
   */
  protected ActivitySliderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backPress, Button btnDownload, Button btnSetWallpaper, Button btnShare,
      ImageView imgBlurBackground, ViewPager2 viewPagerImageSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backPress = backPress;
    this.btnDownload = btnDownload;
    this.btnSetWallpaper = btnSetWallpaper;
    this.btnShare = btnShare;
    this.imgBlurBackground = imgBlurBackground;
    this.viewPagerImageSlider = viewPagerImageSlider;
  }

  @NonNull
  public static ActivitySliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component; attachToRoot is passed
    // straight through to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is handled inside inflateInternal, not here, and the explicit type argument fixes
    // the return type.
    return ViewDataBinding.<ActivitySliderViewBinding>inflateInternal(inflater, R.layout.activity_slider_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySliderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates detached: the root is null and attachToRoot is false.
    return ViewDataBinding.<ActivitySliderViewBinding>inflateInternal(inflater, R.layout.activity_slider_view, null, false, component);
  }

  public static ActivitySliderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySliderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects ActivitySliderViewBindingImpl in DataBinderMapperImpl, whose tag check
    // rejects a view inflated from any other layout.
    return (ActivitySliderViewBinding)bind(component, view, R.layout.activity_slider_view);
  }
}

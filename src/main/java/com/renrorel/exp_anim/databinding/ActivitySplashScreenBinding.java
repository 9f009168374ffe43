/*
 * Declares the five views of the splash layout as final fields of a data binding: a start button,
 * a native ad template, two TextViews and a progress bar. ActivitySplashScreenBindingImpl is the
 * subclass that constructs them. DataBinderMapperImpl builds it when these inflate and bind
 * overloads pass R.layout.activity_splash_screen. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take a component
 * explicitly.
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.renrorel.exp_anim.R;

/** Binding for R.layout.activity_splash_screen. Each public field is one view of that layout. */
public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStart;

  @NonNull
  public final TemplateView nativeMedium;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final ProgressBar progressBarSplash;

  @NonNull
  public final TextView tvVersionName;

  /**
   * The constructor is protected; the subclass takes the views from the root and passes them here
   * along with its observable field count.
   */
  protected ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStart, TemplateView nativeMedium, TextView privacyPolicyLink,
      ProgressBar progressBarSplash, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.nativeMedium = nativeMedium;
    this.privacyPolicyLink = privacyPolicyLink;
    this.progressBarSplash = progressBarSplash;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, and attaching is done by inflateInternal rather
    // than here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, and the layout id is what the mapper
    // matches on.
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, null, false, component);
  }

  public static ActivitySplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects ActivitySplashScreenBindingImpl in DataBinderMapperImpl. Its tag check
    // throws for a root whose tag is not "layout/activity_splash_screen_0".
    return (ActivitySplashScreenBinding)bind(component, view, R.layout.activity_splash_screen);
  }
}

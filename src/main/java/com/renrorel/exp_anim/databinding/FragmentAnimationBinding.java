/*
 * Declares the data-binding holder for the fragment_animation layout, exposing an ImageView, a
 * TextView, a RecyclerView and a SpinKitView as final fields. The class is abstract, so the object
 * a caller gets is built by the data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_animation, and every bind overload ends
 * in ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renrorel.exp_anim.R;

public abstract class FragmentAnimationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageNoInternet;

  @NonNull
  public final TextView noInter;

  @NonNull
  public final RecyclerView recyclerViewAnim;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The four views
   * are stored as given, with no null check here.
   */
  protected FragmentAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageNoInternet, TextView noInter, RecyclerView recyclerViewAnim,
      SpinKitView spinKit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNoInternet = imageNoInternet;
    this.noInter = noInter;
    this.recyclerViewAnim = recyclerViewAnim;
    this.spinKit = spinKit;
  }

  @NonNull
  public static FragmentAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded rather than handled with addView, so attaching to root is left to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  @NonNull
  public static FragmentAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnimationBinding>inflateInternal(inflater, R.layout.fragment_animation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  @NonNull
  public static FragmentAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root is created without layout params from a container.
    return ViewDataBinding.<FragmentAnimationBinding>inflateInternal(inflater, R.layout.fragment_animation, null, false, component);
  }

  public static FragmentAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static FragmentAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding for this layout id; the cast narrows it to
    // this type.
    return (FragmentAnimationBinding)bind(component, view, R.layout.fragment_animation);
  }
}

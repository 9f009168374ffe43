/*
 * Declares the data-binding holder for the item_loading_state layout, exposing a retry TextView, a
 * ProgressBar and an error TextView as final fields. Being abstract, it is never constructed
 * directly. Its inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.item_loading_state, and its bind overloads call ViewDataBinding.bind. Overloads lacking
 * a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrorel.exp_anim.R;

public abstract class ItemLoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonRetry;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textViewError;

  /**
   * The three views are stored exactly as passed; the remaining arguments are handed to
   * ViewDataBinding.
   */
  protected ItemLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonRetry, ProgressBar progressbar, TextView textViewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRetry = buttonRetry;
    this.progressbar = progressbar;
    this.textViewError = textViewError;
  }

  @NonNull
  public static ItemLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded to the inflater rather than done with addView, so whether root is
    // attached is decided there.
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
  public static ItemLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoadingStateBinding>inflateInternal(inflater, R.layout.item_loading_state, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root has no container layout params.
    return ViewDataBinding.<ItemLoadingStateBinding>inflateInternal(inflater, R.layout.item_loading_state, null, false, component);
  }

  public static ItemLoadingStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static ItemLoadingStateBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is typed to the base class; the cast returns this layout's holder type.
    return (ItemLoadingStateBinding)bind(component, view, R.layout.item_loading_state);
  }
}

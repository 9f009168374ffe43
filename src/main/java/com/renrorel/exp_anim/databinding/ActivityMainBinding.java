/*
 * Binds the main screen's layout to twelve typed view fields: six TextViews, two ImageViews, a
 * RelativeLayout, an inner LinearLayout, a TemplateView and a WaveLoadingView. Callers get an
 * instance from inflate, or they call bind directly on a root that is already inflated. inflate
 * inflates the layout detached, attaches it only on request, and then calls bind. bind resolves
 * every child by id in declaration order and throws NullPointerException naming the first id it
 * cannot find, so a returned binding never holds a null field. The root itself is cast to
 * LinearLayout and exposed through getRoot.
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.renrorel.exp_anim.R;

import me.itangqi.waveloadingview.WaveLoadingView;

/** Plain view binding for R.layout.activity_main. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addViewBanner;

  @NonNull
  public final TextView alarmLayout;

  @NonNull
  public final TextView animationLayout;

  @NonNull
  public final TextView batteryInfoLayout;

  @NonNull
  public final TextView deviceInfoLayout;

  @NonNull
  public final TextView downLoadsLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TemplateView nativeMedium;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final TextView setWallpaper;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final WaveLoadingView waveLoadingView;

  /**
   * The constructor is private; bind is its only caller and passes views it has already checked
   * for null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout addViewBanner,
      @NonNull TextView alarmLayout, @NonNull TextView animationLayout,
      @NonNull TextView batteryInfoLayout,
      @NonNull TextView deviceInfoLayout, @NonNull TextView downLoadsLayout,
      @NonNull LinearLayout mainLayout, @NonNull TemplateView nativeMedium,
      @NonNull ImageView premiumImage, @NonNull TextView setWallpaper,
      @NonNull ImageView settingsImage,
      @NonNull WaveLoadingView waveLoadingView) {
    this.rootView = rootView;
    this.addViewBanner = addViewBanner;
    this.alarmLayout = alarmLayout;
    this.animationLayout = animationLayout;
    this.batteryInfoLayout = batteryInfoLayout;
    this.deviceInfoLayout = deviceInfoLayout;
    this.downLoadsLayout = downLoadsLayout;
    this.mainLayout = mainLayout;
    this.nativeMedium = nativeMedium;
    this.premiumImage = premiumImage;
    this.setWallpaper = setWallpaper;
    this.settingsImage = settingsImage;
    this.waveLoadingView = waveLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that the inflater returns the layout root.
    // attachToParent is applied afterwards with addView, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first failure wins. For example, if both premiumImage
    // and waveLoadingView are missing, the message names premiumImage, because it is checked ninth
    // and waveLoadingView twelfth.
    missingId: {
      id = R.id.addViewBanner;
      // findChildViewById is generic, so the variable's type sets the expected class. A view with
      // this id but a different class fails with ClassCastException at this assignment.
      RelativeLayout addViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (addViewBanner == null) {
        break missingId;
      }

      id = R.id.alarmLayout;
      TextView alarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }

      id = R.id.animationLayout;
      TextView animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.batteryInfoLayout;
      TextView batteryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryInfoLayout == null) {
        break missingId;
      }

      id = R.id.deviceInfoLayout;
      TextView deviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.downLoadsLayout;
      TextView downLoadsLayout = ViewBindings.findChildViewById(rootView, id);
      if (downLoadsLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nativeMedium;
      TemplateView nativeMedium = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedium == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.setWallpaper;
      TextView setWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaper == null) {
        break missingId;
      }

      id = R.id.settingsImage;
      ImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.waveLoadingView;
      WaveLoadingView waveLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (waveLoadingView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, addViewBanner, alarmLayout,
          animationLayout, batteryInfoLayout, deviceInfoLayout, downLoadsLayout,
          mainLayout, nativeMedium, premiumImage, setWallpaper, settingsImage,
          waveLoadingView);
    }
    // Runs only after a break, with id still set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the ten required views of the battery-info layout, including a native
 * ad TemplateView. The two inflate overloads inflate the layout detached, attach it only on
 * request, and hand the root to bind. bind finds each child by id in a fixed order and returns
 * only once all ten are found. The first missing view stops the search and raises
 * NullPointerException with that id's resource name. The root is cast to LinearLayout without a
 * check.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.renrorel.exp_anim.R;

/** Plain view binding for R.layout.activity_battery_info. */
public final class ActivityBatteryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackBinfo;

  @NonNull
  public final ImageView ivChargingBInfo;

  @NonNull
  public final TemplateView nativeMedium;

  @NonNull
  public final TextView tvCap;

  @NonNull
  public final TextView tvChargeType;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTech;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvVolt;

  /**
   * The constructor is private, so every instance comes from bind, which has already rejected each
   * null view.
   */
  private ActivityBatteryInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackBinfo,
      @NonNull ImageView ivChargingBInfo, @NonNull TemplateView nativeMedium,
      @NonNull TextView tvCap, @NonNull TextView tvChargeType, @NonNull TextView tvHealth,
      @NonNull TextView tvStatus, @NonNull TextView tvTech, @NonNull TextView tvTemp,
      @NonNull TextView tvVolt) {
    this.rootView = rootView;
    this.btnBackBinfo = btnBackBinfo;
    this.ivChargingBInfo = ivChargingBInfo;
    this.nativeMedium = nativeMedium;
    this.tvCap = tvCap;
    this.tvChargeType = tvChargeType;
    this.tvHealth = tvHealth;
    this.tvStatus = tvStatus;
    this.tvTech = tvTech;
    this.tvTemp = tvTemp;
    this.tvVolt = tvVolt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, and no parent supplies it with layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root rather than the
    // parent. Attaching is done afterwards with addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_battery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing the result, so a break leaves id on exactly the missing
    // view. For example, a layout without tvHealth fails after the five lookups before it succeed,
    // and the message names tvHealth.
    missingId: {
      id = R.id.btnBackBinfo;
      TextView btnBackBinfo = ViewBindings.findChildViewById(rootView, id);
      if (btnBackBinfo == null) {
        break missingId;
      }

      id = R.id.ivChargingBInfo;
      ImageView ivChargingBInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivChargingBInfo == null) {
        break missingId;
      }

      id = R.id.nativeMedium;
      // The ad template is required like any other view, so a layout without it cannot be bound.
      TemplateView nativeMedium = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedium == null) {
        break missingId;
      }

      id = R.id.tvCap;
      TextView tvCap = ViewBindings.findChildViewById(rootView, id);
      if (tvCap == null) {
        break missingId;
      }

      id = R.id.tvChargeType;
      TextView tvChargeType = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeType == null) {
        break missingId;
      }

      id = R.id.tvHealth;
      TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTech;
      TextView tvTech = ViewBindings.findChildViewById(rootView, id);
      if (tvTech == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvVolt;
      TextView tvVolt = ViewBindings.findChildViewById(rootView, id);
      if (tvVolt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityBatteryInfoBinding((LinearLayout) rootView, btnBackBinfo, ivChargingBInfo,
          nativeMedium, tvCap, tvChargeType, tvHealth, tvStatus, tvTech, tvTemp, tvVolt);
    }
    // This point is reached only through break, so id is the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

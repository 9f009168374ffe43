/*
 * Gives typed access to the seven required child views of the settings layout: five TextViews, a
 * native ad TemplateView and a SwitchMaterial. inflate inflates the layout detached, attaches it
 * when asked, and passes the root to bind. bind can also be called directly on an existing root.
 * It looks up the children one by one and throws NullPointerException naming the first absent id,
 * so it never returns a binding with a null field.
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renrorel.exp_anim.R;

/** Plain view binding for R.layout.activity_settings. */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackSettings;

  @NonNull
  public final TextView layoutPrivacy;

  @NonNull
  public final TextView layoutRate;

  @NonNull
  public final TextView layoutShare;

  @NonNull
  public final TemplateView nativeMedium;

  @NonNull
  public final TextView seeTutorial;

  /**
   * The field is typed as SwitchMaterial, so the layout element with this id must be that class or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchMaterial switch2animM;

  /**
   * The constructor is private, so every instance passes through bind's null checks.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackSettings,
      @NonNull TextView layoutPrivacy, @NonNull TextView layoutRate, @NonNull TextView layoutShare,
      @NonNull TemplateView nativeMedium, @NonNull TextView seeTutorial,
      @NonNull SwitchMaterial switch2animM) {
    this.rootView = rootView;
    this.btnBackSettings = btnBackSettings;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutRate = layoutRate;
    this.layoutShare = layoutShare;
    this.nativeMedium = nativeMedium;
    this.seeTutorial = seeTutorial;
    this.switch2animM = switch2animM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that the inflater returns its own root. The
    // optional addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before the test, so after a break id names the missing view. For
    // example, a layout lacking only seeTutorial passes five lookups and fails on the sixth.
    missingId: {
      id = R.id.btnBackSettings;
      TextView btnBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSettings == null) {
        break missingId;
      }

      id = R.id.layoutPrivacy;
      TextView layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layoutRate;
      TextView layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      TextView layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.nativeMedium;
      TemplateView nativeMedium = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedium == null) {
        break missingId;
      }

      id = R.id.seeTutorial;
      TextView seeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (seeTutorial == null) {
        break missingId;
      }

      id = R.id.switch2animM;
      SwitchMaterial switch2animM = ViewBindings.findChildViewById(rootView, id);
      if (switch2animM == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of another class throws ClassCastException.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnBackSettings, layoutPrivacy,
          layoutRate, layoutShare, nativeMedium, seeTutorial, switch2animM);
    }
    // The resource name of the failed id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the wallpaper screen layout in a ViewBinding whose public fields point at six required
 * child views under a LinearLayout root. Every inflate overload funnels into bind. bind looks each
 * view up by id in a fixed order and builds the object only when all are found. The first missing
 * id ends the search with a NullPointerException naming that resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.renrorel.exp_anim.R;

/** Plain view binding for R.layout.activity_wallpaper. */
public final class ActivityWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageNoInternet;

  @NonNull
  public final TemplateView nativeMedium;

  @NonNull
  public final TextView noInter;

  @NonNull
  public final TextView settingsBackPress;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final RecyclerView wallpaperRecyclerView;

  private ActivityWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageNoInternet, @NonNull TemplateView nativeMedium,
      @NonNull TextView noInter, @NonNull TextView settingsBackPress, @NonNull SpinKitView spinKit,
      @NonNull RecyclerView wallpaperRecyclerView) {
    this.rootView = rootView;
    this.imageNoInternet = imageNoInternet;
    this.nativeMedium = nativeMedium;
    this.noInter = noInter;
    this.settingsBackPress = settingsBackPress;
    this.spinKit = spinKit;
    this.wallpaperRecyclerView = wallpaperRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so layout params are resolved against it, but attachment is
    // always done by hand below. With attachToParent true the parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // on the view that was missing. For instance, an absent R.id.noInter stops the search after
    // two successful lookups and skips the rest.
    missingId: {
      id = R.id.imageNoInternet;
      ImageView imageNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (imageNoInternet == null) {
        break missingId;
      }

      id = R.id.nativeMedium;
      TemplateView nativeMedium = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedium == null) {
        break missingId;
      }

      id = R.id.noInter;
      TextView noInter = ViewBindings.findChildViewById(rootView, id);
      if (noInter == null) {
        break missingId;
      }

      id = R.id.settingsBackPress;
      TextView settingsBackPress = ViewBindings.findChildViewById(rootView, id);
      if (settingsBackPress == null) {
        break missingId;
      }

      // The field spinKit is filled from the resource id spin_kit.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.wallpaperRecyclerView;
      RecyclerView wallpaperRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperRecyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast to LinearLayout, so binding
      // a view with another root type fails with ClassCastException.
      return new ActivityWallpaperBinding((LinearLayout) rootView, imageNoInternet, nativeMedium,
          noInter, settingsBackPress, spinKit, wallpaperRecyclerView);
    }
    // getResourceName turns the int id into its full resource name for the message. This String
    // shares the label's name, which Java allows because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

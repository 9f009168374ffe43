/*
 * Wraps the select_animation_category layout in a ViewBinding that exposes seven required child
 * views under a LinearLayout root. The inflate overloads inflate without attaching, add the root
 * to the parent when asked, and pass it to bind. bind resolves every id in a fixed order and
 * throws on the first one it cannot find.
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
import com.renrorel.exp_anim.R;

/** Plain view binding for R.layout.select_animation_category. */
public final class SelectAnimationCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addViewBanner;

  @NonNull
  public final TextView btnBackSelectAnim;

  @NonNull
  public final ImageView imageNoInternet;

  @NonNull
  public final TextView noInter;

  @NonNull
  public final RecyclerView recyclerViewAnim;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView textView4;

  private SelectAnimationCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addViewBanner, @NonNull TextView btnBackSelectAnim,
      @NonNull ImageView imageNoInternet, @NonNull TextView noInter,
      @NonNull RecyclerView recyclerViewAnim, @NonNull SpinKitView spinKit,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.addViewBanner = addViewBanner;
    this.btnBackSelectAnim = btnBackSelectAnim;
    this.imageNoInternet = imageNoInternet;
    this.noInter = noInter;
    this.recyclerViewAnim = recyclerViewAnim;
    this.spinKit = spinKit;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAnimationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAnimationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false keeps it from
    // adding the view. The manual addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.select_animation_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAnimationCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is set before each one, so after a break it holds the
    // first missing view's id. If both R.id.noInter and R.id.textView4 were absent, only noInter
    // would be named.
    missingId: {
      id = R.id.addViewBanner;
      LinearLayout addViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (addViewBanner == null) {
        break missingId;
      }

      id = R.id.btnBackSelectAnim;
      TextView btnBackSelectAnim = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSelectAnim == null) {
        break missingId;
      }

      id = R.id.imageNoInternet;
      ImageView imageNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (imageNoInternet == null) {
        break missingId;
      }

      id = R.id.noInter;
      TextView noInter = ViewBindings.findChildViewById(rootView, id);
      if (noInter == null) {
        break missingId;
      }

      id = R.id.recyclerViewAnim;
      RecyclerView recyclerViewAnim = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAnim == null) {
        break missingId;
      }

      // The field spinKit is filled from the resource id spin_kit.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new SelectAnimationCategoryBinding((LinearLayout) rootView, addViewBanner,
          btnBackSelectAnim, imageNoInternet, noInter, recyclerViewAnim, spinKit, textView4);
    }
    // getResourceName resolves the int id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_animation_category layout: a LinearLayout root with one required TextView,
 * guide1. Callers either use inflate, which creates the tree and then binds it, or call bind on an
 * existing root. Both paths throw if guide1 cannot be found.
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

import com.renrorel.exp_anim.R;

public final class FragmentAnimationCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guide1;

  private FragmentAnimationCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guide1) {
    this.rootView = rootView;
    this.guide1 = guide1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false yields the layout's own root with params suited
    // to that parent. addView then attaches it, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_animation_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimationCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // There is only one lookup, so id is always R.id.guide1 when the block is left by break.
    missingId: {
      id = R.id.guide1;
      TextView guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; otherwise this throws ClassCastException.
      return new FragmentAnimationCategoryBinding((LinearLayout) rootView, guide1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

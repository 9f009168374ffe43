/*
 * Provides typed access to the fragment_image layout: a ConstraintLayout root holding an
 * ImageView, circularImageIf, and a TextView, tvChooseImageFrom. inflate creates the tree, adds it
 * to a parent when asked, then calls bind. bind resolves both ids in turn and throws
 * NullPointerException naming the first one absent.
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorel.exp_anim.R;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circularImageIf;

  @NonNull
  public final TextView tvChooseImageFrom;

  private FragmentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circularImageIf, @NonNull TextView tvChooseImageFrom) {
    this.rootView = rootView;
    this.circularImageIf = circularImageIf;
    this.tvChooseImageFrom = tvChooseImageFrom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens in addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // circular_image_if is checked first, so if both views are absent the message names
    // circular_image_if. If only tv_choose_image_from is absent, id holds that id at the break.
    missingId: {
      id = R.id.circular_image_if;
      ImageView circularImageIf = ViewBindings.findChildViewById(rootView, id);
      if (circularImageIf == null) {
        break missingId;
      }

      id = R.id.tv_choose_image_from;
      TextView tvChooseImageFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseImageFrom == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root.
      return new FragmentImageBinding((ConstraintLayout) rootView, circularImageIf,
          tvChooseImageFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the permission_bottom_sheet layout: a ConstraintLayout root holding an
 * ImageView, an AppCompatButton, a nested ConstraintLayout and a TextView. inflate builds the
 * tree, adds it to a parent when asked, then calls bind. bind resolves appIcon, btnAgree,
 * constraintLayout8 and tvBottomSheet by id in that order and throws NullPointerException naming
 * the first absent one. mainContainer is not looked up but is the root itself, so getRoot() and
 * mainContainer return the same view.
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorel.exp_anim.R;

public final class PermissionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView tvBottomSheet;

  private PermissionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon, @NonNull AppCompatButton btnAgree,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout mainContainer,
      @NonNull TextView tvBottomSheet) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.btnAgree = btnAgree;
    this.constraintLayout8 = constraintLayout8;
    this.mainContainer = mainContainer;
    this.tvBottomSheet = tvBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. addView does the attaching, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.permission_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is assigned before its lookup, so a break reports the right one. For example, if
    // btnAgree is absent, id is R.id.btnAgree and later views are not checked.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.btnAgree;
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      // No lookup and no id change: the root doubles as mainContainer, so this step cannot break.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.tvBottomSheet;
      TextView tvBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheet == null) {
        break missingId;
      }

      // Root and mainContainer are passed as the same object, cast twice from rootView.
      return new PermissionBottomSheetBinding((ConstraintLayout) rootView, appIcon, btnAgree,
          constraintLayout8, mainContainer, tvBottomSheet);
    }
    // getResourceName gives the package:type/entry form, e.g. "com.renrorel.exp_anim:id/btnAgree".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the usage_acces_permission_dialog layout in a ViewBinding with a LinearLayout root and one
 * required child, tvAllow. The inflate overloads inflate without attaching, add the root to the
 * parent when asked, and delegate to bind. bind throws if tvAllow is absent.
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

/** Plain view binding for R.layout.usage_acces_permission_dialog. */
public final class UsageAccesPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllow;

  private UsageAccesPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAllow) {
    this.rootView = rootView;
    this.tvAllow = tvAllow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageAccesPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageAccesPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.usage_acces_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageAccesPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the labeled block has one exit. The id stays R.id.tvAllow, and
    // the exception message names it through getResourceName.
    missingId: {
      id = R.id.tvAllow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new UsageAccesPermissionDialogBinding((LinearLayout) rootView, tvAllow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

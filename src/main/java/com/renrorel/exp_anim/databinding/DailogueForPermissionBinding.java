/*
 * Gives typed access to the views of the dailogue_for_permission layout: a ConstraintLayout root
 * and five TextViews, two of which, btnNoP and btnYesP, are named as buttons. inflate builds the
 * tree from the layout, adds it to a parent when asked, then hands the root to bind. bind resolves
 * every child by id in a fixed order and throws on the first one absent. Instances come only from
 * bind and hold final references to the views found at that moment.
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorel.exp_anim.R;

public final class DailogueForPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNoP;

  @NonNull
  public final TextView btnYesP;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView7;

  private DailogueForPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNoP, @NonNull TextView btnYesP, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.btnNoP = btnNoP;
    this.btnYesP = btnYesP;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogueForPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogueForPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params for that
    // container. Attach stays false so this returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dailogue_for_permission, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogueForPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view in this
    // order. If btn_no_p is found and btn_yes_p is not, id is R.id.btn_yes_p, whatever the later
    // views are.
    missingId: {
      id = R.id.btn_no_p;
      TextView btnNoP = ViewBindings.findChildViewById(rootView, id);
      if (btnNoP == null) {
        break missingId;
      }

      id = R.id.btn_yes_p;
      TextView btnYesP = ViewBindings.findChildViewById(rootView, id);
      if (btnYesP == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // instead.
      return new DailogueForPermissionBinding((ConstraintLayout) rootView, btnNoP, btnYesP,
          textView10, textView11, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.renrorel.exp_anim:id/btn_yes_p".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

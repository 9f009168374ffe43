/*
 * Binds the activity_downloads layout without data binding. bind looks up seven required child
 * views by ID and wraps them together with the root ConstraintLayout. The first view it fails to
 * find causes a NullPointerException naming that ID. The inflate overloads inflate the layout and
 * hand the result to bind, so every instance comes from a successful bind call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.renrorel.exp_anim.R;

public final class ActivityDownloadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView downloadAnimationsRecyclerView;

  @NonNull
  public final ConstraintLayout headerTitle;

  @NonNull
  public final TemplateView nativeMedium;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ImageView settingsBackPress;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView textView19;

  private ActivityDownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView downloadAnimationsRecyclerView,
      @NonNull ConstraintLayout headerTitle, @NonNull TemplateView nativeMedium,
      @NonNull TextView noData, @NonNull ImageView settingsBackPress,
      @NonNull SpinKitView spinKit, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.downloadAnimationsRecyclerView = downloadAnimationsRecyclerView;
    this.headerTitle = headerTitle;
    this.nativeMedium = nativeMedium;
    this.noData = noData;
    this.settingsBackPress = settingsBackPress;
    this.spinKit = spinKit;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it names the missing view, which the error
    // message then reports.
    int id;
    // Every break leaves this labeled block, skips the return, and falls through to the throw. A
    // view is therefore never built with a null field.
    missingId: {
      id = R.id.downloadAnimationsRecyclerView;
      RecyclerView downloadAnimationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (downloadAnimationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      ConstraintLayout headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.nativeMedium;
      TemplateView nativeMedium = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedium == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.settingsBackPress;
      ImageView settingsBackPress = ViewBindings.findChildViewById(rootView, id);
      if (settingsBackPress == null) {
        break missingId;
      }

      // The resource ID is spin_kit while the field is spinKit, so search for the ID in that form.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityDownloadsBinding((ConstraintLayout) rootView,
          downloadAnimationsRecyclerView, headerTitle, nativeMedium, noData, settingsBackPress,
          spinKit, textView19);
    }
    // Converts the numeric ID into its resource name so the exception states which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

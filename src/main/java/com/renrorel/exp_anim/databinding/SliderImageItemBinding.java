/*
 * Wraps the slider_image_item layout in a ViewBinding exposing four required views under a
 * FrameLayout root. bind looks each id up in a fixed order inside a labeled block and creates the
 * binding once all are present. Otherwise it throws a NullPointerException naming the first id it
 * could not find. Both inflate overloads end in bind.
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renrorel.exp_anim.R;

/** Plain view binding for R.layout.slider_image_item. */
public final class SliderImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView imageSlide;

  @NonNull
  public final TextView photographer;

  @NonNull
  public final FrameLayout profileImage;

  @NonNull
  public final TextView profileName;

  private SliderImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView imageSlide, @NonNull TextView photographer,
      @NonNull FrameLayout profileImage, @NonNull TextView profileName) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
    this.photographer = photographer;
    this.profileImage = profileImage;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.slider_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderImageItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it on the missing view. For
    // example, if R.id.photographer is absent, imageSlide is found first and the message then
    // names photographer.
    missingId: {
      id = R.id.imageSlide;
      RoundedImageView imageSlide = ViewBindings.findChildViewById(rootView, id);
      if (imageSlide == null) {
        break missingId;
      }

      id = R.id.photographer;
      TextView photographer = ViewBindings.findChildViewById(rootView, id);
      if (photographer == null) {
        break missingId;
      }

      id = R.id.profileImage;
      FrameLayout profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a FrameLayout for this cast
      // to succeed.
      return new SliderImageItemBinding((FrameLayout) rootView, imageSlide, photographer,
          profileImage, profileName);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

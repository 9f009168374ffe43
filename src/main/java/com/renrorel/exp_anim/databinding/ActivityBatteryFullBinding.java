/*
 * Holds typed references to the views of the battery-full layout. inflate inflates the layout
 * detached, adds it to the parent only on request, and passes the root to bind. bind looks up the
 * one required child by id and, if it is absent, throws NullPointerException naming that id.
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

/** Plain view binding for R.layout.activity_battery_full. */
public final class ActivityBatteryFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batteryFull;

  @NonNull
  public final LinearLayout layoutBatteryFull;

  private ActivityBatteryFullBinding(@NonNull LinearLayout rootView, @NonNull TextView batteryFull,
      @NonNull LinearLayout layoutBatteryFull) {
    this.rootView = rootView;
    this.batteryFull = batteryFull;
    this.layoutBatteryFull = layoutBatteryFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned View is the layout root that bind casts to
    // LinearLayout. Attaching happens separately below, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_battery_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryFullBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the missing view's id,
    // so one error path serves every lookup.
    missingId: {
      id = R.id.batteryFull;
      TextView batteryFull = ViewBindings.findChildViewById(rootView, id);
      if (batteryFull == null) {
        break missingId;
      }

      // layoutBatteryFull is taken from rootView itself, not looked up as a child, so it is the
      // same object that getRoot() returns.
      LinearLayout layoutBatteryFull = (LinearLayout) rootView;

      return new ActivityBatteryFullBinding((LinearLayout) rootView, batteryFull,
          layoutBatteryFull);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

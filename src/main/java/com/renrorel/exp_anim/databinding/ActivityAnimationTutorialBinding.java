/*
 * Binds the six required child views of the activity_animation_tutorial layout to final typed
 * fields under a ConstraintLayout root. inflate builds the tree detached, adds it to a parent when
 * asked, and then calls bind. bind finds each child by id and either builds the holder or throws,
 * naming the first id it could not find.
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renrorel.exp_anim.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityAnimationTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackSelectAnim;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final AppCompatButton pre;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so a holder exists only after bind has found every view non-null.
   */
  private ActivityAnimationTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackSelectAnim, @NonNull CircleIndicator indicator,
      @NonNull AppCompatButton next, @NonNull AppCompatButton pre, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnBackSelectAnim = btnBackSelectAnim;
    this.indicator = indicator;
    this.next = next;
    this.pre = pre;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimationTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimationTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply while the
    // inflated view itself is returned.
    View root = inflater.inflate(R.layout.activity_animation_tutorial, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimationTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The search runs from btnBackSelectAnim to viewpager, so if both indicator and pre are
    // absent, indicator is the one reported.
    missingId: {
      id = R.id.btnBackSelectAnim;
      ImageView btnBackSelectAnim = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSelectAnim == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pre;
      AppCompatButton pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // ViewPager and CircleIndicator are found the same way as the plain views, and nothing here
      // connects the indicator to the pager.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all lookups succeed, so a
      // wrong root type shows up as ClassCastException rather than as the missing-view error.
      return new ActivityAnimationTutorialBinding((ConstraintLayout) rootView, btnBackSelectAnim,
          indicator, next, pre, toolbar, viewpager);
    }
    // id still holds the id that was being searched when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

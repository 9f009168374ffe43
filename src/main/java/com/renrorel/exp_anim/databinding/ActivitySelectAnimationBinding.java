/*
 * Gives typed access to the views of the activity_select_animation layout, rooted at a
 * CoordinatorLayout. Both inflate overloads end in bind, which looks up each required view by ID
 * in a fixed order. The first lookup that finds nothing stops the search and throws a
 * NullPointerException naming that ID. Callers get the root through getRoot and the child views
 * through the public fields.
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.renrorel.exp_anim.R;

/**
 * Instances come only from bind through the private constructor, so every field holds a view that
 * was actually found.
 */
public final class ActivitySelectAnimationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout addViewBanner;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnBackSelectAnim;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final SwitchMaterial switch2animM;

  @NonNull
  public final TabLayout tabTablayout;

  @NonNull
  public final ViewPager tabViewpager;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  private ActivitySelectAnimationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout addViewBanner, @NonNull AppBarLayout appBar,
      @NonNull ImageView btnBackSelectAnim, @NonNull CardView cardView2,
      @NonNull SwitchMaterial switch2animM, @NonNull TabLayout tabTablayout,
      @NonNull ViewPager tabViewpager, @NonNull TextView textView4, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.addViewBanner = addViewBanner;
    this.appBar = appBar;
    this.btnBackSelectAnim = btnBackSelectAnim;
    this.cardView2 = cardView2;
    this.switch2animM = switch2animM;
    this.tabTablayout = tabTablayout;
    this.tabViewpager = tabViewpager;
    this.textView4 = textView4;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated layout stands alone until the caller places
    // it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, because inflate with attach true
    // would return the parent rather than the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_select_animation, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAnimationBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so after a break it names exactly the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception code below it, and only
    // a fully successful lookup reaches the return.
    missingId: {
      id = R.id.addViewBanner;
      // findViewById searches rootView and its descendants, and the cast throws ClassCastException
      // if the view with this ID has another type.
      RelativeLayout addViewBanner = (RelativeLayout) rootView.findViewById(id);
      if (addViewBanner == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBack_selectAnim;
      ImageView btnBackSelectAnim = (ImageView) rootView.findViewById(id);
      if (btnBackSelectAnim == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = (CardView) rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.switch2animM;
      SwitchMaterial switch2animM = (SwitchMaterial) rootView.findViewById(id);
      if (switch2animM == null) {
        break missingId;
      }

      id = R.id.tab_tablayout;
      TabLayout tabTablayout = (TabLayout) rootView.findViewById(id);
      if (tabTablayout == null) {
        break missingId;
      }

      id = R.id.tab_viewpager;
      ViewPager tabViewpager = (ViewPager) rootView.findViewById(id);
      if (tabViewpager == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout.
      return new ActivitySelectAnimationBinding((CoordinatorLayout) rootView, addViewBanner,
          appBar, btnBackSelectAnim, cardView2, switch2animM, tabTablayout, tabViewpager,
          textView4, textView6);
    }
    // Converts the numeric ID into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the activity_animation_categorie layout, found once by
 * id so callers avoid repeated lookups. inflate builds the view tree and then calls bind. bind
 * looks up every required child by id in a fixed order, then either builds the holder through the
 * private constructor or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout, since bind casts it and getRoot returns it with that type. No variables,
 * observers or rebinds are involved, only the ViewBinding interface.
 */
package com.renrorel.exp_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.renrorel.exp_anim.R;

/**
 * Instances exist only through inflate or bind, because the constructor is private, and every
 * field is final and set once.
 */
public final class ActivityAnimationCategorieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field matches a layout id, as bind shows. For example, Avengers_animation becomes
   * AvengersAnimation and spin_kit becomes spinKit, while Avenger keeps its capital letter because
   * its id starts with one.
   */
  @NonNull
  public final ImageView Avenger;

  @NonNull
  public final CardView AvengersAnimation;

  @NonNull
  public final ImageView animal;

  @NonNull
  public final CardView animalAnimation;

  @NonNull
  public final ImageView btnBackSelectAnim;

  @NonNull
  public final ImageView car;

  @NonNull
  public final CardView carAnimation;

  @NonNull
  public final ImageView cartoon;

  @NonNull
  public final CardView cartoonAnimation;

  /**
   * Found among rootView's descendants by findChildViewById, so this nested ConstraintLayout is a
   * different view from rootView.
   */
  @NonNull
  public final ConstraintLayout categories;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final CardView circleAnimation;

  @NonNull
  public final ImageView funny;

  @NonNull
  public final CardView funnyAnimation;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final CardView heartAnimation;

  @NonNull
  public final ImageView imageNoInternet;

  @NonNull
  public final TemplateView nativeMedium;

  @NonNull
  public final ImageView neon;

  @NonNull
  public final CardView neonAnimation;

  @NonNull
  public final TextView noInter;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAnimal;

  @NonNull
  public final TextView txtAvenger;

  @NonNull
  public final TextView txtCar;

  @NonNull
  public final TextView txtCartoon;

  @NonNull
  public final TextView txtCircle;

  @NonNull
  public final TextView txtFunny;

  @NonNull
  public final TextView txtHeart;

  /**
   * Takes views that are already resolved and non-null and does no lookups or checks of its own,
   * so bind is the only place a missing view is caught.
   */
  private ActivityAnimationCategorieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView Avenger, @NonNull CardView AvengersAnimation, @NonNull ImageView animal,
      @NonNull CardView animalAnimation, @NonNull ImageView btnBackSelectAnim,
      @NonNull ImageView car, @NonNull CardView carAnimation, @NonNull ImageView cartoon,
      @NonNull CardView cartoonAnimation, @NonNull ConstraintLayout categories,
      @NonNull ImageView circle, @NonNull CardView circleAnimation, @NonNull ImageView funny,
      @NonNull CardView funnyAnimation, @NonNull ImageView heart, @NonNull CardView heartAnimation,
      @NonNull ImageView imageNoInternet, @NonNull TemplateView nativeMedium,
      @NonNull ImageView neon, @NonNull CardView neonAnimation, @NonNull TextView noInter,
      @NonNull SpinKitView spinKit, @NonNull TextView textView3, @NonNull Toolbar toolbar,
      @NonNull TextView txtAnimal, @NonNull TextView txtAvenger, @NonNull TextView txtCar,
      @NonNull TextView txtCartoon, @NonNull TextView txtCircle, @NonNull TextView txtFunny,
      @NonNull TextView txtHeart) {
    this.rootView = rootView;
    this.Avenger = Avenger;
    this.AvengersAnimation = AvengersAnimation;
    this.animal = animal;
    this.animalAnimation = animalAnimation;
    this.btnBackSelectAnim = btnBackSelectAnim;
    this.car = car;
    this.carAnimation = carAnimation;
    this.cartoon = cartoon;
    this.cartoonAnimation = cartoonAnimation;
    this.categories = categories;
    this.circle = circle;
    this.circleAnimation = circleAnimation;
    this.funny = funny;
    this.funnyAnimation = funnyAnimation;
    this.heart = heart;
    this.heartAnimation = heartAnimation;
    this.imageNoInternet = imageNoInternet;
    this.nativeMedium = nativeMedium;
    this.neon = neon;
    this.neonAnimation = neonAnimation;
    this.noInter = noInter;
    this.spinKit = spinKit;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.txtAnimal = txtAnimal;
    this.txtAvenger = txtAvenger;
    this.txtCar = txtCar;
    this.txtCartoon = txtCartoon;
    this.txtCircle = txtCircle;
    this.txtFunny = txtFunny;
    this.txtHeart = txtHeart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout handed over by bind, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityAnimationCategorieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached and not attached anywhere, so the caller must
    // add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimationCategorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent then only
    // supplies layout params, and attaching happens separately below, so the returned view is the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_animation_categorie, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout that lacks any required id fails here with the
    // exception from bind.
    return bind(root);
  }

  @NonNull
  public static ActivityAnimationCategorieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is assigned before each search rather than after, which lets the code after the block
    // report the right view. Moving an assignment below its lookup would report the previous id
    // instead.
    missingId: {
      id = R.id.Avenger;
      // findChildViewById searches the descendants of rootView, not rootView itself, and the
      // result is cast to the declared type. A view with the right id but a different class fails
      // with ClassCastException rather than returning null.
      ImageView Avenger = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the listed order and stop at the first null, so when two views are missing,
      // only the earlier one is reported, here Avenger before Avengers_animation.
      if (Avenger == null) {
        break missingId;
      }

      id = R.id.Avengers_animation;
      CardView AvengersAnimation = ViewBindings.findChildViewById(rootView, id);
      if (AvengersAnimation == null) {
        break missingId;
      }

      id = R.id.animal;
      ImageView animal = ViewBindings.findChildViewById(rootView, id);
      if (animal == null) {
        break missingId;
      }

      id = R.id.animal_animation;
      CardView animalAnimation = ViewBindings.findChildViewById(rootView, id);
      if (animalAnimation == null) {
        break missingId;
      }

      id = R.id.btnBackSelectAnim;
      ImageView btnBackSelectAnim = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSelectAnim == null) {
        break missingId;
      }

      id = R.id.car;
      ImageView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.car_animation;
      CardView carAnimation = ViewBindings.findChildViewById(rootView, id);
      if (carAnimation == null) {
        break missingId;
      }

      id = R.id.cartoon;
      ImageView cartoon = ViewBindings.findChildViewById(rootView, id);
      if (cartoon == null) {
        break missingId;
      }

      id = R.id.cartoon_animation;
      CardView cartoonAnimation = ViewBindings.findChildViewById(rootView, id);
      if (cartoonAnimation == null) {
        break missingId;
      }

      id = R.id.categories;
      ConstraintLayout categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.circle_animation;
      CardView circleAnimation = ViewBindings.findChildViewById(rootView, id);
      if (circleAnimation == null) {
        break missingId;
      }

      id = R.id.funny;
      ImageView funny = ViewBindings.findChildViewById(rootView, id);
      if (funny == null) {
        break missingId;
      }

      id = R.id.funny_animation;
      CardView funnyAnimation = ViewBindings.findChildViewById(rootView, id);
      if (funnyAnimation == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.heart_animation;
      CardView heartAnimation = ViewBindings.findChildViewById(rootView, id);
      if (heartAnimation == null) {
        break missingId;
      }

      id = R.id.imageNoInternet;
      ImageView imageNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (imageNoInternet == null) {
        break missingId;
      }

      id = R.id.nativeMedium;
      TemplateView nativeMedium = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedium == null) {
        break missingId;
      }

      id = R.id.neon;
      ImageView neon = ViewBindings.findChildViewById(rootView, id);
      if (neon == null) {
        break missingId;
      }

      id = R.id.neon_animation;
      CardView neonAnimation = ViewBindings.findChildViewById(rootView, id);
      if (neonAnimation == null) {
        break missingId;
      }

      id = R.id.noInter;
      TextView noInter = ViewBindings.findChildViewById(rootView, id);
      if (noInter == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_animal;
      TextView txtAnimal = ViewBindings.findChildViewById(rootView, id);
      if (txtAnimal == null) {
        break missingId;
      }

      id = R.id.txt_avenger;
      TextView txtAvenger = ViewBindings.findChildViewById(rootView, id);
      if (txtAvenger == null) {
        break missingId;
      }

      id = R.id.txt_car;
      TextView txtCar = ViewBindings.findChildViewById(rootView, id);
      if (txtCar == null) {
        break missingId;
      }

      id = R.id.txt_cartoon;
      TextView txtCartoon = ViewBindings.findChildViewById(rootView, id);
      if (txtCartoon == null) {
        break missingId;
      }

      id = R.id.txt_circle;
      TextView txtCircle = ViewBindings.findChildViewById(rootView, id);
      if (txtCircle == null) {
        break missingId;
      }

      id = R.id.txt_funny;
      TextView txtFunny = ViewBindings.findChildViewById(rootView, id);
      if (txtFunny == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 31 child views were found.
      id = R.id.txt_heart;
      TextView txtHeart = ViewBindings.findChildViewById(rootView, id);
      if (txtHeart == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout, so binding a view of another type throws
      // ClassCastException here even when every child was found.
      return new ActivityAnimationCategorieBinding((ConstraintLayout) rootView, Avenger,
          AvengersAnimation, animal, animalAnimation, btnBackSelectAnim, car, carAnimation, cartoon,
          cartoonAnimation, categories, circle, circleAnimation, funny, funnyAnimation, heart,
          heartAnimation, imageNoInternet, nativeMedium, neon, neonAnimation, noInter, spinKit,
          textView3, toolbar, txtAnimal, txtAvenger, txtCar, txtCartoon, txtCircle, txtFunny,
          txtHeart);
    }
    // Reached only through a break, so id holds the missing view's id, and getResourceName turns
    // it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers need no catch
    // and a wrong layout fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

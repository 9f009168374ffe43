/*
 * Maps layout resource ids to the concrete data-binding classes for eight data-bound layouts, and
 * maps root tags back to layout ids. The constructor registers one AppMapper with the merged
 * mapper, and lookups in both directions go through it. getDataBinder compares the id against each
 * layout constant in turn. Before constructing a binding it calls checked, which confirms the root
 * view carries the matching "layout/<name>_0" tag. getLayoutId does the reverse lookup from that
 * tag string and returns 0 when nothing matches.
 */
package androidx.databinding;

import android.view.View;

import com.renrorel.exp_anim.R;
import com.renrorel.exp_anim.databinding.ActivityAnimBindingImpl;
import com.renrorel.exp_anim.databinding.ActivityApplyAnimationBindingImpl;
import com.renrorel.exp_anim.databinding.ActivityDeviceInfoBindingImpl;
import com.renrorel.exp_anim.databinding.ActivitySliderViewBindingImpl;
import com.renrorel.exp_anim.databinding.ActivitySplashScreenBindingImpl;
import com.renrorel.exp_anim.databinding.ActivitySubscriptionBindingImpl;
import com.renrorel.exp_anim.databinding.FragmentAnimationBindingImpl;
import com.renrorel.exp_anim.databinding.ItemLoadingStateBindingImpl;

/** The mapper DataBindingUtil instantiates, which the Android Gradle plugin would generate. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // AppMapper is the only mapper this constructor adds, so it alone covers the layouts listed
    // below.
    addMapper(new AppMapper());
  }

  private static final class AppMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // Each branch checks the root's tag before constructing, so a view inflated from a different
      // layout throws instead of being wired into the wrong binding class.
      if (layoutId == R.layout.activity_anim) {
        return new ActivityAnimBindingImpl(component, checked(view, "activity_anim"));
      } else if (layoutId == R.layout.activity_apply_animation) {
        return new ActivityApplyAnimationBindingImpl(component, checked(view, "activity_apply_animation"));
      } else if (layoutId == R.layout.activity_device_info) {
        return new ActivityDeviceInfoBindingImpl(component, checked(view, "activity_device_info"));
      } else if (layoutId == R.layout.activity_slider_view) {
        return new ActivitySliderViewBindingImpl(component, checked(view, "activity_slider_view"));
      } else if (layoutId == R.layout.activity_splash_screen) {
        return new ActivitySplashScreenBindingImpl(component, checked(view, "activity_splash_screen"));
      } else if (layoutId == R.layout.activity_subscription) {
        return new ActivitySubscriptionBindingImpl(component, checked(view, "activity_subscription"));
      } else if (layoutId == R.layout.fragment_animation) {
        return new FragmentAnimationBindingImpl(component, checked(view, "fragment_animation"));
      } else if (layoutId == R.layout.item_loading_state) {
        return new ItemLoadingStateBindingImpl(component, checked(view, "item_loading_state"));
      }
      // An unknown layout id returns null rather than throwing, which leaves the decision about an
      // unmapped layout to the caller.
      return null;
    }

    /**
     * Returns the view unchanged when its tag equals "layout/" + name + "_0"; for example, name
     * "activity_anim" requires the tag "layout/activity_anim_0". A missing tag raises
     * RuntimeException, and any other tag raises IllegalArgumentException naming the tag it
     * received.
     */
    private static View checked(View view, String name) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!("layout/" + name + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
      }
      return view;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // No layout here is mapped for a multi-view root, so this overload returns null for every
      // id.
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      // A null tag gives 0, the same result as an unrecognised tag.
      if (tag == null) {
        return 0;
      }
      // Matching is on the exact string, including the "_0" suffix that checked also requires, so
      // this is the inverse of the tag check above.
      switch (tag) {
        case "layout/activity_anim_0": return R.layout.activity_anim;
        case "layout/activity_apply_animation_0": return R.layout.activity_apply_animation;
        case "layout/activity_device_info_0": return R.layout.activity_device_info;
        case "layout/activity_slider_view_0": return R.layout.activity_slider_view;
        case "layout/activity_splash_screen_0": return R.layout.activity_splash_screen;
        case "layout/activity_subscription_0": return R.layout.activity_subscription;
        case "layout/fragment_animation_0": return R.layout.fragment_animation;
        case "layout/item_loading_state_0": return R.layout.item_loading_state;
        default: return 0;
      }
    }

    @Override
    public String convertBrIdToString(int id) {
      // BR ids are not turned into names; every id gives null.
      return null;
    }
  }
}

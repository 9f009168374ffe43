/*
 * Holds typed references to the views of the activity_device_info layout and provides the static
 * entry points for creating that binding. Each public final field is set once by the protected
 * constructor, which a concrete subclass calls after it has located and cast every view. The
 * inflate overloads inflate R.layout.activity_device_info through ViewDataBinding.inflateInternal.
 * The bind overloads attach to a view tree that has already been inflated. The shorter overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads, so every
 * path ends in one of two base-class calls.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.renrorel.exp_anim.R;

public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  /**
   * A separate view from the TextView field incremental. The two names differ only in the case of
   * the first letter, so check which one you mean before you use it.
   */
  @NonNull
  public final ConstraintLayout Incremental;

  @NonNull
  public final ImageView backPDeviceInfo;

  @NonNull
  public final TextView base;

  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final TextView board;

  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final TextView brand;

  @NonNull
  public final ConstraintLayout brandLayout;

  @NonNull
  public final TextView cpuAbi;

  @NonNull
  public final ConstraintLayout cpuAbiLayout;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final ConstraintLayout deviceInLayout;

  @NonNull
  public final TextView display;

  @NonNull
  public final ConstraintLayout displayLayout;

  @NonNull
  public final ConstraintLayout fingerLayout;

  @NonNull
  public final TextView fingerPrint;

  @NonNull
  public final TextView hardware;

  @NonNull
  public final ConstraintLayout hardwareLayout;

  @NonNull
  public final TextView host;

  @NonNull
  public final ConstraintLayout hostLayout;

  @NonNull
  public final TextView id;

  @NonNull
  public final ConstraintLayout idLayout;

  @NonNull
  public final TextView incremental;

  @NonNull
  public final TextView manufacture;

  @NonNull
  public final ConstraintLayout manufactureLayout;

  @NonNull
  public final TextView model;

  @NonNull
  public final ConstraintLayout modelLayout;

  /**
   * A TemplateView from the native ad templates library. Any ad loading or styling is done by
   * callers, not by this class.
   */
  @NonNull
  public final TemplateView nativeMedium;

  @NonNull
  public final TextView product;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final TextView sdk;

  @NonNull
  public final ConstraintLayout sdkLayout;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvBoard;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCpuAbi;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final TextView tvFingerPrint;

  @NonNull
  public final TextView tvHardware;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvIncrement;

  @NonNull
  public final TextView tvManufacture;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSdk;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView type;

  @NonNull
  public final ConstraintLayout typeLayout;

  @NonNull
  public final TextView user;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final TextView version;

  @NonNull
  public final ConstraintLayout versionLayout;

  /**
   * vie, view and view4 are typed only as View, so code that needs anything more specific must
   * cast them.
   */
  @NonNull
  public final View vie;

  @NonNull
  public final View view;

  @NonNull
  public final View view4;

  /**
   * Stores the views handed in by the subclass. Many parameters share a type, so swapping two
   * TextView or ConstraintLayout arguments would still compile but would silently bind the wrong
   * views. The argument order must match this parameter list exactly. _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout Incremental, ImageView backPDeviceInfo, TextView base,
      ConstraintLayout baseLayout, TextView board, ConstraintLayout boardLayout, TextView brand,
      ConstraintLayout brandLayout, TextView cpuAbi, ConstraintLayout cpuAbiLayout,
      TextView deviceId, ConstraintLayout deviceInLayout, TextView display,
      ConstraintLayout displayLayout, ConstraintLayout fingerLayout, TextView fingerPrint,
      TextView hardware, ConstraintLayout hardwareLayout, TextView host,
      ConstraintLayout hostLayout, TextView id, ConstraintLayout idLayout, TextView incremental,
      TextView manufacture, ConstraintLayout manufactureLayout, TextView model,
      ConstraintLayout modelLayout, TemplateView nativeMedium, TextView product,
      ConstraintLayout productLayout, TextView sdk, ConstraintLayout sdkLayout,
      TextView textView19, TextView tvBase, TextView tvBoard, TextView tvBrand, TextView tvCpuAbi,
      TextView tvDeviceId, TextView tvDisplay, TextView tvFingerPrint, TextView tvHardware,
      TextView tvHost, TextView tvID, TextView tvIncrement, TextView tvManufacture,
      TextView tvModel, TextView tvProduct, TextView tvSdk, TextView tvType, TextView tvUser,
      TextView tvVersion, TextView type, ConstraintLayout typeLayout, TextView user,
      ConstraintLayout userLayout, TextView version, ConstraintLayout versionLayout, View vie,
      View view, View view4) {
    // The Java language requires the super call to come first. It gives the base class the root
    // view and binding component before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.Incremental = Incremental;
    this.backPDeviceInfo = backPDeviceInfo;
    this.base = base;
    this.baseLayout = baseLayout;
    this.board = board;
    this.boardLayout = boardLayout;
    this.brand = brand;
    this.brandLayout = brandLayout;
    this.cpuAbi = cpuAbi;
    this.cpuAbiLayout = cpuAbiLayout;
    this.deviceId = deviceId;
    this.deviceInLayout = deviceInLayout;
    this.display = display;
    this.displayLayout = displayLayout;
    this.fingerLayout = fingerLayout;
    this.fingerPrint = fingerPrint;
    this.hardware = hardware;
    this.hardwareLayout = hardwareLayout;
    this.host = host;
    this.hostLayout = hostLayout;
    this.id = id;
    this.idLayout = idLayout;
    this.incremental = incremental;
    this.manufacture = manufacture;
    this.manufactureLayout = manufactureLayout;
    this.model = model;
    this.modelLayout = modelLayout;
    this.nativeMedium = nativeMedium;
    this.product = product;
    this.productLayout = productLayout;
    this.sdk = sdk;
    this.sdkLayout = sdkLayout;
    this.textView19 = textView19;
    this.tvBase = tvBase;
    this.tvBoard = tvBoard;
    this.tvBrand = tvBrand;
    this.tvCpuAbi = tvCpuAbi;
    this.tvDeviceId = tvDeviceId;
    this.tvDisplay = tvDisplay;
    this.tvFingerPrint = tvFingerPrint;
    this.tvHardware = tvHardware;
    this.tvHost = tvHost;
    this.tvID = tvID;
    this.tvIncrement = tvIncrement;
    this.tvManufacture = tvManufacture;
    this.tvModel = tvModel;
    this.tvProduct = tvProduct;
    this.tvSdk = tvSdk;
    this.tvType = tvType;
    this.tvUser = tvUser;
    this.tvVersion = tvVersion;
    this.type = type;
    this.typeLayout = typeLayout;
    this.user = user;
    this.userLayout = userLayout;
    this.version = version;
    this.versionLayout = versionLayout;
    this.vie = vie;
    this.view = view;
    this.view4 = view4;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component. That overload inflates
    // with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated hierarchy is added to root. The returned binding
    // still refers to the views of this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource ID and returns the binding for it. The
    // type argument only fixes the static return type.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater cannot resolve the root element's layout parameters
    // against a container. The caller must therefore supply suitable parameters when adding the
    // view.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, null, false, component);
  }

  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    // Use only on a view inflated from activity_device_info. The default component is passed
    // through, as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's ID. The cast succeeds only when the
    // binding found or created for the view belongs to this layout.
    return (ActivityDeviceInfoBinding)bind(component, view, R.layout.activity_device_info);
  }
}

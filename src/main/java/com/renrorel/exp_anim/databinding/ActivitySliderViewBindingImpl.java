/*
 * Concrete binding for the slider layout with no variables, so its only work is wiring views and
 * keeping a pending-rebind flag. The public constructor has mapBindings collect seven slots from
 * the view tree: slot 0 is the root FrameLayout and slots 1 to 6 are the views listed in
 * sViewsWithIds. The private constructor then passes them to ActivitySliderViewBinding in its
 * parameter order. mDirtyFlags, read and written under synchronized(this), is set by invalidateAll
 * and cleared by executeBindings.
 */
package com.renrorel.exp_anim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrorel.exp_anim.R;

/** Concrete binding for R.layout.activity_slider_view with nothing to bind. */
public class ActivitySliderViewBindingImpl extends ActivitySliderViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slots in the bindings array, not ids. With slot 0 kept for the root there
        // are 7 slots, which is the count passed to mapBindings.
        sViewsWithIds.put(R.id.imgBlurBackground, 1);
        sViewsWithIds.put(R.id.viewPagerImageSlider, 2);
        sViewsWithIds.put(R.id.backPress, 3);
        sViewsWithIds.put(R.id.btnShare, 4);
        sViewsWithIds.put(R.id.btnDownload, 5);
        sViewsWithIds.put(R.id.btnSetWallpaper, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySliderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySliderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the superclass parameter order: backPress is slot 3 but the
        // first view argument, and btnDownload is slot 5 but the second. The 0 means there are no
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the layout tag that the mapper validated, which frees the root's tag for
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as accepted, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at construction, so a rebind shows as pending until executeBindings first
     * clears the flags.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

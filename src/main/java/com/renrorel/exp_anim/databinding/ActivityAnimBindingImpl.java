/*
 * Concrete binding for activity_anim with no bound variables. The constructor maps the inflated
 * tree into twelve slots, hands them to the parent's view fields and marks itself dirty. One
 * dirty-flag word, guarded by synchronized(this), links invalidateAll, hasPendingBindings and
 * executeBindings, and executeBindings only clears that word.
 */
package com.renrorel.exp_anim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrorel.exp_anim.R;

public class ActivityAnimBindingImpl extends ActivityAnimBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and slot 0 is kept for the root, so
        // these ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_gif, 1);
        sViewsWithIds.put(R.id.tv_time_anim, 2);
        sViewsWithIds.put(R.id.addViewBanner, 3);
        sViewsWithIds.put(R.id.batteryLevelGroup, 4);
        sViewsWithIds.put(R.id.tv_battery_level_anim, 5);
        sViewsWithIds.put(R.id.batteryLevelFloatValue, 6);
        sViewsWithIds.put(R.id.batteryLevelFloatValueEnd, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.tv_date_anim, 9);
        sViewsWithIds.put(R.id.iv_imageFromG, 10);
        sViewsWithIds.put(R.id.iv_electric, 11);
    }

    public ActivityAnimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAnimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match sViewsWithIds. For example, bindings[3] is addViewBanner because
        // R.id.addViewBanner was put at 3, and bindings[0], the root, becomes layoutClick.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (pl.droidsonroids.gif.GifImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutClick.setTag(null);
        // setRootTag stores this binding on root so a later bind on that same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones starting value, and then requestRebind
                // schedules executeBindings.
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
        boolean variableSet = true;
            // Returns true for every variableId without storing the value.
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
     * Starts with every bit set so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete data binding for the apply-animation layout, which has no variables or expressions. The
 * public constructor has mapBindings fill a six-slot array from the view tree: slot 0 is the root
 * ConstraintLayout and slots 1 to 5 follow sViewsWithIds. The private constructor then hands those
 * slots to the superclass in that class's parameter order. mDirtyFlags, guarded by
 * synchronized(this), records whether a rebind is pending. invalidateAll sets it, and
 * executeBindings only clears it.
 */
package com.renrorel.exp_anim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrorel.exp_anim.R;

/** Concrete binding for R.layout.activity_apply_animation with nothing to bind. */
public class ActivityApplyAnimationBindingImpl extends ActivityApplyAnimationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the bindings array, not view ids. Slot 0 is kept for the root,
        // so the count passed to mapBindings is 6.
        sViewsWithIds.put(R.id.iv_full_anim, 1);
        sViewsWithIds.put(R.id.spin_kit, 2);
        sViewsWithIds.put(R.id.imageNoInternet, 3);
        sViewsWithIds.put(R.id.noInter, 4);
        sViewsWithIds.put(R.id.btn_apply_anim, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityApplyAnimationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityApplyAnimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order: the button comes
        // first but sits in slot 5. The 0 is the local field count, since nothing here is
        // observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag that the mapper checked, which frees the root's tag for
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables to track separately.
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
        // Every variable id is reported as accepted, and nothing is stored.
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
            // No view depends on data, so executing the bindings just marks the state clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * The field starts with all bits set, so hasPendingBindings reports true until executeBindings
     * first runs; the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

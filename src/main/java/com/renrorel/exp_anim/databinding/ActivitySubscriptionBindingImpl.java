/*
 * Fills the subscription layout's binding from one pass over the view tree. mapBindings places
 * each view whose id appears in the static table into a fixed slot of an 11-element array. The
 * private constructor then hands those slots to ActivitySubscriptionBinding in its parameter
 * order. The layout declares no variables or observables, so the remaining methods only raise and
 * clear one dirty flag.
 */
package com.renrorel.exp_anim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrorel.exp_anim.R;

/** Concrete binding for R.layout.activity_subscription with nothing to bind. */
public class ActivitySubscriptionBindingImpl extends ActivitySubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 are assigned here and slot 0 is the root, which is why mapBindings asks
        // for 11 entries. Adding a view id means adding a slot and growing that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backPress, 1);
        sViewsWithIds.put(R.id.basicPlan, 2);
        sViewsWithIds.put(R.id.textView13, 3);
        sViewsWithIds.put(R.id.textView28, 4);
        sViewsWithIds.put(R.id.premiumPlan, 5);
        sViewsWithIds.put(R.id.textView15, 6);
        sViewsWithIds.put(R.id.textView16, 7);
        sViewsWithIds.put(R.id.btnContinue, 8);
        sViewsWithIds.put(R.id.btnFree, 9);
        sViewsWithIds.put(R.id.tvTOS, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow the superclass's alphabetical parameter order, so the casts
        // jump around. For example, R.id.btnContinue sits in slot 8 and becomes the third view
        // argument, btnContinue.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // The root must be a LinearLayout for this cast. Its tag is cleared, and setRootTag links
        // this binding to the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * All ones until the constructor's invalidateAll sets it to 0x1. executeBindings clears it,
     * after which hasPendingBindings returns false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

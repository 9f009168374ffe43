/*
 * Fills the loading-state item's binding. mapBindings puts the three listed views into slots 1 to
 * 3 of a 4-slot array, with the LinearLayout root in slot 0. The constructor then casts them into
 * the superclass fields. There are no variables or observables, so the other methods only raise
 * and clear a dirty flag.
 */
package com.renrorel.exp_anim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrorel.exp_anim.R;

/** Concrete binding for R.layout.item_loading_state with nothing to bind. */
public class ItemLoadingStateBindingImpl extends ItemLoadingStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressbar, 1);
        sViewsWithIds.put(R.id.textViewError, 2);
        sViewsWithIds.put(R.id.buttonRetry, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLoadingStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLoadingStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, R.id.buttonRetry, is cast to TextView, so the view at that id must be a TextView
        // or a subclass such as Button.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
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
     * Begins as all ones. invalidateAll in the constructor sets it to 0x1 and executeBindings
     * resets it to 0, which hasPendingBindings reports as nothing pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

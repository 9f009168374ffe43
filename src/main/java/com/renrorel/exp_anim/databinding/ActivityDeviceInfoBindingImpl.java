/*
 * Implements the device-info binding for a layout that has no binding variables or expressions, so
 * its only job is to locate views and manage a dirty flag. The static table sViewsWithIds gives
 * each of the 60 identified views a slot number from 1 to 60. The public constructor has
 * mapBindings walk the root and fill a 61-element array, with slot 0 holding the root
 * ConstraintLayout. The private constructor casts each slot and passes the results to the
 * superclass in its parameter order. invalidateAll sets the dirty flag and requests a rebind;
 * executeBindings just clears the flag, because there is nothing to evaluate.
 */
package com.renrorel.exp_anim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrorel.exp_anim.R;

public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding  {

    /**
     * Null means no included layouts need separate binding objects during mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource ID to its index in the bindings array. For example, R.id.brand
     * maps to 5, so bindings[5] is cast to TextView and passed as brand.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must agree with the indices read in the private constructor.
        // Renumbering an entry without changing the matching cast would hand the wrong view to a
        // field, or throw ClassCastException.
        sViewsWithIds.put(R.id.nativeMedium, 1);
        sViewsWithIds.put(R.id.backPDeviceInfo, 2);
        sViewsWithIds.put(R.id.textView19, 3);
        sViewsWithIds.put(R.id.brandLayout, 4);
        sViewsWithIds.put(R.id.brand, 5);
        sViewsWithIds.put(R.id.tvBrand, 6);
        sViewsWithIds.put(R.id.deviceInLayout, 7);
        sViewsWithIds.put(R.id.deviceId, 8);
        sViewsWithIds.put(R.id.tvDeviceId, 9);
        sViewsWithIds.put(R.id.modelLayout, 10);
        sViewsWithIds.put(R.id.model, 11);
        sViewsWithIds.put(R.id.tvModel, 12);
        sViewsWithIds.put(R.id.idLayout, 13);
        sViewsWithIds.put(R.id.id, 14);
        sViewsWithIds.put(R.id.tvID, 15);
        sViewsWithIds.put(R.id.sdkLayout, 16);
        sViewsWithIds.put(R.id.sdk, 17);
        sViewsWithIds.put(R.id.tvSdk, 18);
        sViewsWithIds.put(R.id.manufactureLayout, 19);
        sViewsWithIds.put(R.id.manufacture, 20);
        sViewsWithIds.put(R.id.tvManufacture, 21);
        sViewsWithIds.put(R.id.userLayout, 22);
        sViewsWithIds.put(R.id.user, 23);
        sViewsWithIds.put(R.id.tvUser, 24);
        sViewsWithIds.put(R.id.typeLayout, 25);
        sViewsWithIds.put(R.id.type, 26);
        sViewsWithIds.put(R.id.tvType, 27);
        sViewsWithIds.put(R.id.baseLayout, 28);
        sViewsWithIds.put(R.id.base, 29);
        sViewsWithIds.put(R.id.tvBase, 30);
        // Two IDs that differ only by case. Slot 31 is the ConstraintLayout Incremental and slot
        // 32 is the TextView incremental.
        sViewsWithIds.put(R.id.Incremental, 31);
        sViewsWithIds.put(R.id.incremental, 32);
        sViewsWithIds.put(R.id.tvIncrement, 33);
        sViewsWithIds.put(R.id.boardLayout, 34);
        sViewsWithIds.put(R.id.board, 35);
        sViewsWithIds.put(R.id.tvBoard, 36);
        sViewsWithIds.put(R.id.hostLayout, 37);
        sViewsWithIds.put(R.id.host, 38);
        sViewsWithIds.put(R.id.tvHost, 39);
        sViewsWithIds.put(R.id.displayLayout, 40);
        sViewsWithIds.put(R.id.display, 41);
        sViewsWithIds.put(R.id.tvDisplay, 42);
        sViewsWithIds.put(R.id.hardwareLayout, 43);
        sViewsWithIds.put(R.id.hardware, 44);
        sViewsWithIds.put(R.id.tvHardware, 45);
        sViewsWithIds.put(R.id.productLayout, 46);
        sViewsWithIds.put(R.id.product, 47);
        sViewsWithIds.put(R.id.tvProduct, 48);
        sViewsWithIds.put(R.id.cpuAbiLayout, 49);
        sViewsWithIds.put(R.id.cpuAbi, 50);
        sViewsWithIds.put(R.id.tvCpuAbi, 51);
        sViewsWithIds.put(R.id.view4, 52);
        sViewsWithIds.put(R.id.fingerLayout, 53);
        sViewsWithIds.put(R.id.fingerPrint, 54);
        sViewsWithIds.put(R.id.tvFingerPrint, 55);
        sViewsWithIds.put(R.id.view, 56);
        sViewsWithIds.put(R.id.versionLayout, 57);
        sViewsWithIds.put(R.id.version, 58);
        sViewsWithIds.put(R.id.tvVersion, 59);
        sViewsWithIds.put(R.id.vie, 60);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 61 is the array size: slot 0 for the root plus slots 1 through 60 from sViewsWithIds. Adding
     * a view needs both a new table entry and a larger count.
     */
    public ActivityDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because the binding observes no fields. The arguments
        // follow the superclass parameter order, not slot order. For example, the first view
        // passed is bindings[31] for Incremental, then bindings[2] for backPDeviceInfo.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[1]
            , (android.widget.TextView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[52]
            );
        // Slot 0 is the layout's root view, which has no field in the superclass and is kept here
        // instead.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view. The base
        // class relies on that stored binding to find the binding from a view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules never sees an unset
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set. This call narrows it to the single bit 0x1L,
                // which is enough because there are no variables that would each need their own
                // bit.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it. The result therefore reflects a completed update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so every variableId is accepted and reported as set
        // without any state changing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, clearing the flag completes the bind. After this,
        // hasPendingBindings returns false until invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

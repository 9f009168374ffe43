/*
 * Callback pair separating single clicks from double clicks on a view.
 */
package com.renrorel.exp_anim.interfaces;

import android.view.View;

public interface DoubleClickListener {

    void onSingleClick(View v);

    void onDoubleClick(View v);
}

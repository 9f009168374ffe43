/*
 * Builds the exit confirmation dialog: No dismisses it, Yes dismisses it and finishes the host
 * activity, and a rate-us button is offered until it has been tapped once, tracked by the rate_us
 * preference.
 */
package com.renrorel.exp_anim.ui.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.utils.InfoUtil
import com.renrorel.exp_anim.utils.PrefUtil

class ExitDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.dailogue_for_exit)
        // The transparent window background lets the layout's own background shape show, and the
        // width fills the screen.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rateUs = dialog.findViewById<TextView>(R.id.rate_us)
        val btnNo = dialog.findViewById<TextView>(R.id.btn_no_p)
        // rate_us defaults to 1, meaning not yet rated; tapping opens the store page, stores 0 and
        // hides the button, so later dialogs start with it hidden and the No button restyled.
        if (PrefUtil(activity).getInt("rate_us", 1) == 1) {
            rateUs.setOnClickListener {
                InfoUtil(requireActivity()).supportUs()
                PrefUtil(activity).setInt("rate_us", 0)
                rateUs.visibility = View.GONE
                btnNo.setBackgroundResource(R.drawable.btn_gradient_stroke)
            }
        } else {
            rateUs.visibility = View.GONE
            btnNo.setBackgroundResource(R.drawable.btn_gradient_stroke)
        }
        btnNo.setOnClickListener { dismiss() }
        dialog.findViewById<TextView>(R.id.btn_yes_p).setOnClickListener {
            dismiss()
            requireActivity().finish()
        }
        return dialog
    }
}

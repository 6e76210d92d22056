/*
 * Displays a choice page's answer letter and analysis in a dialog. Callers set both through
 * setAnswer and setAnalysis before showing it. Each setter writes into the arguments Bundle, and
 * onViewCreated reads them back into the tv_answer and tv_analysis views. The layout and both
 * views are found by name through ResUtils.
 */
package com.zm.king

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import utils.ResUtils

/**
 * Shows the answer letter and the analysis of a choice page. Both are kept in the arguments, so a
 * recreated dialog shows them too.
 */
class KingDetailDialogFragment : DialogFragment() {
    fun setAnswer(answer: String) = putArgument("answer", answer)

    fun setAnalysis(analysis: String) = putArgument("analysis", analysis)

    private fun putArgument(key: String, value: String) {
        // Reuses any existing Bundle, so the second setter keeps the first one's value; a key that
        // was never set reads back as null text.
        arguments = (arguments ?: Bundle()).apply { putString(key, value) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ResUtils.getLayoutRes(context, "dialog_king_detail"), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_answer"))?.text =
            arguments?.getString("answer")
        view.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tv_analysis"))?.text =
            arguments?.getString("analysis")
    }
}

package com.pellenex.freelivetv.movies.helpers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pellenex.freelivetv.movies.R

/**
 * Asks the user to confirm logging out and tells the listener the answer. A sheet the system
 * recreates, through the no-argument constructor, tells its activity.
 */
class MyBottomSheetDialogFragment(private val given: LogoutBottomSheetListener? = null) : BottomSheetDialogFragment() {
    private val listener get() = given ?: requireActivity() as LogoutBottomSheetListener

    interface LogoutBottomSheetListener {
        fun logoutClicked(hasUserClickedLogout: Boolean)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_logout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.logoutConfirmTv).setOnClickListener {
            listener.logoutClicked(true)
            dismiss()
        }
        view.findViewById<TextView>(R.id.logoutCancelTv).setOnClickListener {
            listener.logoutClicked(false)
            dismiss()
        }
    }
}

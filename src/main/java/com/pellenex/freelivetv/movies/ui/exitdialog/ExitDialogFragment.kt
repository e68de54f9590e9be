/*
 * Shows a bottom sheet asking the user to confirm leaving, optionally fills it with a native ad,
 * and finishes the host activity when exit is chosen. newInstance stores the activity in a private
 * field, and the exit button finishes that activity after dismissing the sheet. Whether an ad is
 * requested depends on three stored flags and the build's version code, all read in onViewCreated.
 * The cancel button, the exit button and onDestroy each store EXIT_VALUE as false, so the flag is
 * cleared however the sheet closes.
 */
package com.pellenex.freelivetv.movies.ui.exitdialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pellenex.freelivetv.movies.BuildConfig
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.utills.requestNativeAd

class ExitDialogFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * The activity is set on the new fragment here rather than passed through arguments. A
         * fragment created any other way has a null activity, so its exit button only dismisses.
         */
        fun newInstance(activity: Activity): ExitDialogFragment {
            val frag = ExitDialogFragment()
            frag.activity = activity
            return frag
        }

    }

    private var activity: Activity? = null
    private lateinit var sharedPrefUtil: SpUtil
    val TAG = "ExitDialogFragment"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exit_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPrefUtil = SpUtil.getInstance()!!
        if (sharedPrefUtil.getBoolean("SHOW_ADS", false)) {
            // With SHOW_ADS on, builds whose version code is above the stored live version (51
            // when unset) also need SHOW_ADS_ABOVE_LIVE_VERSION. For example, version code 52
            // against 51 needs that flag, while 51 or lower requests the ad at once.
            if (BuildConfig.VERSION_CODE > sharedPrefUtil.getInt("CURRENTLIVE_VERSION_WITH_ADS", 51)) {
                if (sharedPrefUtil.getBoolean(
                        "SHOW_ADS_ABOVE_LIVE_VERSION",
                        false
                    )
                ) {
                    requestNativeAd(
                        view?.findViewById(R.id.native_dialog_big)!!,
                        R.layout.native_exit_layout,
                        resources.getString(R.string.exit_native_id)
                    )
                }
            } else {
                requestNativeAd(
                    view?.findViewById(R.id.native_dialog_big)!!,
                    R.layout.native_exit_layout,
                    resources.getString(R.string.exit_native_id)
                )
            }
        }
        view?.findViewById<AppCompatButton>(R.id.cancel)
            .let { button ->
                button!!.setOnClickListener {
                    sharedPrefUtil.putBoolean("EXIT_VALUE", false)
                    dismiss()
                }
            }

        view?.findViewById<AppCompatButton>(R.id.exit)
            .let { button ->
                button!!.setOnClickListener {
                    sharedPrefUtil.putBoolean("EXIT_VALUE", false)
                    dismiss()
                    activity?.finish()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedPrefUtil.putBoolean("EXIT_VALUE", false)

    }


}

/*
 * Hosts the same platform picker as an embedded page. It loads the list in two stages through
 * PlatformSelectViewModel, with a spinner until the parsed list arrives, and binds its observers
 * to viewLifecycleOwner. Each selection change is saved under "selected_ott" and logged. Tapping
 * Next hands control to a NextClickListener, picked at tap time from the field set by newInstance,
 * then the parent fragment, then the activity. newInstance fills the two fields directly, so a
 * copy of the fragment rebuilt by the system without it has them null, and the fallback chain is
 * what still lets Next work.
 */
package com.pellenex.freelivetv.movies.ui.recommendation

import com.pellenex.freelivetv.movies.helpers.getLifecycleActivity
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.OttSelectAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.NextClickListener
import com.pellenex.freelivetv.movies.models.recommendation.PlatformListItem

class OttSelectFragment : Fragment(), OttSelectAdapter.PlatFormChosenListener {
    val TAG = "OttSelectFragment"

    lateinit var providersSelected: ArrayList<String>
    lateinit var platformList: ArrayList<PlatformListItem>
    lateinit var sharedPrefUtil: SpUtil
    lateinit var ottSelectAdapter: OttSelectAdapter

    lateinit var platformSelectViewModel: PlatformSelectViewModel
    /**
     * Both fields are set only by newInstance and are not kept in a Bundle, so they are null after
     * the system recreates the fragment.
     */
    var activityContext: Activity? = null
    var nextBtnListener: NextClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates without attaching to the container; all wiring is done in onViewCreated once
        // the view exists.
        return inflater.inflate(R.layout.fragment_ott_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if SpUtil has not been set up before the page is shown.
        sharedPrefUtil = SpUtil.getInstance()!!

        requireView().findViewById<ProgressBar>(R.id.ottSelectProgress).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.ottSelectRcv).visibility = View.GONE

        platformList = arrayListOf()
        providersSelected = arrayListOf()

        // Scoped to the fragment, not its host activity, so this page does not share a model
        // instance with other pages.
        platformSelectViewModel = ViewModelProvider(this).get(PlatformSelectViewModel::class.java)

        requireView().findViewById<RecyclerView>(R.id.ottSelectRcv).layoutManager =
            LinearLayoutManager(getLifecycleActivity())
        platformSelectViewModel.loadData()
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so
        // observers from an earlier view stop receiving updates after onViewCreated runs again.
        platformSelectViewModel.platformNameApiResponse.observe(viewLifecycleOwner, Observer {
            platformSelectViewModel.parseottGenreNameResponse()
        })
        platformSelectViewModel.platformNameResponse.observe(viewLifecycleOwner, Observer {

            platformList = it
            Log.d("471__", platformList.toString())
            requireView().findViewById<ProgressBar>(R.id.ottSelectProgress).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.ottSelectRcv).visibility = View.VISIBLE
            // The fragment is the listener, so list taps reach selectedPlatforms below.
            ottSelectAdapter = OttSelectAdapter(getLifecycleActivity(), platformList, this)
            requireView().findViewById<RecyclerView>(R.id.ottSelectRcv).adapter = ottSelectAdapter

        })

        // A failed or unreadable answer ends the spinner, with a word to the user.
        platformSelectViewModel.errorResponse.observe(viewLifecycleOwner) {
            requireView().findViewById<ProgressBar>(R.id.ottSelectProgress).visibility = View.GONE
            Toast.makeText(requireContext(), "Could not load platforms. Please try again.", Toast.LENGTH_SHORT).show()
        }

        // The listener is looked up at each tap; the first non-null candidate in the chain
        // receives ottSelectPageNextPressed.
        requireView().findViewById<TextView>(R.id.nextTv).setOnClickListener {
            // Without a listener set or a host that implements it, tapping Next does nothing. The
            // selection is already saved on each change.
            (nextBtnListener ?: parentFragment as? NextClickListener ?: activity as? NextClickListener)
                ?.ottSelectPageNextPressed()
        }

    }

    /**
     * Saves the selection on every change in the same text form as the activity, so "[a, b]" is
     * stored for the selection ["a", "b"].
     */
    override fun selectedPlatforms(providerId: ArrayList<String>) {

        providersSelected = providerId
        sendEvent(providersSelected)
        val ottSelected = providerId.toString()
        sharedPrefUtil.putString("selected_ott", ottSelected)
        Log.d("4552__2", providerId.toString())
    }

    /**
     * Logs the same "OTTPage" event and parameters as the activity, with the count as a decimal
     * string.
     */
    private fun sendEvent(providersSelected: ArrayList<String>) {
        val params = Bundle()
        params.putString("subscriptions", providersSelected.toString())
        params.putString("count", providersSelected.size.toString())
        AnalyticsManager.logEvent("OTTPage", params, false)
    }

    companion object{
        /**
         * Sets the fields right after construction, before the fragment is attached to any host.
         */
        fun newInstance(
            activity: Activity,
            ottSelectNextBtnPressed: NextClickListener,
        ): OttSelectFragment {
            val ottSelectFragment = OttSelectFragment()
            ottSelectFragment.activityContext = activity
            ottSelectFragment.nextBtnListener = ottSelectNextBtnPressed
            return ottSelectFragment
        }
    }
}

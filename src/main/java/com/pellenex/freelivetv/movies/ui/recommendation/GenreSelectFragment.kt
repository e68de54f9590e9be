/*
 * Shows a three-column grid of genres for the user to pick from, with a spinner until the genre
 * list arrives. On view creation it asks its view model to load, reacts to the raw API result by
 * asking the view model to parse it, and on the parsed list builds a GenreSelectAdapter that
 * reports choices back through selectedGenress. Each reported selection replaces genresSelected,
 * is logged as an analytics event and is stored under the "genres" key in shared preferences. The
 * next button hands control to the NextClickListener given to newInstance, but only once at least
 * one genre is chosen.
 */
package com.pellenex.freelivetv.movies.ui.recommendation

import com.pellenex.freelivetv.movies.helpers.lifecycleActivity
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.GenreSelectAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.NextClickListener
import com.pellenex.freelivetv.movies.models.recommendation.GenreNameListItem

class GenreSelectFragment : Fragment(), GenreSelectAdapter.GenreChosenListener {
    lateinit var genreSelectViewModel: GenereSelectViewModel

    lateinit var genreNameList: ArrayList<GenreNameListItem>
    lateinit var genreSelectAdapter: GenreSelectAdapter
    lateinit var sharedPrefUtil: SpUtil
    /**
     * Holds the latest selection reported by the adapter; it is reset to empty in onViewCreated,
     * and the next button checks it, so the user cannot move on until the adapter reports a
     * non-empty list.
     */
    lateinit var genresSelected: ArrayList<String>
    var hostActivity: Activity? = null
    /**
     * Set only by newInstance; on a fragment built any other way it stays null, and the next
     * button then does nothing after a valid selection.
     */
    var nextBtnListener: NextClickListener? = null
    val TAG = "OttSelectFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_genre_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPrefUtil = SpUtil.getInstance()!!

        // The spinner is shown and the grid hidden until the parsed genre list reaches the second
        // observer below.
        requireView().findViewById<ProgressBar>(R.id.genreSelectProgress).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.genreSelectRcv).visibility = View.GONE

        genreNameList = ArrayList()
        genresSelected = ArrayList()
        genreSelectViewModel =
            ViewModelProvider(this).get(GenereSelectViewModel::class.java)

        requireView().findViewById<RecyclerView>(R.id.genreSelectRcv).layoutManager =
            GridLayoutManager(lifecycleActivity, 3)
        // loadData runs before the observers attach; LiveData hands its current value to each
        // newly active observer, so this order does not lose a result.
        genreSelectViewModel.loadData()
        // The raw response is not read here; it only triggers parseottGenreNameResponse, and the
        // UI reacts to ottGenreNameResponse below.
        genreSelectViewModel.ottGenreNameApiResponse.observe(viewLifecycleOwner,
            Observer {
                genreSelectViewModel.parseottGenreNameResponse()
            })

        genreSelectViewModel.ottGenreNameResponse.observe(viewLifecycleOwner,
            Observer<ArrayList<GenreNameListItem>> {
                genreNameList = it
                Log.d("471__", genreNameList.toString())
                requireView().findViewById<ProgressBar>(R.id.genreSelectProgress).visibility =
                    View.GONE
                requireView().findViewById<RecyclerView>(R.id.genreSelectRcv).visibility =
                    View.VISIBLE

                // A new adapter is built on every emission and replaces the previous one; the
                // fragment passes itself as the GenreChosenListener.
                genreSelectAdapter =
                    GenreSelectAdapter(lifecycleActivity, genreNameList, this)
                requireView().findViewById<RecyclerView>(R.id.genreSelectRcv).adapter =
                    genreSelectAdapter
            })


        requireView().findViewById<TextView>(R.id.nextTv).setOnClickListener {
            // Blocks navigation with a toast while no genre is selected.
            if (genresSelected.isEmpty()) {
                Toast.makeText(lifecycleActivity, "Select at-least 1 genre", Toast.LENGTH_SHORT)
                    .show()
            } else {
                if (nextBtnListener != null) {
                    nextBtnListener!!.genreSelectPageNextPressed()
                }
            }


        }
    }


    /**
     * Callback from GenreSelectAdapter. The list reference is kept as passed, so if the adapter
     * later changes the same list, the next-button check sees it. The preference value is the
     * list's toString, for example [Action, Drama].
     */
    override fun selectedGenress(genreNames: ArrayList<String>) {
        genresSelected = genreNames
        sendEvent(genreNames)
        val genreString = genreNames.toString()
        sharedPrefUtil.putString("genres", genreString)
        Log.d("4552__2", genreNames.toString())
    }

    companion object {
        /**
         * Sets the host activity and the next-button listener as plain fields on a new fragment.
         */
        fun newInstance(
            activity: Activity,
            genreSelectNextBtnPressed: NextClickListener
        ): GenreSelectFragment {
            return GenreSelectFragment().apply {
                hostActivity = activity
                nextBtnListener = genreSelectNextBtnPressed
            }
        }
    }
    /**
     * Sends a GenrePage analytics event with the list's toString and its size as a string; for
     * example, two picks give [Action, Drama] and "2".
     */
    private fun sendEvent(genreNames:ArrayList<String> ) {
        val b = Bundle()
        b.putString("genres", genreNames.toString())
        b.putString("count",genreNames.size.toString())
        AnalyticsManager.logEvent("GenrePage", b, false)
    }

}

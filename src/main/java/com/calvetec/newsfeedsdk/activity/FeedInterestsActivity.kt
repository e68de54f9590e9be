/*
 * Shows every interest from Constants.allInterestsMap in a two-column grid, with those already in
 * FeedSdk.interestsList pre-marked, and lets FeedInterestsAdapter toggle their selection. On
 * proceed, the selected items are copied into new Interest objects and written to
 * FeedSdk.interestsList before the three-item minimum is checked, so a rejected choice still
 * replaces the stored list. A valid choice is sent with the stored languages through
 * ApiUpdateUserPersonalization. On success, refresh listeners and the events listener are
 * notified, then the screen either opens FeedLanguageActivity when no languages are stored or
 * closes with RESULT_OK after one second.
 */
package com.calvetec.newsfeedsdk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.FeedInterestsAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiUpdateUserPersonalization
import com.calvetec.newsfeedsdk.databinding.ActivityFeedInterestsBinding
import com.calvetec.newsfeedsdk.model.Thumbnail
import com.calvetec.newsfeedsdk.utils.SpUtil

class FeedInterestsActivity : AppCompatActivity() {

    private var binding: ActivityFeedInterestsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedInterestsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding!!.pbLoading.visibility = View.GONE
        val interests = arrayListOf<com.calvetec.newsfeedsdk.model.Interest>()
        // Marks entries of the shared map in place and skips keys the map lacks. No flag is
        // cleared here, so selections set on an earlier visit stay set.
        FeedSdk.interestsList.forEach {
            if (Constants.allInterestsMap[it.keyId] != null) {
                Constants.allInterestsMap[it.keyId]?.isSelected = true
            }
        }

        // The list holds the map's own Interest objects, not copies, so selection changes made
        // through the adapter land on the map entries.
        interests.addAll(Constants.allInterestsMap.values)
        val adapter = FeedInterestsAdapter(
            interests
        )

        binding!!.rvInterests.layoutManager =
            GridLayoutManager(this, 2)

        binding!!.rvInterests.adapter = adapter
        binding!!.rvInterests.itemAnimator = null

        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }
        val progressBar = findViewById<ProgressBar>(R.id.pbLoader)
        val proceedButton = findViewById<AppCompatButton>(R.id.btnProceed)
        proceedButton.setOnClickListener {
            // If the adapter has no items, filteredList is null, nothing is added, and the minimum
            // check below rejects the empty selection.
            val filteredList = adapter.items?.filter { it.isSelected }
            val selectedInterestsList: ArrayList<com.calvetec.newsfeedsdk.model.Interest> =
                arrayListOf()
            filteredList?.forEach {
                // Fresh objects keep FeedSdk.interestsList from sharing instances with the
                // adapter's list. The five thumbnail sizes are passed in the constructor's order,
                // not alphabetically.
                selectedInterestsList.add(
                    com.calvetec.newsfeedsdk.model.Interest(
                        it.label,
                        it.keyId,
                        Thumbnail(
                            it.thumbnails?.hdpi,
                            it.thumbnails?.xxxhdpi,
                            it.thumbnails?.xxhdpi,
                            it.thumbnails?.mdpi,
                            it.thumbnails?.xhdpi
                        )
                    )
                )
            }
            FeedSdk.interestsList = selectedInterestsList
            // For example, two selected interests show the toast and send no request.
            if (selectedInterestsList.size < 3) {
                Constants.Toaster.show(this, getString(R.string.choose_atleast_three_interests))
            } else {
                // Hiding the button while the request runs blocks a second submission. onFailure
                // shows it again.
                proceedButton.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                // With no userId, no request is made, and the loader stays visible with the button
                // hidden.
                FeedSdk.userId?.let { userId ->
                    val api =ApiUpdateUserPersonalization()
                    api.updateUserPersonalization(userId,
                        FeedSdk.interestsList,
                        FeedSdk.languagesList,
                        object : ApiUpdateUserPersonalization.UpdatePersonalizationListener {
                            override fun onSuccess() {
                                SpUtil.onRefreshListeners.forEach { (_, listener) ->
                                    listener.onRefreshNeeded()
                                }
                                callPersonaliseEvent()
                                // When no language has been chosen yet, the flow continues to the
                                // language screen and this one closes at once.
                                if (FeedSdk.languagesList.isEmpty()) {
                                    val intent = Intent(this@FeedInterestsActivity,FeedLanguageActivity::class.java)
                                    startActivity(intent)
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                } else {
                                    val handler = Handler(Looper.getMainLooper())
                                    // Otherwise the screen waits one second on the main thread
                                    // before returning RESULT_OK.
                                    handler.postDelayed({
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    }, 1000)
                                }
                            }

                            override fun onFailure() {
                                progressBar.visibility = View.GONE
                                proceedButton.visibility = View.VISIBLE
                            }
                        })
                }
            }
        }

    }

    // Reports the chosen interests and languages as comma-separated lists
    fun callPersonaliseEvent() {
        // Each list is built by appending the value and a comma, then dropping the trailing comma.
        // For example, keyIds a and b give "a,b," and then "a,b".
        var interestsPref = ""
        var languagesPref = ""
        FeedSdk.interestsList.forEach {
            interestsPref = interestsPref.plus(it.keyId).plus(",")
        }
        if (interestsPref.endsWith(",")) {
            interestsPref = interestsPref.dropLast(1)
        }
        FeedSdk.languagesList.forEach {
            languagesPref = languagesPref.plus(it.language).plus(",")
        }
        if (languagesPref.endsWith(",")) {
            languagesPref = languagesPref.dropLast(1)
        }
        SpUtil.eventsListener?.onPersonalizePopup(
            true,
            interestsPref,
            languagesPref
        )
    }
}

/*
 * Shows every language from Constants.allLanguagesMap in a two-column grid, with those in
 * FeedSdk.languagesList pre-marked by lowercased id. On proceed, at least one selected language is
 * required, and only then is FeedSdk.languagesList replaced. The selection is then sent with the
 * stored interests through ApiUpdateUserPersonalization. On success, refresh listeners and the
 * events listener are notified. The screen then opens FeedInterestsActivity when no interests are
 * stored, or closes with RESULT_OK after one second.
 */
package com.calvetec.newsfeedsdk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.FeedLanguagesAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiUpdateUserPersonalization
import com.calvetec.newsfeedsdk.databinding.ActivityFeedLanguageBinding
import com.calvetec.newsfeedsdk.model.Language
import com.calvetec.newsfeedsdk.utils.SpUtil
import java.util.Locale

class FeedLanguageActivity : AppCompatActivity() {

    private var binding: ActivityFeedLanguageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedLanguageBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding!!.pbLoading.visibility = View.GONE
        FeedSdk.languagesList.forEach {
            // Ids are lowercased with the default locale to match the map's keys. A stored
            // language with a null id throws here because of the !!.
            if (Constants.allLanguagesMap[it.id!!.lowercase(Locale.getDefault())] != null) {
                Constants.allLanguagesMap[it.id!!.lowercase(Locale.getDefault())]?.isSelected = true
            }
        }
        // The new ArrayList copies the collection but holds the same Language objects, so flags
        // changed through the adapter also change the shared map entries.
        val languages = ArrayList(Constants.allLanguagesMap.values)
        val adapter = FeedLanguagesAdapter(languages)
        binding!!.rvLanguages.layoutManager =
            GridLayoutManager(this, 2)
        binding!!.rvLanguages.adapter = adapter

        binding!!.btnProceed.setOnClickListener {
            // If the adapter has no items, filteredList is null and the list stays empty, which
            // triggers the toast below.
            val filteredList = adapter.items?.filter { it.isSelected }
            val selectedLanguagesList: ArrayList<Language> = arrayListOf()
            filteredList?.forEach {
                selectedLanguagesList.add(
                    Language(
                        it.id,
                        it.language,
                        it.sampleText,
                        it.isSelected,
                        it.nativeName
                    )
                )
            }
            // Nothing is stored or sent when the list is empty, so the previous languages stay in
            // FeedSdk.
            if (selectedLanguagesList.isEmpty()){
                Constants.Toaster.show(this, getString(R.string.choose_atleast_one_language))
            } else {
                // The button is hidden during the request to stop repeat taps. onFailure restores
                // it.
                binding!!.btnProceed.visibility = View.GONE
                binding!!.pbLoader.visibility = View.VISIBLE
                FeedSdk.languagesList = selectedLanguagesList
                // With no userId, no request is made, and the loader remains shown.
                FeedSdk.userId?.let {
                    ApiUpdateUserPersonalization().updateUserPersonalization(
                        it,
                        FeedSdk.interestsList,
                        FeedSdk.languagesList,
                        object : ApiUpdateUserPersonalization.UpdatePersonalizationListener {
                            override fun onSuccess() {
                                SpUtil.onRefreshListeners.forEach { (_, listener) ->
                                    listener.onRefreshNeeded()
                                }
                                callPersonaliseEvent()
                                // When no interests are stored yet, the user is sent on to pick
                                // them, and this screen closes immediately.
                                if(FeedSdk.interestsList.isEmpty()) {
                                    val intent = Intent(this@FeedLanguageActivity,FeedInterestsActivity::class.java)
                                    startActivity(intent)
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                                else {
                                    val handler = Handler(Looper.getMainLooper())
                                    // Otherwise the screen finishes with RESULT_OK after a
                                    // one-second delay posted to the main looper.
                                    handler.postDelayed({
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    },1000)
                                }
                            }

                            override fun onFailure() {
                                // Safe calls are used here, unlike the !! calls in onCreate, so a
                                // null binding is skipped.
                                binding?.pbLoader?.visibility = View.GONE
                                binding?.btnProceed?.visibility = View.VISIBLE
                            }
                        })
                }
            }
        }
        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    // Reports the chosen interests and languages as comma-separated lists
    fun callPersonaliseEvent() {
        // The joining appends a comma after each value and drops the last one. For example,
        // languages English and Hindi give "English,Hindi".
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
        )    }
}

/*
 * Shows one streaming platform's catalog. onCreate reads the platform id, name and icon URL from
 * the launching intent, fills the header, then asks OttPlatformViewModel for that platform's
 * details. Two LiveData observers chain the work: a raw API response triggers parsing in the view
 * model, and the parsed list of OttPlatformItem rows is given to a vertical parent RecyclerView
 * while the loading view is hidden. The intent data must be read before the request, because
 * platformId is lateinit and is passed to both the view model and the adapter.
 */
package com.pellenex.freelivetv.movies.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.ott.OttPlatformActivityParentAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.ott.OttPlatformItem
import com.pellenex.freelivetv.movies.ui.ott.OttPlatformViewModel
import com.pellenex.freelivetv.movies.ui.search.ElasticSearchActivity

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_ott_platform.*

class OttPlatformActivity : AppCompatActivity() {
    val TAG = "OttPlatformActivity"
    private lateinit var ottPlatformViewModel: OttPlatformViewModel
    lateinit var ottPlatformAdapter: OttPlatformActivityParentAdapter
    lateinit var ottPlatformResponseList: ArrayList<OttPlatformItem>
    lateinit var platformId: String
    lateinit var platformName: String
    lateinit var platformUrl: String
    lateinit var sharedPrefUtil: SpUtil

    val gson = Gson()
    var errorMsg = ""
    var isAlerterShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ott_platform)
        ottPlatformViewModel =
            ViewModelProvider(this).get(OttPlatformViewModel::class.java)

        // Must run before checkOttPlatformResponse, which reads the lateinit platformId. A missing
        // id or name extra throws NullPointerException here.
        getIntentDataAndSetupUi()
        checkOttPlatformResponse()
        // LiveData observers added in onCreate are not called until the activity starts. So
        // showing the loader after registering them still comes before the observer that hides it.
        loadingView.visibility = View.VISIBLE

        backArrow.setOnClickListener {
            onBackPressed()
        }

        searchIv.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    ElasticSearchActivity::class.java
                )
            )
            val analyticsBundle = Bundle()
            analyticsBundle.putString("click_type", "Search")
            // platformName is set by getIntentDataAndSetupUi before any click can happen.
            analyticsBundle.putString("clickDetails",platformName)
            AnalyticsManager.logEvent("TV Shows", analyticsBundle, false)
        }

    }

    private fun checkOttPlatformResponse() {
        ottPlatformViewModel.getOttPlatformDetailsOf(platformId)

        var ottPlatformApiResponse = ottPlatformViewModel.getOttPlatformApiResponse()
        // Each raw response only triggers parsing. The screen is built from the separate parsed
        // list observed below.
        ottPlatformApiResponse.observe(this, Observer {
            ottPlatformViewModel.parseOttPlatformResponse()
        })
        ottPlatformViewModel.getOttPlatformResponse().observe(this, { response ->
            ottPlatformResponseList = response
            Log.d("122__",ottPlatformResponseList.toString())
            if (ottPlatformResponseList != null) {
                setupRecyclerView(ottPlatformResponseList)
            }
            // Hidden on every parsed emission, whether or not a list was set up.
            loadingView.visibility = View.GONE
        })


    }

    // Called on each parsed emission, so every update replaces the layout manager and adapter
    // rather than refreshing the old adapter.
    private fun setupRecyclerView(ottPlatformResponseList: ArrayList<OttPlatformItem>) {
        ottPlatformParentRecycler.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        ottPlatformAdapter =
            OttPlatformActivityParentAdapter(
                this,
                ottPlatformResponseList,
                platformId
            )
        ottPlatformParentRecycler.adapter = ottPlatformAdapter


    }


    private fun getIntentDataAndSetupUi() {
        platformId = intent.getStringExtra("ott_platform_id")!!
        platformName = intent.getStringExtra("ott_platform_name")!!

        try {
            // A missing URL extra throws NullPointerException, which is caught below. The icon
            // stays unloaded while the name is still shown.
            platformUrl = intent.getStringExtra("ott_platform_url")!!
            if (platformUrl != null)
                Glide.with(this).load(platformUrl).into(ottPlatformIcon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ottPlatformName.text = platformName
    }
}

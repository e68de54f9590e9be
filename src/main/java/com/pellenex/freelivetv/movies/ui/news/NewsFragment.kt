package com.pellenex.freelivetv.movies.ui.news

import com.pellenex.freelivetv.movies.helpers.lifecycleActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.NewsPostAdapter
import com.pellenex.freelivetv.movies.models.NewsResponse
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.ui.CachedRowsFragment
import java.lang.reflect.Type

/**
 * The news tab: one row per publisher with its posts, through NewsPostAdapter. The last
 * response is kept in a private cache file and shown first.
 */
class NewsFragment : CachedRowsFragment<NewsResponse>(
    R.layout.fragment_news, R.id.newsRcv, "news_frag_cache.json", "news", 6
) {
    /**
     * Created on first use and scoped to this fragment.
     */
    private val newsViewModel by lazy { ViewModelProvider(this).get(NewsViewModel::class.java) }

    /**
     * The TypeToken keeps the element type, so Gson can rebuild the cached rows as NewsResponse
     * objects.
     */
    override val rowsType: Type = object : TypeToken<ArrayList<NewsResponse>>() {}.type
    /**
     * The remote-config switch for this tab's native ad.
     */
    override fun adSwitch(config: RemoteConfigAdsModel) = config.native_rectangle_8
    override val tokens get() = newsViewModel.tokenResponse
    override val errors get() = newsViewModel.errorResponse
    override val apiResponse get() = newsViewModel.newsApiResponse
    override val freshRows get() = newsViewModel.newsResponse
    override val errorTypes get() = newsViewModel.mutableErrorType
    override fun parseResponse() = newsViewModel.parseNewsResponse()
    override fun loadData() = newsViewModel.loadData()
    /**
     * lifecycleActivity!! requires the fragment to be attached.
     */
    override fun adapter(rows: ArrayList<NewsResponse>) = NewsPostAdapter(lifecycleActivity!!, rows)
}

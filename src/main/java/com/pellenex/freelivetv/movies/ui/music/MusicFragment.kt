package com.pellenex.freelivetv.movies.ui.music

import com.pellenex.freelivetv.movies.helpers.lifecycleActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.Music.MusicRecyclerAdapter
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.music.MusicCategory
import com.pellenex.freelivetv.movies.ui.CachedRowsFragment
import java.lang.reflect.Type

/**
 * The music tab: the top categories and one row of playlists per category, through
 * MusicRecyclerAdapter. The last response is kept in a private cache file and shown first.
 */
class MusicFragment : CachedRowsFragment<MusicCategory>(
    R.layout.fragment_music, R.id.musicRcv, "music_frag_cache.json", "music", 5
) {
    /**
     * Created on first use and scoped to this fragment.
     */
    private val musicViewModel by lazy { ViewModelProvider(this).get(MusicViewModel::class.java) }

    /**
     * The TypeToken keeps the element type, so Gson can rebuild the cached rows as MusicCategory
     * objects.
     */
    override val rowsType: Type = object : TypeToken<ArrayList<MusicCategory>>() {}.type
    /**
     * The remote-config switch that decides whether this tab shows its native ad.
     */
    override fun adSwitch(config: RemoteConfigAdsModel) = config.native_rectangle_7
    override val tokens get() = musicViewModel.tokenResponse
    override val errors get() = musicViewModel.errorResponse
    override val apiResponse get() = musicViewModel.musicApiResponse
    override val freshRows get() = musicViewModel.musicResponse
    override val errorTypes get() = musicViewModel.mutableErrorType
    override fun parseResponse() = musicViewModel.parseMusicResponse()
    override fun loadData() = musicViewModel.loadData()
    /**
     * lifecycleActivity!! requires the fragment to be attached when the adapter is built.
     */
    override fun adapter(rows: ArrayList<MusicCategory>) = MusicRecyclerAdapter(lifecycleActivity!!, rows)
}

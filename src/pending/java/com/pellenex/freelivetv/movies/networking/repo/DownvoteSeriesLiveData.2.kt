package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownvoteSeriesLiveData(
    private val id: String,
    private val upvote: Boolean,
    private val downvote: Boolean,
    private val emitter: RemoteErrorEmitter
) : LiveData<String>() {
    override fun onActive() {
        super.onActive()
        // Without a job in Repository nothing is launched and this LiveData never emits; each time
        // observers become active again the request repeats.
        Repository.job?.let { parentJob ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            // As a child of parentJob, the request is cancelled when that job is cancelled.
            CoroutineScope(Dispatchers.IO + parentJob).launch {
                downvoteSeriesOnActive(
                    id,
                    upvote,
                    downvote,
                    this@DownvoteSeriesLiveData,
                    parentJob,
                    emitter
                )
            }
        }
    }
}

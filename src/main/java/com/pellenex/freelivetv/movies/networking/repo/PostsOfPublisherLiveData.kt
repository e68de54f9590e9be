package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Posts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class PostsOfPublisherLiveData(
    private val pubId: String,
    private val pageNo: Int,
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<List<Posts>>>() {
    private val requestJob = Repository.job

    public override fun setValue(value: Response<List<Posts>>?) {
        super.setValue(value)
    }


    override fun onActive() {
        super.onActive()
        // Runs each time the observer count goes from zero to one, so every activation reissues
        // the request until one succeeds. Nothing loads while requestJob is null.
        requestJob?.let { job ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!

            // Making the job the parent means cancelling it also cancels this load.
            CoroutineScope(
                Dispatchers.IO + job
            ).launch {
                fetchPublisherPosts(this@PostsOfPublisherLiveData, pubId, pageNo, job, emitter)
            }
        }
    }
}

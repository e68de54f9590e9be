package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.models.Posts
import retrofit2.Response

/**
 * Callers must still set values on the main thread, as LiveData asserts.
 */
class PostDetailsLiveData : LiveData<Response<Posts>>() {
    // opened up so the main-thread updater can publish the result
    public override fun setValue(value: Response<Posts>?) {
        super.setValue(value)
    }
}

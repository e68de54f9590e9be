/*
 * Publishes a music category response into its MutableLiveData, completes the related job and logs
 * the response, returning the Int produced by Log.d.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pellenex.freelivetv.movies.models.music.MusicCategory
import kotlinx.coroutines.CompletableJob
import retrofit2.Response

internal class MusicCategoryPlaylistUpdate(
    private val owner: MutableLiveData<Response<MusicCategory>>,
    private val data: Response<MusicCategory>,
    private val job: CompletableJob
) {
    operator fun invoke(): Int {
        // Setting value directly means invoke must be called on the main thread.
        owner.value = data
        job.complete()
        return Log.d("000___",data.toString())
    }
}

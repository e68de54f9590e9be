package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.PostResponse
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Loads one page of posts; the raw Retrofit response becomes the value, and failures go to the
 * emitter instead.
 */
class  PostsLiveData(private val pageNo: Int, private val emitter: RemoteErrorEmitter): LiveData<retrofit2.Response<PostResponse>>() {
    private val requestJob = Repository.job

    /**
     * Runs each time the first observer becomes active again.
     */
    override fun onActive() {
        super.onActive()
        val job= requestJob
        // Without requestJob nothing is requested and no error is reported.
        if(job!=null)
        {
            Repository.sharedPrefUtil=SpUtil.getInstance()!!
            // requestJob is the parent. After job.complete() has run, coroutines launched
            // under it are cancelled at once, so reactivating does not fetch again.
            CoroutineScope(Dispatchers.IO + job).launch {

                try {
                    val language= Repository.languages
                    val package_name=Repository.packageName
                    val countryCode=Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")
                    val appVersion=Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")
                    val userId=Repository.sharedPrefUtil.getString("USER_ID", "")

                    //sending api request
                    Apifactory().getApiService().getPosts(language,countryCode!!,pageNo,appVersion!!,userId!!, package_name)
                    //when api comes to successfully response it comes on the main thread
                        .also {

                            // LiveData's value setter must run on the main thread.
                            withContext(Dispatchers.Main) {

                                //publishing the response to observers
                                value = it

                                //completing the job once the response is delivered
                                job.complete()
                            }
                        }
                }
                catch (e: Exception) {
                //catch the network error
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        // SocketTimeoutException is an IOException, so its branch must stay above
                        // the IOException branch.
                        when (e) {
                            is HttpException -> {
                                if(e.code()==401)
                                {
                                    //session expire code received. show Session expire error to user.
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                }
                                else {
                                    // response() may be null, in which case a null error body is
                                    // passed on.
                                    val res = e.response()
                                    val errorbody = res?.errorBody()
                                    emitter.onError(Repository.getErrorMessage(errorbody))
                                }
                            }
                            is SocketTimeoutException -> emitter.onError(ErrorType.TIMEOUT)
                            is java.io.IOException -> emitter.onError(ErrorType.NETWORK)
                            else -> {
                                emitter.onError(ErrorType.UNKNOWN)
                            }
                        }

                    }
                }
            }
        }
    }
}

package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Fetches one post by id; the raw Retrofit response becomes the value, and failures go to the
 * emitter instead.
 */
class  PostDetailsLiveData(private val id: String, private val emitter: RemoteErrorEmitter): LiveData<retrofit2.Response<Posts>>() {
    private val requestJob = Repository.job

    // opened up so the main-thread updater can publish the result; callers must still set values
    // on the main thread, as LiveData asserts.
    public override fun setValue(value: retrofit2.Response<Posts>?) {
        super.setValue(value)
    }

    /**
     * Runs each time the first observer becomes active again, so every reactivation can start a
     * new request until one succeeds.
     */
    override fun onActive() {
        super.onActive()
         val job= requestJob
        // Without requestJob nothing is requested and no error is reported.
        if(job!=null)
        {
            // SpUtil must already be initialised; this sits outside the try, so a null instance
            // throws on the caller's thread.
            Repository.sharedPrefUtil=SpUtil.getInstance()!!
            // requestJob is the parent, so cancelling it also cancels this request.
            CoroutineScope(Dispatchers.IO + job).launch {

                try {
                    val language= Repository.languages
                    val package_name=Repository.packageName
                    val countryCode=Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")
                    val appVersion=Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")
                    val userId=Repository.sharedPrefUtil.getString("USER_ID", "")

                    //sending api request
                    Apifactory().getApiService().getPostDetailsById(language,id,countryCode!!,appVersion!!,userId!!, package_name)
                    //when api comes to successfully response it comes on the main thread
                        .also {

                            // LiveData values and emitter callbacks are handled on the main
                            // thread, hence the switch before the response is handed off.
                            withContext(Dispatchers.Main) {

                                //sending response to the updater, which also completes the job
                                PostDetailsUpdater(this@PostDetailsLiveData, it, job).run()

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

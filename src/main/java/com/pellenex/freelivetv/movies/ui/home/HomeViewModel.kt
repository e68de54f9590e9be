/*
 * Holds the home screen's data as LiveData, runs its network requests and turns the Retrofit
 * responses into either data or an error message. Flipping `load` or setting a new page number
 * makes `switchMap` call `Repository` again, giving a new response LiveData. Observers of
 * `homeApiResponse` or `latestNewsApiResponse` then call the matching parse method, which reads
 * that response's current value. Creating a user follows the same steps: `createUser` must run
 * before `parseUserCreateResponse`.
 */
package com.pellenex.freelivetv.movies.ui.home

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.UserDetails
import com.pellenex.freelivetv.movies.models.homie.HomieItem
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

class HomeViewModel : BaseViewModel() {

    /**
     * Assigned only by `createUser`. If `parseUserCreateResponse` runs before that, it lands in
     * its catch block and returns 0.
     */
    lateinit var  createUserApiResponse: LiveData<Response<String>>
    /**
     * All three parse methods share this one error channel, so an observer cannot tell which
     * request failed.
     */
    var errorResponse = MutableLiveData<String>()
    private val moviesPageNum = MutableLiveData<Int>()
    /**
     * Only changes to this value matter, not the value itself. It starts as false so that the `!!`
     * in `loadData` cannot fail.
     */
    var load = MutableLiveData(false)
    var homeResponse = MutableLiveData<ArrayList<HomieItem>>()
    var tokenResponse = MutableLiveData<TokenResponse>()


    // Every toggle of load triggers a new home screen request
    val homeApiResponse: LiveData<Response<ArrayList<HomieItem>>> =
        Transformations.switchMap(load) {
            Repository.getHomeScreen(this)
        }
    private val pageNum = MutableLiveData<Int>()

    var latestNewsResponse = MutableLiveData<List<Posts>>()
    var createUserResponse = MutableLiveData<String>()
    // Every new page number triggers a latest news request for that page
    val latestNewsApiResponse: LiveData<Response<List<Posts>>> =
        Transformations.switchMap(pageNum) {
            Repository.getLatestNews(this, pageNum.value!!)
        }

    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener){
        iAccessTokenListener.observeAccessTokenResponse()
    }
    
    fun loadData() {
        // Flipping the value, rather than setting it to true, makes every call a change. For
        // example, false→true→false gives two requests.
        load.value = !load.value!!
    }


    fun getMovies(pageNum: Int) {
        moviesPageNum.value = pageNum
    }

    fun parseHomeResponse(activity: FragmentActivity) {
        try {
            // A missing response or a null body throws here and is caught below.
            if (homeApiResponse.value!!.isSuccessful) {
                homeResponse.value = homeApiResponse.value!!.body()!!
            } else {
                // Codes that are not listed fall back to a generic message. For example, 404
                // becomes "Error fetching data 404".
                errorResponse.value = when (homeApiResponse.value!!.code()) {
                    401 -> "Unauthorized request"
                    500 -> "Internal Error"
                    400 -> "Bad Request"
                    else -> "Error fetching data ${homeApiResponse.value!!.code()}"
                }
            }

        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    fun cancelJobs(){
        Repository.cancelJobs()
    }

    fun setPageNo(pageNo: Int) {
        // The null check lets the first call always set a page. A repeat of the current page is
        // only logged. For example, with page 2 current, `setPageNo(2)` starts no fetch, while
        // `setPageNo(3)` does.
        if (pageNum.value == null || pageNum.value!! != pageNo) {
            Log.d("114__", pageNum.value.toString() + " " + pageNo)
            pageNum.value = pageNo
        } else {
            Log.d("114__", pageNum.value.toString())
        }
    }

    fun parseLatestNewsResponse() {
        try {
            if (latestNewsApiResponse.value!!.isSuccessful) {
                latestNewsResponse.value = latestNewsApiResponse.value!!.body()!!
            } else {
                errorResponse.value = when (latestNewsApiResponse.value!!.code()) {
                    401 -> "Unauthorized request"
                    500 -> "Internal Error"
                    400 -> "Bad Request"
                    else -> "Error fetching data ${latestNewsApiResponse.value!!.code()}"
                }
            }

        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }
    /**
     * Each call replaces `createUserApiResponse`, so the listener must observe the new instance.
     * Observers of an earlier instance will not see this result.
     */
    fun createUser(body: UserDetails, iAccessTokenListener: IAccessTokenListener) {
        createUserApiResponse = Repository.createUser(this, body)
        iAccessTokenListener.observeAccessTokenResponse()
    }
    /**
     * Returns the HTTP code for both successful and failed responses. It returns 0 when an
     * exception occurs, such as no response yet, a null body or a call made before `createUser`.
     */
    fun parseUserCreateResponse(): Int {
        try {
            if (createUserApiResponse.value!!.isSuccessful) {
                createUserResponse.value = createUserApiResponse.value!!.body()!!
                return createUserApiResponse.value!!.code()
            } else {
                errorResponse.value = when (createUserApiResponse.value!!.code()) {
                    401 -> "Unauthorized request"
                    500 -> "Internal Error"
                    400 -> ""
                    else -> ""
                }
                Log.d("TAG", "Create user error")
                return createUserApiResponse.value!!.code()
            }

        } catch (e: Exception) {
            Log.d("TAG", "Create user error")
            e.printStackTrace()
            errorResponse.value = ""
            return 0
        }
    }
}

/*
 * Loads the series screen and the series genres through Repository and converts each raw response
 * into data or an error message for observers. A single loadData call flips load, which
 * re-triggers both switchMaps, so both requests run again together. After each response arrives,
 * its parse method copies the body into seriesResponse or genresList, or writes a message to
 * errorResponse. Both parsers share errorResponse, so the message written last is the one that
 * stays.
 */
package com.pellenex.freelivetv.movies.ui.tv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Genre
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.newmoviserresponse.DynamicSeriesResponseItem
import com.pellenex.freelivetv.movies.networking.repo.Repository

class TvShowsViewModel : BaseViewModel() {

    val TAG = "TvShowsViewModel"
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    var seriesResponse= MutableLiveData<ArrayList<DynamicSeriesResponseItem>>()
    var genresList = MutableLiveData<List<Genre>>()


    private val bannersPageNum = MutableLiveData<Int>()

    private val load = MutableLiveData(false)

    // Both requests are re-run each time load is toggled
    val seriesApiResponse = Transformations.switchMap(load) {
        // The cast requires this view model to be a RemoteErrorEmitter; otherwise it throws
        // ClassCastException when the switchMap runs.
        Repository.getSeriesScreen(this as RemoteErrorEmitter)
    }

    val genresApiResponse = Transformations.switchMap(load) {
        Repository.getSeriesGenres(this)
    }



    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun loadData() {
        load.value = !load.value!!
    }

    fun getBanners(pageNum: Int){
        bannersPageNum.value=pageNum
    }

    /**
     * Needs seriesApiResponse to have emitted first. A null value or null body throws, and the
     * catch writes errorResponse instead. A 503 status, for example, falls to the else branch and
     * yields "Error fetching data 503".
     */
    fun parseSeriesResponse(){
        try {
            if (seriesApiResponse.value!!.isSuccessful){
                seriesResponse.value= seriesApiResponse.value!!.body()!!
            }else{
                when(seriesApiResponse.value!!.code()){
                    400->{
                        errorResponse.value="Bad Request"
                    }
                    401->{
                        errorResponse.value="Unauthorized request"
                    }
                    500->{
                        errorResponse.value="Internal Error"
                    }
                    else->{
                        errorResponse.value="Error fetching data ${seriesApiResponse.value!!.code()}"
                    }
                }
            }



        }catch (ex:Exception){
            errorResponse.value= ""
        }

    }


    /**
     * Uses the same status-to-message mapping and failure handling as parseSeriesResponse, but on
     * success the genre list replaces genresList.
     */
    fun parseGenresResponse(){
        try {
            if (genresApiResponse.value!!.isSuccessful){
                genresList.value= genresApiResponse.value!!.body()!!
            }else{
                when(genresApiResponse.value!!.code()){
                    400->{
                        errorResponse.value="Bad Request"
                    }
                    401->{
                        errorResponse.value="Unauthorized request"
                    }
                    500->{
                        errorResponse.value="Internal Error"
                    }
                    else->{
                        errorResponse.value="Error fetching data ${genresApiResponse.value!!.code()}"
                    }
                }
            }



        }catch (ex:Exception){
            errorResponse.value= ""
        }

    }






    /**
     * Cancellation is delegated entirely to Repository, so it affects whatever jobs Repository
     * tracks, not just this view model's requests.
     */
    fun cancelJobs() {
        Repository.cancelJobs()
    }
}

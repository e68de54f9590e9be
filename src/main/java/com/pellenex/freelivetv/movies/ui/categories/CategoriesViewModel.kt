/*
 * View model for the categories screen. It exposes error and token LiveData, flips a private load
 * flag when loadData is called, and passes job cancellation on to Repository.
 */
package com.pellenex.freelivetv.movies.ui.categories

import androidx.lifecycle.MutableLiveData

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository

class CategoriesViewModel : BaseViewModel() {

    val TAG = "CategoryPlaylistViewModel"
    var errorResponse: MutableLiveData<String> = MutableLiveData()
    var tokenResponse: MutableLiveData<TokenResponse> = MutableLiveData()
    private val load = MutableLiveData(false)


    fun getAccessToken(
        body: LoginData,
        iAccessTokenListener: IAccessTokenListener
    ) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun loadData() {
        // Each call inverts the flag, so two calls bring it back to its starting value.
        load.value = !load.value!!
    }



    /**
     * Cancels work through the shared Repository, not only work started by this view model.
     */
    fun cancelJobs() {
        Repository.cancelJobs()
    }


}

package com.pellenex.freelivetv.movies.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.networking.ErrorType

/**
 * The screens' view models: each passes itself to Repository as the error emitter, and its
 * screen observes [mutableErrorType]. Errors arrive on background threads, so they are posted.
 */
open class BaseViewModel : ViewModel(), RemoteErrorEmitter {
    val mutableErrorType: MutableLiveData<ErrorType> = MutableLiveData()
        /**
         * The explicit JVM name keeps this getter from clashing with getMutableErrorType below.
         */
        @JvmName("mutableErrorType") get

    /** The same, in the getter form some screens call. */
    fun getMutableErrorType(): MutableLiveData<ErrorType> = mutableErrorType

    override fun onError(errorType: ErrorType) {
        // postValue may be called from any thread. If several errors are posted before the main
        // thread runs, only the last is delivered.
        mutableErrorType.postValue(errorType)
    }

    /** A failure known only by its message counts as [ErrorType.UNKNOWN]. */
    override fun onError(msg: String) {
        Log.e(javaClass.simpleName, "onError: $msg")
        mutableErrorType.postValue(ErrorType.UNKNOWN)
    }
}

/*
 * Adds a bearer Authorization header, built from the stored TOKEN setting, to each request that
 * passes through, then sends the rewritten request on.
 */
package com.pellenex.freelivetv.movies.networking

import com.pellenex.freelivetv.movies.helpers.SpUtil

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        val builder: Request.Builder = request.newBuilder()
        // The token is read on every request, so a newly saved TOKEN applies from the next call,
        // and a null SpUtil instance throws here.
        builder.addHeader(
            "Authorization",
            "Bearer " + SpUtil.getInstance()!!.getString(
                "TOKEN"
            )
        )
        request = builder.build()
        return chain.proceed(request)
    }
}

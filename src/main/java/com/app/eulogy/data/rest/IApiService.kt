/*
 * Declares the Retrofit endpoint that posts an access-token request to "get-token" and emits the
 * token response as an RxJava Observable.
 */
package com.app.eulogy.data.rest

import com.welnero.welnero.twilioAVCall.model.AccessTokenModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface IApiService {
    @POST("get-token")
    fun getTwilioAccessToken(@Body request: AccessTokenModel.Request): Observable<AccessTokenModel.Response>
}

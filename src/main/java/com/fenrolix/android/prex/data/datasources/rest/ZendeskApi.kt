/*
 * Retrofit service for a support-ticket REST API: one call posts an account-close request body,
 * the other fetches help-center articles filtered by label.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.NoticeBannerDto
import com.fenrolix.android.domain.data.repositories.dto.ZendeskRequestDto
import com.fenrolix.android.domain.data.repositories.dto.ZendeskResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ZendeskApi {

    @POST("v2/requests.json")
    suspend fun requestAccountClose(
        @Body request: ZendeskRequestDto
    ): Response<ZendeskResponseDto>

    /**
     * The no-cache header asks for a fresh response, and labels defaults to "important", so a call
     * without arguments sends label_names=important.
     */
    @Headers("Cache-Control: no-cache")
    @GET("v2/help_center/en-us/articles.json")
    suspend fun getNoticeBannerInfo(@Query("label_names") labels : String = "important" ): Response<NoticeBannerDto>

}

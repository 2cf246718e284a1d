/*
 * Retrofit endpoints for uploading, fetching and deleting document images, either for an applicant
 * or for an action. Uploads are multipart: the image part keeps its own name and headers, while
 * metadata is sent as the part named "metadata".
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.remote.ActionImageResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantImageResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ApplicantImageApi {

    /**
     * Returns Response<ResponseBody>, so non-2xx replies do not throw, and reading and closing the
     * raw bytes is left to the caller.
     */
    @GET("/resources/applicants/{applicantId}/resources/{imageId}")
    suspend fun getApplicantImage(
        @Path("applicantId") applicantId: String,
        @Path("imageId") imageId: Int
    ): Response<ResponseBody>

    /**
     * A null idDocSetType omits the query parameter; headers in the map apply to this request
     * only, and Retrofit rejects null keys or values.
     */
    @Multipart
    @POST("/resources/applicants/{applicantId}/info/idDoc")
    suspend fun uploadImage(
        @Path("applicantId") id: String,
        @Part image: MultipartBody.Part,
        @Part("metadata") meta: RequestBody,
        @HeaderMap headers: Map<String, String>,
        @Query("idDocSetType") idDocSetType: String? = null
    ): Response<ApplicantImageResponse>

    /**
     * With no return type, a non-2xx reply throws an HttpException instead of being returned.
     */
    @DELETE("/resources/applicants/{applicantId}/resources/{imageId}")
    suspend fun deleteApplicantImage(
        @Path("applicantId") id: String,
        @Path("imageId") imageId: Int
    )

    @Multipart
    @POST("/resources/applicantActions/{actionId}/images")
    suspend fun uploadImageForAction(
        @Path("actionId") id: String,
        @Part image: MultipartBody.Part,
        @Part("metadata") meta: RequestBody,
        @HeaderMap headers: Map<String, String>,
        @Query("idDocSetType") idDocSetType: String? = null
    ): Response<ActionImageResponse>

    @DELETE("/resources/applicantActions/{actionId}/images/{imageId}")
    suspend fun deleteActionImage(
        @Path("actionId") id: String,
        @Path("imageId") imageId: Int
    )

}

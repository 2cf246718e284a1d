/*
 * Declares the Retrofit endpoints for reading and changing an applicant and the per-action records
 * under applicantActions, covering profile, questionnaires, status, e-signature, MRTD and location
 * info, identifier confirmation, agreements, eKYC and video identification. Many operations come
 * in pairs, one keyed by applicantId and one by actionId. Paths starting with "/" resolve from the
 * host root and ignore any path in the base URL, while paths without it are appended to the base
 * URL's path. Both forms reach the same route only when the base URL ends at the host. No method
 * returns Response, so a non-2xx reply surfaces as an HttpException thrown from the suspend call.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.ApplicantActionUpdateRequest
import com.ixrevan.sns.internal.features.data.model.common.QuestionnaireSubmitRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantUpdateRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.AvailableLanguagesResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycSubmitRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.IdentifierConfirmationRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.MrtdRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.StatusResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantEnvelope
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycSkipResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.GenericResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.IdentifierConfirmationResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.VideoIdentResponse
import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ApplicantApi {

    /**
     * Retrofit throws before sending if applicantId is null, even though the parameter type allows
     * null.
     */
    @GET("resources/applicants/{applicantId}/one")
    suspend fun getApplicant(
        @Path("applicantId") applicantId: String?,
    ): ApplicantEnvelope.ApplicantEnvelopeBody.ApplicantDetails

    @GET("/resources/questionnaires/-;id={questionnaireId}/one")
    suspend fun getQuestionnaire(@Path("questionnaireId") questionnaireId: String): GenericResponse

    @POST("/resources/sdk/applicant/questionnaires")
    suspend fun submitQuestionnaire(@Body questionnaireRequest: QuestionnaireSubmitRequest): GenericResponse

    @POST("/resources/applicants/{applicantId}/status/pending")
    suspend fun setPendingStatus(@Path("applicantId") applicantId: String): StatusResponse

    /**
     * The three e-signature calls share ESignSubmissionResponse; request and confirm carry a body,
     * while init sends a POST with no body.
     */
    @POST("/resources/applicants/{applicantId}/esign/request")
    suspend fun requestEsign(
        @Path("applicantId") applicantId: String,
        @Body data: ESignRequest,
    ): ESignSubmissionResponse

    @POST("/resources/applicants/{applicantId}/esign/confirm")
    suspend fun confirmEsign(
        @Path("applicantId") applicantId: String,
        @Body data: ESignConfirmRequest,
    ): ESignSubmissionResponse

    @POST("/resources/applicants/{applicantId}/esign/init")
    suspend fun initEsign(
        @Path("applicantId") applicantId: String,
    ): ESignSubmissionResponse

    @POST("/resources/applicants/{applicantId}/info/mrtd")
    suspend fun submitMrtdInfo(@Path("applicantId") applicantId: String, @Body mrtdRequest: MrtdRequest): StatusResponse

    /**
     * The caller passes a prebuilt RequestBody, so it chooses the encoding and content type; the
     * reply is parsed loosely as a map and is declared nullable.
     */
    @POST("/resources/applicants/{applicantId}/info/location")
    suspend fun submitLocationInfo(
        @Path("applicantId") applicantId: String,
        @Body body: RequestBody
    ): Map<String, Any>?

    @PATCH("/resources/applicants")
    suspend fun updateApplicant(
        @Body applicantUpdateRequest: ApplicantUpdateRequest,
        @Query("unsetFields") unsetFields: String
    ): ApplicantEnvelope.ApplicantEnvelopeBody.ApplicantDetails

    /**
     * Shares PATCH /resources/applicants with updateApplicant and updateApplicantRaw; the three
     * differ only in body type and in how the reply is parsed, and only updateApplicant sends
     * unsetFields.
     */
    @PATCH("/resources/applicants")
    suspend fun updateApplicantInfo(@Body updateActionRequest: ApplicantActionUpdateRequest): GenericResponse

    /**
     * Requests a confirmation for an action; the applicant variant below posts the same body type
     * to the applicant route, where "-" is a literal path segment.
     */
    @POST("resources/applicantActions/{actionId}/identifierConfirmation/-/request")
    suspend fun requestActionIdentifierConfirmation(
        @Path("actionId") actionId: String,
        @Body data: IdentifierConfirmationRequest
    ): IdentifierConfirmationResponse

    @POST("resources/applicants/{applicantId}/identifierConfirmation/-/request")
    suspend fun requestIdentifierConfirmation(
        @Path("applicantId") applicantId: String,
        @Body data: IdentifierConfirmationRequest
    ): IdentifierConfirmationResponse

    /**
     * The code travels in the query string, not the body, and verificationId is a second path
     * segment after the action id.
     */
    @POST("resources/applicantActions/{actionId}/identifierConfirmation/{verificationId}/verify")
    suspend fun verifyActionIdentifierConfirmation(
        @Path("actionId") actionId: String,
        @Path("verificationId") verificationId: String,
        @Query("code") code: String
    ): IdentifierConfirmationResponse

    @POST("resources/applicants/{applicantId}/identifierConfirmation/{verificationId}/verify")
    suspend fun verifyIdentifierConfirmation(
        @Path("applicantId") applicantId: String,
        @Path("verificationId") verificationId: String,
        @Query("code") code: String
    ): IdentifierConfirmationResponse

    /**
     * Returns the whole ApplicantEnvelope rather than the nested details; with no leading slash it
     * resolves against the base URL's path.
     */
    @PATCH("resources/applicants")
    suspend fun updateApplicantRaw(@Body body: RequestBody): ApplicantEnvelope

    @PATCH("/resources/applicantActions")
    suspend fun updateApplicantAction(@Body actionUpdateRequest: ApplicantActionUpdateRequest): GenericResponse

    /**
     * Same resource as updateApplicantAction but takes raw JSON and parses the full envelope,
     * again relative to the base URL's path.
     */
    @PATCH("resources/applicantActions")
    suspend fun updateApplicantActionRaw(@Body body: RequestBody): ApplicantEnvelope

    /**
     * Both agreement calls post the same AgreementRequest and return applicant details; only the
     * id that keys the route differs.
     */
    @POST("resources/applicantActions/{actionId}/agreement")
    suspend fun submitActionAgreement(
        @Path("actionId") actionId: String, @Body request: AgreementRequest
    ): ApplicantEnvelope.ApplicantEnvelopeBody.ApplicantDetails

    @POST("resources/applicants/{applicantId}/agreement")
    suspend fun submitApplicantAgreement(
        @Path("applicantId") applicantId: String, @Body request: AgreementRequest
    ): ApplicantEnvelope.ApplicantEnvelopeBody.ApplicantDetails

    @POST("resources/applicants/{applicantId}/ekyc/submit")
    suspend fun submitEkyc(
        @Path("applicantId") applicantId: String, @Body ekycSubmitRequest: EkycSubmitRequest
    ): EkycResponse

    /**
     * Posts an EkycConfirmRequest for one confirmationId and parses the same EkycResponse type as
     * submitEkyc.
     */
    @POST("resources/applicants/{applicantId}/ekyc/confirm/{confirmationId}")
    suspend fun confirmEkyc(
        @Path("applicantId") applicantId: String,
        @Path("confirmationId") confirmationId: String,
        @Body ekycConfirmRequest: EkycConfirmRequest
    ): EkycResponse

    @POST("resources/applicants/{applicantId}/ekyc/skip")
    suspend fun skipEkyc(@Path("applicantId") applicantId: String): EkycSkipResponse

    /**
     * Apply and confirm both send POSTs with no body; apply parses a VideoIdentResponse, confirm
     * only a StatusResponse.
     */
    @POST("/resources/videoIdent/applicant/{applicantId}/apply")
    suspend fun applyVideoIdent(@Path("applicantId") applicantId: String): VideoIdentResponse

    @POST("/resources/videoIdent/applicant/{applicantId}/confirm")
    suspend fun confirmVideoIdent(@Path("applicantId") applicantId: String): StatusResponse

    /**
     * Takes no parameters; "-" is a literal segment of the route.
     */
    @GET("resources/videoIdent/-/availableLanguages")
    suspend fun getAvailableLanguages(): AvailableLanguagesResponse

    @POST("/resources/applicantActions/{actionId}/review/status/pending")
    suspend fun setActionPendingReview(@Path("actionId") actionId: String): ApplicantEnvelope.ApplicantEnvelopeBody.ApplicantDetails

    /**
     * Fixed info is sent as a raw RequestBody together with unsetFields, and the reply parses as
     * FixedInfoDetails rather than the full applicant.
     */
    @PATCH("/resources/applicants/{applicantId}/fixedInfo")
    suspend fun updateFixedInfo(
        @Path("applicantId") applicantId: String,
        @Body applicantFixedInfo: RequestBody,
        @Query("unsetFields") unsetFields: String
    ): ApplicantEnvelope.ApplicantEnvelopeBody.FixedInfoDetails

}

// Stand-in for the identity-verification SDK's response bodies of its applicant API (the SDK is not served).
package com.ixrevan.sns.internal.features.data.model.common.remote.response

data class ApplicantEnvelope(val body: ApplicantEnvelopeBody? = null) {
    data class ApplicantEnvelopeBody(val applicant: ApplicantDetails? = null) {
        data class ApplicantDetails(val id: String? = null)

        data class FixedInfoDetails(val fields: Map<String, Any?>? = null)
    }
}

data class GenericResponse(val fields: Map<String, Any?>? = null)

data class EkycResponse(val id: String? = null)

data class EkycSkipResponse(val ok: Int? = null)

data class IdentifierConfirmationResponse(val id: String? = null)

data class VideoIdentResponse(val id: String? = null)

// Stand-in for the identity-verification SDK's e-signature bodies (the SDK is not served).
package com.ixrevan.sns.internal.features.data.model.esign

data class ESignRequest(val phone: String? = null)

data class ESignOtpInfo(
    val timeout: Int? = null,
    val confirmed: Boolean? = null,
)

data class ESignConfirmRequest(
    val otp: Otp,
    val documents: List<Document>,
) {
    data class Otp(val code: String)

    data class Document(val key: String, val agreements: List<Agreement>)

    data class Agreement(val id: String, val checked: Boolean)
}

data class ESignSubmissionResponse(
    val status: Status? = null,
    val phone: String? = null,
    val documents: List<Document>? = null,
    val steps: Steps? = null,
) {
    enum class Status { ACTION_REQUIRED, COMPLETED, REJECTED }

    data class Document(
        val id: Int? = null,
        val key: String? = null,
        val name: String? = null,
        val fileName: String? = null,
        val agreements: List<Agreement>? = null,
    )

    data class Agreement(val id: String? = null, val text: String? = null)

    data class Steps(
        val otp: ESignOtpInfo? = null,
        val agreements: AgreementsStep? = null,
    )

    data class AgreementsStep(
        val isAllConfirmed: Boolean? = null,
        val items: List<Agreement>? = null,
    )
}

// Stand-in for the identity-verification SDK's request and response bodies of its applicant API (the SDK is not served).
package com.ixrevan.sns.internal.features.data.model.common.remote

data class AgreementRequest(val items: List<String> = emptyList())

data class ApplicantUpdateRequest(val fields: Map<String, Any?> = emptyMap())

data class EkycSubmitRequest(val fields: Map<String, Any?> = emptyMap())

data class EkycConfirmRequest(val code: String? = null)

data class IdentifierConfirmationRequest(val identifier: String? = null)

data class MrtdRequest(val fields: Map<String, Any?> = emptyMap())

data class StatusResponse(val ok: Int? = null)

data class AvailableLanguagesResponse(val languages: List<String>? = null)

data class ApplicantImageResponse(val imageId: Int? = null)

data class ActionImageResponse(val imageId: Int? = null)

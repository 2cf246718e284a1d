// Stand-in for the identity-verification SDK's applicant update bodies (the SDK is not served).
package com.ixrevan.sns.internal.features.data.model.common

data class ApplicantActionUpdateRequest(val fields: Map<String, Any?> = emptyMap())

data class QuestionnaireSubmitRequest(val fields: Map<String, Any?> = emptyMap())

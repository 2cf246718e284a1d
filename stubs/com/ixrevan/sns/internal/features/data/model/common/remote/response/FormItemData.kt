// Stand-in for the identity-verification SDK's form field description (the SDK is not served).
package com.ixrevan.sns.internal.features.data.model.common.remote.response

data class FormItemData(
    val id: String? = null,
    val key: String? = null,
    val label: String? = null,
    val description: String? = null,
    val example: String? = null,
    val placeholder: String? = null,
    val restriction: String? = null,
    val options: List<FormItemOption>? = null,
)

data class FormItemOption(
    val value: String? = null,
    val text: String? = null,
)

/*
 * Carries a post's text and an optional position reference and card type; any field may be null.
 */
package com.fenrolix.android.domain.data.repositories.dto

import androidx.annotation.Keep

@Keep
data class CreateSocialFeedDTO (
    val textContent: String?,
    val positionId: String?,
    val positionCardType: String?
)

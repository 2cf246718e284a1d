package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.common.error.HttpResponseException

/**
 * Handles errors for Funding Fee Learn More by ignoring them.
 */
internal fun ignoreFundingFeeLearnMoreError(@Suppress("UNUSED_PARAMETER") error: HttpResponseException) {
}

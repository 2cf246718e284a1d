/*
 * Holds a banner's url and locator, both nullable, as received.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class EarnLocatorBannerDTO(
    val url: String?,
    val locator: String?
)

/*
 * Carries strip banner fields, all nullable; toVO later replaces each null with a default.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class UserStripBannerDto(
    val primaryText: String?,
    val type: String?,
    val linkText: String?,
    val displayUntil: String?,
    val redirectPage: String?,
)

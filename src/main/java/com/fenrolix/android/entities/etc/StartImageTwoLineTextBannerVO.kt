/*
 * Banner content with a required start image URL; the texts, button and redirect are nullable.
 */
package com.fenrolix.android.entities.etc

data class StartImageTwoLineTextBannerVO(
    val startImageUrl: String,
    val primaryText: String?,
    val secondaryText: String?,
    val buttonText: String?,
    val redirectPage: String?
)

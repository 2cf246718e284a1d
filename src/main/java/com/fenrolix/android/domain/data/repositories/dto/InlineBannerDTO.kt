/*
 * Carries an inline banner's texts, image path, links, order, segment and closable flag, with
 * every field nullable.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class InlineBannerDTO(
    val appLink: String?,
    val appLinkTarget: String?,
    val buttonText: String?,
    val closable: Boolean?,
    val id: Long?,
    val imagePath: String?,
    val linkText: String?,
    val order: Long?,
    val primaryText: String?,
    val secondaryText: String?,
    val segmentId: String?,
    val webLink: String?
)

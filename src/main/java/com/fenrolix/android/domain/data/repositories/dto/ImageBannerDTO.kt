/*
 * Holds an image banner's links, image, order and segment, with every field nullable.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class ImageBannerDTO(
    val appLink: String?,
    val appLinkTarget: String?,
    val id: Long?,
    val mobileImage: String?,
    val order: Long?,
    val segmentId: String?,
    val webLink: String?
)

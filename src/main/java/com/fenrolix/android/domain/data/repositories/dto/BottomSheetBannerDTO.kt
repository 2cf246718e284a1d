/*
 * Describes one bottom-sheet banner with every field nullable: image, texts, app and web links,
 * whether it can be closed, its order and its segment id.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class BottomSheetBannerDTO(
    val appLink: String?,
    val appLinkTarget: String?,
    val buttonText: String?,
    val closable: Boolean?,
    val id: Long?,
    val imagePath: String?,
    val linkText: String?,
    val order: Long?,
    val segmentId: String?,
    val webLink: String?,
)

package com.fenrolix.android.domain.data.repositories.dto

/**
 * Banner lists grouped by banner type, each map keyed by a string key.
 */
data class LocalizedBannersDTO(
    val image: Map<String, List<ImageBannerDTO>>?,
    val inline: Map<String, List<InlineBannerDTO>>?,
    val bottom: Map<String, List<BottomSheetBannerDTO>>?,
) {
    companion object {
        /**
         * All three maps are empty rather than null, for use when there are no banners.
         */
        val empty = LocalizedBannersDTO(
            image = emptyMap(),
            inline = emptyMap(),
            bottom = emptyMap(),
        )
    }
}

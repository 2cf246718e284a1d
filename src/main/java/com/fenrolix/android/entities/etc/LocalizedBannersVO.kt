/*
 * Groups image and inline banners by the section they target.
 */
package com.fenrolix.android.entities.etc

class LocalizedBannersVO(
    val images: Map<LocalizedBannersTargetSection, List<ImageBannerVO>>,
    val inlines: Map<LocalizedBannersTargetSection, List<InlineBannerVO>>
) {
    /**
     * A section with no entry yields an empty list instead of null, so callers can iterate the
     * result directly.
     */
    fun getImageBanners(section: LocalizedBannersTargetSection): List<ImageBannerVO> {
        return images[section] ?: listOf()
    }
    fun getInlines(section: LocalizedBannersTargetSection): List<InlineBannerVO> {
        return inlines[section] ?: listOf()
    }
    companion object {
        val empty = LocalizedBannersVO(emptyMap(), emptyMap())
    }
}

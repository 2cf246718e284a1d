/*
 * Groups the APR bottom-sheet items with a deprecated headline text, both defaulting to empty.
 */
package com.fenrolix.android.entities.earn

data class EarnAprBannersVO(
    @Deprecated("This field is deprecated to support localization.")
    val headlineBannerText: String = "",
    val bottomSheets: List<EarnAprBottomSheetItemVO> = emptyList(),
) {
    companion object {
        val empty = EarnAprBannersVO()
    }
}

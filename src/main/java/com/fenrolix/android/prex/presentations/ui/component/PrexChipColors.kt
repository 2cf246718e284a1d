/*
 * Groups chip text and background colors for selected and unselected states; with the constructor
 * private, default() builds them from PrexTheme's palette.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.fenrolix.core.theme.PrexTheme

/**
 * Keeps copy() public despite the private constructor, so callers can change one color of
 * default().
 */
@ExposedCopyVisibility
data class PrexChipColors private constructor(
    val selectedTextColor: Color,
    val unselectedTextColor: Color,
    val selectedBackgroundColor: Color,
    val unselectedBackgroundColor: Color,
) {
    companion object {
        @Composable
        fun default() = PrexChipColors(
            selectedTextColor = PrexTheme.color.black,
            unselectedTextColor = PrexTheme.color.neutral2,
            selectedBackgroundColor = PrexTheme.color.white,
            unselectedBackgroundColor = PrexTheme.color.neutral7,
        )
    }
}

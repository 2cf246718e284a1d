/*
 * Picks the theme's strong monospace text style for a segmented control, M or S, from its size
 * type.
 */
package com.fenrolix.library.fds.parts.segmentedControl

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

@Composable
internal fun textStyle(type: SegmentedControlType): TextStyle {
    // Medium maps to the M style and Small to the S style, both read from the theme's type scale.
    return when (type) {
        is SegmentedControlType.Medium -> FdsThemeImpl.typeScale.monospaceTextStrongM
        is SegmentedControlType.Small -> FdsThemeImpl.typeScale.monospaceTextStrongS
    }
}

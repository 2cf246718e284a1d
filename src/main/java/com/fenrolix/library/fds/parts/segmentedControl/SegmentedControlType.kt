package com.fenrolix.library.fds.parts.segmentedControl

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sealed, so Medium and Small are the only sizes and a when over them needs no else branch.
 */
public sealed interface SegmentedControlType {
    /**
     * Medium type
     *
     * Height: 44.dp
     * Padding: 12.dp
     * Max line: 2
     */
    public data object Medium : SegmentedControlType {
        override val height: Dp = 44.dp
        override val horizontalPadding: Dp = 12.dp
        override val maxLine: Int = 2
    }

    /**
     * Small type
     *
     * Height: 30.dp
     * Padding: 6.dp
     * Max line: 1
     */
    public data object Small : SegmentedControlType {
        override val height: Dp = 30.dp
        override val horizontalPadding: Dp = 6.dp
        override val maxLine: Int = 1
    }

    /**
     * Every size must supply all three values; the KDoc on each object repeats its numbers, so
     * update both together.
     */
    public val height: Dp
    public val horizontalPadding: Dp
    public val maxLine: Int
}

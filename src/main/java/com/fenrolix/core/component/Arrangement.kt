package com.fenrolix.core.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Lays children out from the end towards the start: the first child sits at the trailing edge,
 * the next one just before it, and so on.
 */
val Arrangement.reverse: Arrangement.Horizontal
    get() = ReverseArrangement

private object ReverseArrangement : Arrangement.Horizontal {
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray,
    ) {
        if (layoutDirection == LayoutDirection.Ltr) {
            var current = totalSize
            sizes.forEachIndexed { index, size ->
                current -= size
                outPositions[index] = current
            }
        } else {
            var current = 0
            sizes.forEachIndexed { index, size ->
                outPositions[index] = current
                current += size
            }
        }
    }

    override fun toString() = "Arrangement#Reverse"
}

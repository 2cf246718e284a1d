/*
 * State for the leverage edit blocked sheet, which is only a visibility flag and the leverage text
 * it shows.
 */
package com.fenrolix.order.presentation.open.perp.leverage

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Immutable

@Immutable
data class LeverageEditBlockedSheetRO(
    val visible: Boolean,
    val leverage: String,
)
{
    companion object {
        /**
         * Hidden sheet with blank leverage text.
         */
        val empty = LeverageEditBlockedSheetRO(
            visible = false,
            leverage = ""
        )

        /**
         * Visible sample with leverage "10", used by the preview composable.
         */
        @VisibleForTesting
        internal val preview = LeverageEditBlockedSheetRO(
            visible = true,
            leverage = "10"
        )
    }
}

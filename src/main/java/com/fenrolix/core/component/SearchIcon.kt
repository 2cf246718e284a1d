package com.fenrolix.core.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import com.fenrolix.core.theme.PrexTheme

/**
 * Icons drawn inside the search field.
 */
object SearchIcon {
    /**
     * The clear-text icon, drawn like the close icon of the bottom sheet header.
     */
    @Composable
    fun Close() {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            tint = PrexTheme.color.neutral3,
        )
    }
}

package com.fenrolix.core.component

import androidx.compose.ui.unit.Dp

/**
 * Tab header item
 */
@Deprecated("Use custom sealed or data class instead")
sealed class TabHeaderItem(val title: String, var width: Dp? = null) {
}

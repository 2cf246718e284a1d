/*
 * Adapts a fixed leading-icon composable to a call that takes a symbol; the symbol is ignored, so
 * the same icon is always drawn.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.runtime.Composable

internal class ConversionInputFieldIcon(
    private val symbolLeadingIcon: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(symbol: String) {
        symbolLeadingIcon()
    }
}

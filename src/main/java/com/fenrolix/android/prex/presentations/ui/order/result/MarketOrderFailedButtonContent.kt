/*
 * Button content for a failed market order result that shows only the order result's button text
 * as a plain text label.
 */
package com.fenrolix.android.prex.presentations.ui.order.result

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal class MarketOrderFailedButtonContent(
    private val orderResultRO: OrderResultRO
) {

    @Composable
    operator fun ButtonScope.invoke() {
        TextOnlyContent(text = orderResultRO.buttonText)
    }
}

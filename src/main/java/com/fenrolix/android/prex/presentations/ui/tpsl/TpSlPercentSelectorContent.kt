/*
 * Renders one preset percentage option inside a row. The option carries a test id built from its
 * value, passes that value to the callback when clicked and formats its own label.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexPercentSelectorItem
import com.fenrolix.core.component.PrexPercentSelectorStyle
import com.fenrolix.core.ext.taid
import kotlin.math.abs

class TpSlPercentSelectorContent(private val onTpslPercentSelected: (Float) -> Unit) {
    @Composable
    operator fun invoke(
        contentScope: RowScope,
        percentage: Float,
        style: PrexPercentSelectorStyle,
    ) {
        contentScope.PrexPercentSelectorItem(
            modifier = Modifier.taid(TpSlAID.tpslOrderFormPercent(percentage)),
            false,
            number = percentage,
            onClick = {
                onTpslPercentSelected(percentage)
            },
            style = style,
        ) { roundedPercentage ->
            // Whole numbers from 1% up drop the fraction; smaller values keep it
            val prefixPercent = if (roundedPercentage > 0) "+" else ""
            // Examples: 5.0 gives "+5%", and -2.7 gives "-2%" because toInt truncates toward zero.
            // 0.5 gives "+0.5%", and 0 gives "0.0%" with no sign. Negative values get their minus
            // from the number itself.
            val num = if (abs(x = roundedPercentage) >= 1) {
                roundedPercentage.toInt().toString()
            } else {
                roundedPercentage.toString()
            }
            val suffixPercent = "%"

            "$prefixPercent$num$suffixPercent"
        }
    }
}

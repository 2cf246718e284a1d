/*
 * Draws one percentage option in a selector row, marks it selected when it equals the held
 * selected percent, and reports taps to the held callback.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.close.CloseAID
import com.fenrolix.core.component.PrexPercentSelectorItem
import com.fenrolix.core.component.PrexPercentSelectorStyle
import com.fenrolix.core.ext.taid

private class PartialClosePercentSelectorItem(
    private val selectedPercent: Float,
    private val onClickPercentItem: (Float) -> Unit
) {
    @Composable
    public operator fun RowScope.invoke(
        percent: Float,
        style: PrexPercentSelectorStyle
    ) {
        // Float equality is exact, so 25f matches a selectedPercent of 25f but not 25.0001f.
        val select = percent == this@PartialClosePercentSelectorItem.selectedPercent
        // The tag index and the label both truncate with toInt, so 33.7f gives index 33 and the
        // label "33%"; the onClick lambda forwards the value the item reports.
        PrexPercentSelectorItem(modifier = Modifier.taid(CloseAID.orderFormPercent(percent.toInt())), selected = select, number = percent, onClick = { _percent: Float ->
            onClickPercentItem.invoke(_percent)
        }, style = style, format = { labelPercent: Float ->
            StringBuilder().append(labelPercent.toInt()).append('%').toString()
        })
    }
}

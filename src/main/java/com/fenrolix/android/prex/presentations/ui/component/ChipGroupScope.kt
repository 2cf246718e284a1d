/*
 * Gives a flow-row chip group its content scope: ChipGroupScope forwards each FlowRowScope member
 * to the wrapped scope and adds PrexChip, so chips can use flow-row modifiers and share one look.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

class ChipGroupScope(
    scope: FlowRowScope
) : FlowRowScope by scope {

    @Composable
    fun PrexChip(
        modifier: Modifier = Modifier,
        text: String,
        selected: Boolean,
        colors: PrexChipColors = PrexChipColors.default(),
        onClick: () -> Unit = {},
    ) {
        // The selected flag picks both the background color and the text color from colors. The
        // background comes before the padding, so it fills the padded area. singleClickable comes
        // after the padding, so only the inner area takes taps.
        PrexText(
            text = text,
            modifier = modifier
                .background(
                    color = if (selected) colors.selectedBackgroundColor else colors.unselectedBackgroundColor,
                    shape = RoundedCornerShape(114.dp)
                )
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .singleClickable {
                    onClick()
                },
            color = if (selected) colors.selectedTextColor else colors.unselectedTextColor,
            style = PrexTheme.typeScale.textRegularL
        )
    }
}

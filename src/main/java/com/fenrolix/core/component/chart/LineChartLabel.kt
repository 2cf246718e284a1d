/*
 * Draws one legend number as small neutral text, using the value's toString form, pinned to the
 * bottom center of the enclosing Box.
 */
package com.fenrolix.core.component.chart

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * As a BoxScope extension, it can only be placed inside a Box.
 */
@Composable
internal fun BoxScope.LineChartLabel(
    number: PrexNumber
) {
    PrexText(
        modifier = Modifier.align(Alignment.BottomCenter),
        text = number.toString(),
        style = PrexTheme.typeScale.textRegularS,
        color = PrexTheme.color.neutral3
    )
}

/*
 * Draws the error form of the order result inside the caller's column: a title, the user-facing
 * message, then the muted debug message, with dividers between them.
 */
package com.fenrolix.android.prex.presentations.ui.order.result.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultRO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * The ColumnScope receiver means this can only be called inside a Column, where its children stack
 * in the order they are emitted.
 */
@Composable
internal fun ColumnScope.ErrorResultView(
    ro: OrderResultRO
) {
    Spacer(Modifier.height(16.dp))

    PrexText(
        text = stringResource(R.string.Common_r250401_Error),
        style = PrexTheme.typeScale.titleStrongM
    )

    OrderResultDivider()

    // maxLines of Int.MAX_VALUE lets long error messages wrap in full rather than being cut off.
    PrexText(
        text = ro.errorMsg,
        style = PrexTheme.typeScale.textRegularM,
        textAlign = TextAlign.Center,
        maxLines = Int.MAX_VALUE
    )

    OrderResultDivider()

    // wrapContentWidth centres the debug text horizontally whatever alignment the parent column
    // uses.
    PrexText(
        text = ro.debugErrorMsg,
        style = PrexTheme.typeScale.textXXS,
        color = PrexTheme.color.neutral4,
        modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        maxLines = Int.MAX_VALUE
    )
}

package com.fenrolix.android.prex.presentations.ui.bidSparks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexPercentSelectorItem
import com.fenrolix.core.component.PrexPercentSelectorStyle

/** One percent item of the selector row, labelled as a whole percent. */
internal fun BidSparksPercentSelectRowContent(
    selectedPercent: Float?,
    userAction: BidSparksUserAction
): @Composable RowScope.(Float, PrexPercentSelectorStyle) -> Unit = { percent, style ->
    PrexPercentSelectorItem(Modifier, (percent == selectedPercent), percent, { userAction.onClickPercent(it) }, style) { "${it.toInt()}%" }
}

/*
 * Holds banner sizing and timing inputs and derives pager dimensions from the item height and the
 * peek height.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.widget

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.time.Duration

data class BannerItemUiMetaValues(
    val itemHeight: Dp,
    val itemTopPeekHeight: Dp,
    val bannerFlipDelay: Duration,
    val animationDurationInMillis: Int,
    val cornerShape: Shape? = null,
) {
    val halfItemPeekHeight = itemTopPeekHeight * 0.5f
    val verticalPagerHeight = itemTopPeekHeight + itemHeight + halfItemPeekHeight
    /**
     * Negative whenever the peek is shorter than the item: a 40dp peek with a 100dp item gives
     * -60dp.
     */
    val pageSpacing = itemTopPeekHeight - itemHeight
    val pagerContentPadding = itemTopPeekHeight + halfItemPeekHeight

    fun calculateBottomSpace(height: Dp): Dp {
        // Clamped so that any height below halfItemPeekHeight gives 0dp.
        return maxOf(
            (height - halfItemPeekHeight),
            0.dp
        )
    }
}

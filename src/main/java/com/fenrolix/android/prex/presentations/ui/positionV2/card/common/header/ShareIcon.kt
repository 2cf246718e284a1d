/*
 * Builds the header share icon's render state from a position item and draws it as a 24dp tappable
 * icon. The extension function must build the render object first, which the composable then
 * consumes. The composable reads only its visibility, so showing and hiding the icon is animated.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.position.isPnlTopPercentileValid
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

fun PositionItemVO.positionCardShareIconRO(): PositionCardShareIconRO {
    // The icon is hidden only when pnl ranking is enabled and the position's top percentile is
    // valid. Disabling ranking always shows the icon.
    val isShareIconVisible = !configVO.pnlRankEnabled ||
        !positionVO.isPnlTopPercentileValid
    // The placeholder flag depends only on whether the config is empty, regardless of visibility.
    val showShareIconPlaceholder = configVO.isEmpty()
    return PositionCardShareIconRO(
        visible = isShareIconVisible,
        showPlaceholder = showShareIconPlaceholder,
    )
}

@Composable
fun PositionCardShareIcon(
    modifier: Modifier = Modifier,
    ro: PositionCardShareIconRO,
    onClick: () -> Unit,
) {
    // The default enter and exit transitions fade and resize, so the header's layout shifts as the
    // icon toggles.
    AnimatedVisibility(
        visible = ro.visible,
        modifier = modifier,
    ) {
        PrexIcon(
            modifier = Modifier
                .size(24.dp)
                .singleClickable(onClick),
            resId = R.drawable.ic_position_pnl_share_upload,
            tint = PrexTheme.fdsColor.contentDefaultLevel2,
        )
    }
}

@Preview
@Composable
private fun Preview() = PositionCardPreviewTheme {
    // The preview object is visible, so the icon renders, and its click does nothing.
    PositionCardShareIcon(ro = PositionCardShareIconRO.preview) { }
}

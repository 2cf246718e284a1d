/*
 * Draws the airdrop card's close button, which fades in and out with a visibility flag. It is a
 * full-size rounded box that reacts to taps through singleClickable and shows a centered localized
 * label. The label's test id is built from the card's list index, read from a composition local.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.positionV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * The caller's modifier goes on the inner Box, not on AnimatedVisibility, which always fills the
 * available width.
 */
@Composable
fun AirdropCardCloseButton(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    onClick: () -> Unit,
) {

    // This is the card position provided by the enclosing list. It is used only to build the
    // label's taid through Accessibility.openOpenClose.
    val index = LocalPositionCardItemIndex.current

    // When isVisible turns false, the box fades out and then leaves composition, so it no longer
    // receives taps.
    AnimatedVisibility(
        visible = isVisible,
        modifier = Modifier.fillMaxWidth(),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // fillMaxSize comes before singleClickable, so the tap area is the whole box the caller
        // sizes, not just the text. The rounded background is drawn over that same area.
        Box(
            modifier = modifier
                .fillMaxSize()
                .singleClickable(onClick)
                .background(PrexTheme.fdsColor.bgDefaultLevel3, RoundedCornerShape(5.dp)),
            contentAlignment = Alignment.Center
        ) {
            PrexText(
                modifier = Modifier.taid(Accessibility.openOpenClose(index)),
                text = stringResource(R.string.Assets_r250401_Close_your_free_airdrop),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongS,
            )
        }
    }
}

@Composable
private fun Preview() {
    PositionCardPreviewTheme {}
}

/*
 * Shows a rounded, neutral-filled card warning that deposits on one network are unavailable. The
 * card has a clock icon with a small exclamation badge, a red title that names the network, and a
 * grey description. NetworkErrorView places the private Content inside a Box that takes the
 * caller's modifier, while the card itself always fills the width. When showPlaceholder is true,
 * prexPlaceholder is applied to the whole card. Only network.networkName is read from the network
 * object.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.deposit.DepositCurrencyBlockchainInfoRO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme

@Composable
fun NetworkErrorView(
    modifier: Modifier = Modifier,
    network: DepositCurrencyBlockchainInfoRO,
    showPlaceholder: Boolean,
) {
    // The caller's modifier goes on this outer Box, not on the card, so outside sizing or padding
    // wraps around the full-width card.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Content(
            network = network,
            showPlaceholder = showPlaceholder,
        )
    }
}

@Composable
private fun Content(
    network: DepositCurrencyBlockchainInfoRO,
    showPlaceholder: Boolean,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.color.neutral5,
                shape = RoundedCornerShape(8.dp),
            )
            .prexPlaceholder(visible = showPlaceholder),
    ) {
        // The constraint references are created before any child uses them, because later children
        // link to earlier ones, for example the badge to the clock and the description to the
        // title.
        val timeIconRef = createRef()
        val ivExclamation = createRef()
        val titleRef = createRef()
        val tvDescription = createRef()

        PrexIcon(
            modifier = Modifier
                .constrainAs(timeIconRef) {
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top, 12.dp)
                }
                .size(24.dp),
            resId = R.drawable.ic_time_20,
        )

        PrexIcon(
            modifier = Modifier
                .constrainAs(ivExclamation) {
                    // This pins the badge to the clock's bottom-end corner with a 1.dp inset, so
                    // the 10.dp badge overlaps the 24.dp icon instead of sitting beside it.
                    end.linkTo(timeIconRef.end, 1.dp)
                    bottom.linkTo(timeIconRef.bottom, 1.dp)
                }
                .size(10.dp),
            resId = R.drawable.ic_exclamation_10,
        )

        PrexText(
            modifier = Modifier
                .constrainAs(titleRef) {
                    // The title starts 16 + 24 + 12 = 52.dp from the card's start and stops 16.dp
                    // before its end. fillToConstraints sets its width to that span, and with
                    // unlimited maxLines a long network name wraps rather than overflowing.
                    start.linkTo(timeIconRef.end, 12.dp)
                    top.linkTo(parent.top, 12.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                },
            text = stringResource(R.string.Deposit_r250401_Network_network_error, network.networkName),
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.color.productSellRed,
            textAlign = TextAlign.Start,
            maxLines = Int.MAX_VALUE,
        )

        PrexText(
            modifier = Modifier
                .constrainAs(tvDescription) {
                    // The description's bottom link to the parent sets the card's height: 12.dp,
                    // then the title, 2.dp, the description and 12.dp.
                    start.linkTo(titleRef.start)
                    top.linkTo(titleRef.bottom, 2.dp)
                    end.linkTo(parent.end, 16.dp)
                    bottom.linkTo(parent.bottom, 12.dp)
                    width = Dimension.fillToConstraints
                },
            text = stringResource(R.string.Deposit_r250401_Deposits_are_temporarily_unavailable_description),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
        )
    }
}

/*
 * Renders the screen shown after a withdrawal: either a success summary or an error widget, picked
 * from one state object. The public entry collects the view model's state with lifecycle
 * awareness. It passes each snapshot, plus the view model acting as the user-action interface, to
 * a private overload that branches on the success flag. On success the screen shows the sent
 * amount, a detail block (network, address, optional destination tag and memo, fee, total), an
 * optional notice and a Done button. On failure it hands both messages to ErrorWidget. Back and
 * Done both go to clickDone, while dismissing the error goes to clickDismiss.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.result

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.widget.failed.ErrorWidget

/**
 * Every new value emitted by the view model's state recomposes the page, and collection pauses
 * while the lifecycle is below STARTED, so the screen stops observing the view model's state while
 * it is in the background.
 */
@Composable
internal fun WithdrawalResultPage(model: WithdrawalResultViewModel) {
    WithdrawalResultPage(model.withdrawalResultUiState.collectAsStateWithLifecycle().value, model)
}

/**
 * Takes a plain state snapshot and an action interface instead of the view model, so the layout
 * depends only on these two values.
 */
@Composable
private fun WithdrawalResultPage(ro: WithdrawalResultRO, action: WithdrawalResultUserAction) {
    val scaffoldState = rememberScaffoldState()

    // Registered above both branches, so system back calls clickDone even when the failure widget
    // is showing, not clickDismiss.
    BackHandler { action.clickDone() }

    PrexScaffold(scaffoldState = scaffoldState) {
        // Only two outcomes exist here; there is no separate loading branch, so the state must
        // already carry a final result when this renders.
        if (ro.success) {
            WithdrawalSuccess(ro, action)
        } else {
            WithdrawalFailed(ro, action)
        }
    }
}

@Composable
private fun WithdrawalSuccess(ro: WithdrawalResultRO, action: WithdrawalResultUserAction) {
    // Full-height column so that the weighted spacer further down has leftover space to fill,
    // pinning the notice and button to the bottom.
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(108.dp))
            // The currency name doubles as the icon's accessibility description.
            SymbolImage(Modifier.size(40.dp), model = ro.icon, contentDescription = ro.currencyName)
            Spacer(Modifier.height(16.dp))
            PrexText(stringResource(R.string.Withdraw_r250401_You_sent), color = PrexTheme.color.primaryBlue, style = PrexTheme.typeScale.titleStrongS)
            // Amount and currency are joined with a single space, the same pattern ResultBox uses
            // for fee and total.
            PrexText("${ro.amount.toString(useComma = true)} ${ro.currencyName}", style = PrexTheme.typeScale.titleStrongS)
        }

        Spacer(Modifier.height(24.dp))

        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrexDivider()
            Spacer(Modifier.height(24.dp))
            // Fee and total are formatted here, so ResultBox deals only with ready-made strings.
            ResultBox(
                modifier = Modifier.wrapContentHeight(),
                network = ro.network,
                address = ro.address,
                tag = ro.tag,
                memo = ro.memo,
                fee = ro.fee.toString(useComma = true),
                total = ro.total.toString(useComma = true),
                currencyName = ro.currencyName
            )

            Spacer(Modifier.height(24.dp))
            PrexDivider()
            Spacer(Modifier.height(24.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                PrexText(
                    stringResource(R.string.Withdraw_r250401_Withdrawal_time_will_vary_depending_on_each_blockchain_network),
                    style = PrexTheme.typeScale.textRegularM,
                    maxLines = 2
                )
            }
        }

        // Inside a Column, a weight of 1 takes all remaining vertical space, which pushes
        // everything after it to the bottom edge.
        Spacer(Modifier.weight(1f))

        // An empty notice hides both the box and its trailing 16dp spacer, so the button keeps the
        // same 24dp bottom margin either way.
        if (ro.noticeMessage.isNotEmpty()) {
            Box(
                Modifier
                    .background(color = PrexTheme.fdsColor.bgDefaultLevel2, shape = RoundedCornerShape(8.dp))
                    .padding(12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                PrexText(
                    ro.noticeMessage,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularS,
                    maxLines = 2
                )
            }
            Spacer(Modifier.height(16.dp))
        }

        // Same callback as the back handler, so Done and system back always lead to the same
        // navigation.
        Button(
            onClick = { action.clickDone() },
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrexTheme.color.primaryBlue,
                disabledBackgroundColor = PrexTheme.color.neutral2
            ),
            content = { PrexText(stringResource(R.string.Deposit_r250401_Done), style = PrexTheme.typeScale.titleStrongM) }
        )

        Spacer(Modifier.height(24.dp))
    }
}

@Composable
private fun ResultBox(
    modifier: Modifier = Modifier,
    network: String,
    address: String,
    tag: String?,
    memo: String?,
    fee: String,
    total: String,
    currencyName: String
) {
    // Rows are label on the left and value on the right, separated by a weighted spacer; optional
    // rows are inserted between the address and the fee.
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PrexText(stringResource(R.string.Deposit_r250401_Network), color = PrexTheme.color.neutral3, style = PrexTheme.typeScale.textRegularS)
            Spacer(Modifier.weight(1f))
            PrexText(network, style = PrexTheme.typeScale.textRegularM)
        }
        Spacer(Modifier.height(8.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PrexText(stringResource(R.string.Deposit_r250401_To), color = PrexTheme.color.neutral3, style = PrexTheme.typeScale.textRegularS)
            // Row measures unweighted children first, so this fixed 112dp gap is subtracted before
            // the address gets its width. A long address therefore wraps within the narrower
            // space, up to two lines, instead of running into the label.
            Spacer(Modifier.width(112.dp))
            Spacer(Modifier.weight(1f))
            PrexText(address, style = PrexTheme.typeScale.textRegularM, maxLines = 2)
        }
        Spacer(Modifier.height(8.dp))
        // MEMO & DESTINATION TAG
        if (tag != null) {
            AdditionalTransactionIdentifierBox(stringResource(R.string.Withdraw_r250401_Destination_tag), tag)
            Spacer(Modifier.height(8.dp))
        }
        if (memo != null) {
            AdditionalTransactionIdentifierBox(stringResource(R.string.Deposit_r250401_Memo), memo)
            Spacer(Modifier.height(8.dp))
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PrexText(stringResource(R.string.Withdraw_r250401_Fee), color = PrexTheme.color.neutral3, style = PrexTheme.typeScale.textRegularS)
            Spacer(Modifier.weight(1f))
            PrexText("$fee $currencyName", style = PrexTheme.typeScale.textRegularM)
        }
        Spacer(Modifier.height(8.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PrexText(stringResource(R.string.Assets_r250401_Total), color = PrexTheme.color.neutral3, style = PrexTheme.typeScale.textRegularS)
            Spacer(Modifier.weight(1f))
            PrexText("$total $currencyName", style = PrexTheme.typeScale.textRegularM)
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Same label-spacer-value layout as the fixed rows above, without a line limit on the value.
 */
@Composable
private fun AdditionalTransactionIdentifierBox(key: String, value: String) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        PrexText(key, color = PrexTheme.color.neutral3, style = PrexTheme.typeScale.textRegularS)
        Spacer(Modifier.weight(1f))
        PrexText(value, style = PrexTheme.typeScale.textRegularM)
    }
}

@Composable
private fun WithdrawalFailed(ro: WithdrawalResultRO, action: WithdrawalResultUserAction) {
    // Null messages become empty strings because ErrorWidget takes non-null text here. A missing
    // debug message still renders the widget, just with an empty code.
    ErrorWidget(
        description = ro.errorMessage ?: "",
        errorCode = ro.errorDebugMessage ?: "",
        onDismiss = { action.clickDismiss() }
    )
}

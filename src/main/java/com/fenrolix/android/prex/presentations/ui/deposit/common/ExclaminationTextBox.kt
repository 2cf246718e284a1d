/*
 * Builds and draws a yellow deposit notice warning that a tag or memo is needed along with the
 * address. A DepositVO is mapped to ExclamationTextBoxRO, then ExclamationTextBox draws a single
 * text row whose wording description picks from that state and the network name in the blockchain
 * info.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.DepositVO
import com.fenrolix.android.prex.presentations.ui.deposit.DepositCurrencyBlockchainInfoRO
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Visible only when the address loaded and at least one of tag or memo is non-empty; for example,
 * a loaded address with an empty tag and the memo "123" gives visible true.
 */
fun DepositVO.exclamationTextBoxRO(): ExclamationTextBoxRO = ExclamationTextBoxRO(
    visible = !isFailedToLoadAddress && (tag.isNotEmpty() || memo.isNotEmpty()),
    currency = currencyVO.currency,
    destinationTag = tag,
    memo = memo
)

@Composable
fun ExclamationTextBox(
    modifier: Modifier = Modifier,
    state: ExclamationTextBoxRO,
    blockchainInfo: DepositCurrencyBlockchainInfoRO,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        PrexText(
            modifier = Modifier.padding(top = 4.dp),
            text = state.description(blockchainInfo),
            color = PrexTheme.color.secondaryYellow,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularS,
        )
    }
}

@Composable
private fun ExclamationTextBoxRO.description(blockchainInfo: DepositCurrencyBlockchainInfoRO): String {
    // Tag wins: when both tag and memo are set, only the tag notice is returned, and with neither
    // the text is empty.
    return when {
        // Both notice strings take the currency, then the network name, as format arguments.
        destinationTag.isNotEmpty() -> ResourceProvider.getString(
            R.string.Deposit_r250401_Tag_and_Address_required_notice_with_symbol_and_network,
            currency,
            blockchainInfo.networkName
        )

        memo.isNotEmpty() -> ResourceProvider.getString(
            R.string.Deposit_r250401_Memo_and_Address_required_notice_with_symbol_and_network,
            currency,
            blockchainInfo.networkName
        )

        else -> ""
    }
}

/*
 * Builds a deposit notice from a DepositVO and draws it with Compose. noticeRO copies the selected
 * blockchain's minimum confirmation count into a NoticeRO with the placeholder off. NoticeView
 * centers a full-width Content in a Box, and Content lays out a heading and two bulleted lines:
 * the first shows that count and the second a fixed timing text. Nothing is remembered between
 * compositions, so the view redraws from whatever NoticeRO it is given.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.DepositVO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Always sets showPlaceHolder to false, so a notice built from a real DepositVO draws its text,
 * while NoticeRO.empty is the form with the placeholder on.
 */
internal fun DepositVO.noticeRO(): NoticeRO = NoticeRO(
    minConfirmations = this.selectedBlockchain.blockchainInfoVO.minConfirmations, showPlaceHolder = false
)

@Composable
internal fun NoticeView(modifier:Modifier = Modifier, ro:NoticeRO){
    Box(modifier = modifier, contentAlignment = Alignment.Center){
        // The placeholder flag goes on the modifier of the whole Content, so the heading and both
        // bullets share one placeholder state rather than each line having its own.
        Content(Modifier
            .fillMaxWidth()
            .prexPlaceholder(ro.showPlaceHolder), ro)
    }
}

@Composable
private fun Content(modifier:Modifier = Modifier, ro:NoticeRO){
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        PrexText(
            text = stringResource(R.string.Deposit_r250401_Announcement),
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textStrongS,
        )
        Spacer(Modifier.height(4.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top){
            PrexText(
                text = "• ",
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS,
            )
            // The count is turned into text and passed as the format argument of the string
            // resource, so a minConfirmations of 12 fills the slot with "12"; the line is capped
            // at two lines.
            PrexText(
                text = stringResource(
                    R.string.Deposit_r250401_Deposit_announcement_confirmation_description, ro.minConfirmations.toString()),
                modifier = Modifier.taid("deposit_confirmation_value"),
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS,
                maxLines = 2
            )
        }
        // This 16 dp gap separates the two bullets, four times the 4 dp gap under the heading.
        Spacer(Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top){
            PrexText(
                text = "• ",
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS,
            )
            // Unlike the first bullet, this text takes no value from NoticeRO and may run to three
            // lines.
            PrexText(
                text = stringResource(R.string.Deposit_r250401_Deposit_announcement_time_description),
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS,
                maxLines = 3
            )
        }
    }
}

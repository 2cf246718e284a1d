/*
 * Shows a panel explaining how much can be withdrawn. It has a title, a formula description, then
 * three bulleted lines filled from the WithdrawalAmountRO passed in. The single composable reads
 * the one-time limit, the 24-hour limit, the fee amount and the currency from that object, and
 * formats each into a localized string resource. It keeps no state of its own and has no
 * callbacks, so everything shown comes from the resources and from ro.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun WithdrawalBalanceSheetView(ro: WithdrawalAmountRO) {
    PrexTheme {
        // The neutral5 surface sits behind the whole panel. The column inside fills the width and
        // grows with its content, but heightIn(min = 226.dp) keeps it at least that tall when the
        // text is short.
        Surface(
            color = PrexTheme.color.neutral5,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .heightIn(min = 226.dp)
                        .padding(horizontal = 16.dp)
                    ,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The 20.dp top gap and the 24.dp gaps between sections are larger than the
                    // 4.dp gaps between bullets, so the groups read as separate blocks.
                    Spacer(Modifier.height(20.dp))
                    PrexText(
                        text = stringResource(R.string.Withdraw_r250401_Funds_available_for_withdrawal),
                        color = PrexTheme.color.neutral1,
                        style = PrexTheme.typeScale.titleStrongS,
                    )
                    Spacer(Modifier.height(24.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Setting maxLines to Int.MAX_VALUE lets the formula description wrap over
                        // as many lines as its translation needs instead of being cut short.
                        PrexText(
                            text = stringResource(R.string.Withdraw_r250401_Fund_available_for_withdrawal_fomula_description),
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            color = PrexTheme.color.neutral2,
                            maxLines = Int.MAX_VALUE,
                            style = PrexTheme.typeScale.textRegularM,
                        )
                        Spacer(Modifier.height(24.dp))
                        // The one-time limit fills the resource's placeholder, and stringResource
                        // formats the arguments into the localized text.
                        val s1 = stringResource(
                            R.string.Withdraw_r250401_Single_withdrawal_limit_colon_amount_usdt,
                            ro.limitAmountOneTimeInQuoteCurrency
                        )
                        // The leading space and the U+2022 bullet are added in code, not in the
                        // resource. Each line therefore renders as " • " plus the formatted text,
                        // and start padding of 4.dp indents it a little further. The two bullets
                        // below repeat this pattern.
                        PrexText(
                            text = " \u2022 $s1",
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            color = PrexTheme.color.neutral2,
                            style = PrexTheme.typeScale.textRegularM,
                        )
                        Spacer(Modifier.height(4.dp))

                        val s2 = stringResource(
                            R.string.Withdraw_r250401_h24_hour_withdrawal_limit_colon_amount_usdt,
                            ro.limitAmount24hInQuoteCurrency
                        )
                        PrexText(
                            text = " \u2022 $s2",
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            color = PrexTheme.color.neutral2,
                            style = PrexTheme.typeScale.textRegularM,
                        )
                        Spacer(Modifier.height(4.dp))
                        // The fee line takes two arguments, fee amount first and currency second.
                        // They must stay in the order the resource's placeholders expect.
                        val s3 = stringResource(
                            R.string.Withdraw_r250401_Network_fee_colon_amount_symbol,
                            ro.feeAmount,
                            ro.currency
                        )
                        // No spacer follows this last bullet, so the only room below it comes from
                        // the outer column's minimum height.
                        PrexText(
                            text = " \u2022 $s3",
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            color = PrexTheme.color.neutral2,
                            style = PrexTheme.typeScale.textRegularM,
                        )
                    }
                }
            }
        )
    }
}

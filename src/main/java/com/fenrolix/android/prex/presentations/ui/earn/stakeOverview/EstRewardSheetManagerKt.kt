/*
 * Supplies the two fixed explanation bodies shown in the estimated-reward sheet: one for the
 * crypto APR figure and one for the Spark daily reward estimate. Each stacks theme-styled PrexText
 * paragraphs in a full-width, top-start Column, with spacers between them. The JvmName annotation
 * fixes the Java-facing class name for these top-level functions.
 */
@file:JvmName("EstRewardSheetManagerKt")

package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * This one is public, unlike the Spark body, and EstRewardSheetManager shows it for
 * LaunchPoolStakeType.CryptoCurrency.
 */
@Composable
fun EstAPRDescBody() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A maxLines of Int.MAX_VALUE lets every paragraph wrap fully instead of being cut short.
        PrexText(
            text = "Estimated APR is based on assets currently staked in the Launchpool and is refreshed daily at 00:00 UTC.",
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
        // A 20.dp gap separates paragraphs, while the 8.dp gap below keeps the formula close to
        // its label.
        Spacer(Modifier.height(20.dp))
        PrexText(
            text = "Annual Percentage Rate (APR):",
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The 8.dp start padding indents the formula under its label. The formula gives APR as the
        // daily rewards pool times the user's multiplied stake, divided by the multiplied stake of
        // all eligible users.
        PrexText(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
            text = "Daily Rewards Pool *(User tokens staked with multipliers applied) / (Sum of tokens staked with multipliers applied of Eligible Users)",
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(Modifier.height(20.dp))
        PrexText(
            text = "Changes to the total number of tokens staked may impact the Estimated APR.",
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}

@Composable
internal fun EstDailyRewardDescBody() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            text = "This shows the estimated maximum potential daily reward when you participate with the maximum cap size.",
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(Modifier.height(20.dp))
        PrexText(
            text = "Larger amount of total Sparks invested in the Launchpool may reduce this estimate.",
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(Modifier.height(20.dp))
        // This closing note gives 00:00 UTC as the data cutoff, the same daily time the APR body
        // names.
        PrexText(
            text = "Calculations use the latest historical data from 00:00 UTC, so actual rewards may vary.",
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}

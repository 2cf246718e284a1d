/*
 * Holds five fixed item bodies for a lazy list, each a parameterless composable lambda with a
 * LazyItemScope receiver, so each can be created once and reused as item content. Two bodies stack
 * a header over a full-width divider, two are a lone divider, and the last is blank vertical
 * space.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.component.selection.FundingRateSelectionHeader
import com.fenrolix.trade.presentation.component.selection.VolumeSelectionHeader

/**
 * Shared composable list items used by the symbol list tab.
 */
object ComposableSingletonsSymbolListTab {

    /**
     * Stacks the volume selection header above a divider in a top-aligned, start-aligned column,
     * so header and rule render as one item.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VolumeSelectionHeader(Modifier.fillMaxWidth())
            // Uses the theme's level-1 default border colour, shared by all four dividers here.
            PrexDivider(
                Modifier.fillMaxWidth(),
                PrexTheme.fdsColor.borderDefaultLevel1
            )
        }
    }

    /**
     * Same layout as lambda1 but with the funding-rate header.
     */
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FundingRateSelectionHeader(Modifier.fillMaxWidth())
            PrexDivider(
                Modifier.fillMaxWidth(),
                PrexTheme.fdsColor.borderDefaultLevel1
            )
        }
    }

    /**
     * lambda3 and lambda4 have identical bodies.
     */
    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        PrexDivider(
            Modifier.fillMaxWidth(),
            PrexTheme.fdsColor.borderDefaultLevel1
        )
    }

    internal val lambda4: @Composable LazyItemScope.() -> Unit = {
        PrexDivider(
            Modifier.fillMaxWidth(),
            PrexTheme.fdsColor.borderDefaultLevel1
        )
    }

    /**
     * A fixed 120 dp blank item with no visible content.
     */
    internal val lambda5: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(120.dp))
    }
}

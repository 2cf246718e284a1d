/*
 * Each composable lambda is stored once as a val, so the same instance is reused wherever it is
 * passed. The first two draw the most-traded and high-funding-fee info sheets with no arguments,
 * and the third inserts a 40 dp vertical gap.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.trade.presentation.component.carousel.HighFundingFeeSheet
import com.fenrolix.trade.presentation.component.carousel.MostTradedInfoSheet

// Composable lambdas shared by the explore tab.
object ExploreTabComposableSingletons {
    internal val lambda1: @Composable () -> Unit = {
        MostTradedInfoSheet()
    }

    internal val lambda2: @Composable () -> Unit = {
        HighFundingFeeSheet()
    }

    /**
     * The LazyItemScope receiver means this lambda can only run as item content inside a lazy
     * list.
     */
    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(
                height = 40.dp
            )
        )
    }
}

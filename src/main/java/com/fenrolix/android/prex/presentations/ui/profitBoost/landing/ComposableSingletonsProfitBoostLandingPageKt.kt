/*
 * Holds three fixed list-item bodies for the profit boost landing page. Each one draws a static
 * section followed by a 16.dp spacer. They take no parameters and are stored as vals in an object,
 * so each lambda is built once and the same instance is handed to every LazyColumn item call.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.landing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostExplainImage
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostLandingOrderFormHeader
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostProfitAndLossPolicySection

/**
 * Has no state of its own; the object only holds its three lambdas.
 */
internal object ComposableSingletonsProfitBoostLandingPageKt {
    /**
     * Explainer image plus a 16.dp gap below it, used as a LazyItemScope item body.
     */
    val explainImageItem: @Composable LazyItemScope.() -> Unit = {
        ProfitBoostExplainImage()
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Profit-and-loss policy section plus a 16.dp gap.
     */
    val profitAndLossPolicyItem: @Composable LazyItemScope.() -> Unit = {
        ProfitBoostProfitAndLossPolicySection()
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Order form header plus a 16.dp gap.
     */
    val orderFormHeaderItem: @Composable LazyItemScope.() -> Unit = {
        ProfitBoostLandingOrderFormHeader()
        Spacer(Modifier.height(16.dp))
    }
}

/*
 * Renders the profit boost purchase screen in Compose from one state object supplied by the view
 * model. ProfitBoostBuyPage collects that state, exposes the view model's userAction to
 * descendants through LocalProfitBoostBuyUserAction, and hosts the content in a scaffold whose app
 * bar calls navigateUp. ProfitBoostContent stacks a scrollable list of sections above the
 * continue-to-pay button. Every section and the button receive the same showPlaceHolder flag, so
 * they all switch between placeholder and real content together.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.buy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostAppBar
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostContinueToPayButton
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostEffectDescription
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostExplainImage
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostHeader
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostNoticeForUser
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostProfitAndLossPolicySection
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.theme.PrexTheme

@Composable
fun ProfitBoostBuyPage(
    model: ProfitBoostBuyViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and each new ro value recomposes the
    // whole content tree.
    val ro by model.ro.collectAsStateWithLifecycle()

    // Descendants read user actions from this composition local rather than receiving callbacks as
    // parameters, so any composable that reads LocalProfitBoostBuyUserAction must sit inside this
    // block.
    CompositionLocalProvider(
        LocalProfitBoostBuyUserAction provides model.userAction,
    ) {
        PrexScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(PrexTheme.fdsColor.bgDefaultLevel0),
            topBar = {
                ProfitBoostAppBar(
                    navigateUp = { model.navigateUp() }
                )
            },
        ) { paddingValues ->
            ProfitBoostContent(ro)
        }
    }
}

@Composable
private fun ProfitBoostContent(
    ro: ProfitBoostBuyRO,
) {
    // The top padding is zero because the first list item is already a 24 dp spacer. The 24 dp
    // bottom padding keeps the button clear of the screen edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight(1f) modifier gives the list only the height left after the button is
        // measured. The list then scrolls within that space while the button stays at the bottom.
        // Without it, the list could take the full height and push the button off screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                item {
                    Spacer(modifier = Modifier.height(24.dp))
                }

                item {
                    ProfitBoostHeader(
                        modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
                        duration = ro.duration
                    )
                }

                item {
                    Spacer(modifier = Modifier.height(24.dp))
                }

                item {
                    ProfitBoostExplainImage(Modifier.prexPlaceholder(ro.showPlaceHolder))
                }

                item {
                    Spacer(modifier = Modifier.height(24.dp))
                }

                item {
                    ProfitBoostProfitAndLossPolicySection(Modifier.prexPlaceholder(ro.showPlaceHolder))
                }

                item {
                    Spacer(modifier = Modifier.height(24.dp))
                }

                item {
                    // These values are passed by position, so their order must match the parameter
                    // order of ProfitBoostEffectDescription.
                    ProfitBoostEffectDescription(
                        Modifier.prexPlaceholder(ro.showPlaceHolder),
                        ro.duration,
                        ro.remainingBoost,
                        ro.totalBoost,
                    )
                }

                item {
                    Spacer(modifier = Modifier.height(24.dp))
                }

                item {
                    ProfitBoostNoticeForUser(
                        Modifier.prexPlaceholder(ro.showPlaceHolder),
                        ro.duration
                    )
                }
            }
        )

        // The button receives the whole ro object rather than selected fields, so it can read any
        // value from the current state.
        ProfitBoostContinueToPayButton(
            Modifier.prexPlaceholder(ro.showPlaceHolder),
            ro = ro
        )
    }
}

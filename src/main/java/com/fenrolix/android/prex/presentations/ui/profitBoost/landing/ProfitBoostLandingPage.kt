/*
 * Renders the profit boost landing screen from the view model's observed state. The page collects
 * `ro`, sends a page-view analytics event, and provides `model.userAction` through
 * `LocalProfitBoostLandingUserAction` so nested rows can reach it without it being passed as a
 * parameter. The scaffold shows an app bar whose back action calls `navigateUp`. The body is a
 * lazy column of explanatory sections driven by `ro.duration`, followed by one clickable row per
 * entry in `ro.availableSymbols`.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.landing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.composeutils.sideEffect.OneShotLaunchedEffect
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostAppBar
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostComponentAID
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostEffectDescription
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostExplainImage
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostHeader
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostNoticeForUser
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostOrderFormLandingItem
import com.fenrolix.android.prex.presentations.ui.profitBoost.ui.ProfitBoostProfitAndLossPolicySection
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.ext.taid
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalAnalyticsHelper

@Composable
fun ProfitBoostLandingPage(model: ProfitBoostLandingViewModel = hiltViewModel()) {
    // Each new value emitted by `model.ro` recomposes the page, and collection pauses while the
    // lifecycle is below STARTED.
    val ro by model.ro.collectAsStateWithLifecycle()
    val analyticsHelper = LocalAnalyticsHelper.current

    // The event's Symbol parameter is read from the navigation argument stored in the view model's
    // saved state handle, not from `ro`.
    OneShotLaunchedEffect {
        analyticsHelper.sendEvent(
            AnalyticsEvent.ProfitBoostPageView,
            mapOf(
                AnalyticsEventParam.Symbol to model.savedStateHandle.get(NavigationParamKey.Symbol.key),
            )
        )
    }

    // Providing the local here, around the scaffold, makes it visible to
    // `ProfitBoostLandingContent`, which reads it at its first line.
    CompositionLocalProvider(
        LocalProfitBoostLandingUserAction provides model.userAction,
        content = {
            PrexScaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(PrexTheme.fdsColor.bgDefaultLevel0),
                topBar = {
                    ProfitBoostAppBar(navigateUp = { model.navigateUp() })
                },
                content = { paddingValues ->
                    // The content is only shown once the placeholder state is over
                    if (!ro.showPlaceHolder) {
                        ProfitBoostLandingContent(ro = ro)
                    }
                }
            )
        }
    )
}

@Composable
private fun ProfitBoostLandingContent(ro: ProfitBoostLandingRO) {
    val userAction = LocalProfitBoostLandingUserAction.current
    // The 80dp bottom padding leaves blank space below the last market row when the list is
    // scrolled to its end. The start and end insets are 16dp.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 80.dp
        )
    ) {
        // Each section's trailing spacer sits inside the same item, so the gap scrolls with its
        // section. The gaps are 12, 12, 16, 16 and then 32dp.
        item {
            ProfitBoostHeader(duration = ro.duration)
            Spacer(Modifier.height(12.dp))
        }
        item {
            ProfitBoostExplainImage()
            Spacer(Modifier.height(12.dp))
        }
        item {
            ProfitBoostProfitAndLossPolicySection()
            Spacer(Modifier.height(16.dp))
        }
        item {
            ProfitBoostEffectDescription(duration = ro.duration)
            Spacer(Modifier.height(16.dp))
        }
        item {
            ProfitBoostNoticeForUser(duration = ro.duration)
            Spacer(Modifier.height(32.dp))
        }
        // The 12dp spacer at the top of this item adds to the 32dp left by the notice section,
        // giving a 44dp gap above the "Available Markets" heading.
        item {
            Spacer(Modifier.height(12.dp))
            Text(
                text = "Available Markets",
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.fdsColor.textDefaultPrimary
            )
            Spacer(Modifier.height(16.dp))
        }

        // Keying by `item.symbol` ties each row's state to its symbol rather than its position.
        // Lazy list keys must be unique, so every symbol in `availableSymbols` has to differ.
        itemsIndexed(
            items = ro.availableSymbols,
            key = { index, item -> item.symbol },
        ) { index, item ->
            val orderFormItemModifier = Modifier
                .fillMaxWidth()
                .taid(ProfitBoostComponentAID.openCurrency(index + 1))
            // The row's test id is 1-based, so the row at index 0 is tagged `openCurrency(1)`.
            // Clicks go straight to `userAction.onSymbolClick`.
            ProfitBoostOrderFormLandingItem(
                modifier = orderFormItemModifier,
                icon = item.icon,
                symbol = item.symbol,
                displayName = item.displayName,
                displayShortName = item.displayShortName,
                onClick = userAction::onSymbolClick
            )
            // Only indices 0 to 3 get a 20dp gap after them. With six symbols, the fifth and sixth
            // rows have no spacer after them.
            if (index < 4) Spacer(Modifier.height(20.dp))
        }
    }
}

/*
 * Builds the order form destination: it reads the back stack entry's arguments into typed values
 * with defaults, gets an OrderViewModel through Hilt, and shows OrderFormPage. Two saveable states
 * remember the symbol and timestamp last passed to viewModel.launch. As a result, launch runs once
 * per new symbol or newer timestamp rather than on every recomposition or recreation. A SideEffect
 * reuses the remembered symbol to switch the positions tab once that initialization has happened.
 */
package com.fenrolix.android.prex.navigation

import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.order.OrderFormStartType
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.order.attribution.toOrderAttributionType
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.order.OrderViewModel
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormPage
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.order.domain.open.ChangeYourPositionsIndexAction

/**
 * Navigation destination content for the order form screen.
 */
internal object AppNavigationOrderFormEntry {
    /**
     * Every missing argument falls back to a default: empty strings, false flags, timestamp 0,
     * OrderFormStartType.DEFAULT and OrderAttributionType.NONE. This lets a bare navigation still
     * compose; only startTriggerTimestamp stays nullable. Note that orderType holds the value read
     * under the Symbol key.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val arguments = backStackEntry.arguments
        val orderType = arguments?.getString(NavigationParamKey.Symbol.key) ?: ""
        val isGoToPositionTab = arguments?.getBoolean(NavigationParamKey.IsGoToPositionTab.key) ?: false
        val isGoToHoldingsTab = arguments?.getBoolean(NavigationParamKey.IsGoToHoldingsTab.key) ?: false
        val eventLocation = arguments?.getString(NavigationParamKey.AnalyticsEventLocation.key) ?: ""
        val orderFormStartType = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the class-checked getSerializable overload is used; an absent key
                // yields null and therefore DEFAULT.
                arguments?.getSerializable(
                    NavigationParamKey.OrderFormStartType.key,
                    OrderFormStartType::class.java,
                )
            } else {
                // Older releases only have the untyped getSerializable, so the result is cast; the
                // nullable cast keeps a missing key at null.
                arguments?.getSerializable(NavigationParamKey.OrderFormStartType.key) as OrderFormStartType?
            }
            ) ?: OrderFormStartType.DEFAULT
        val startTriggerTimestamp = arguments?.getString(NavigationParamKey.StartTriggerTimestamp.key)
        val timestamp = arguments?.getLong(NavigationParamKey.Timestamp.key) ?: 0L

        val orderAttributionType = arguments
            ?.getString(NavigationParamKey.OrderAttributionType.key)
            ?.toOrderAttributionType()
            ?: OrderAttributionType.NONE

        val viewModel = hiltViewModel<OrderViewModel>()
        val bottomSheetState = rememberSaveable {
            // Holds the symbol most recently passed to launch; it starts empty, and
            // rememberSaveable keeps it across recreation so launch is not repeated for the same
            // symbol.
            mutableStateOf("")
        }

        LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
        SideEffect {
            // SideEffect runs after every successful recomposition, so this fires on each one once
            // the LaunchedEffect below has stored the current symbol, not before the first launch.
            if (isGoToHoldingsTab && orderType == bottomSheetState.value) {
                // Without this check an empty symbol would match the initial empty state and
                // dispatch the tab change with nothing launched.
                if (orderType.isNotEmpty()) {
                    viewModel.dispatch(ChangeYourPositionsIndexAction(PositionsTab.PURCHASED))
                }
            }
        }
        val timestampState = rememberSaveable {
            // Seeded with the incoming timestamp, so on first entry only the symbol comparison can
            // trigger launch.
            mutableLongStateOf(timestamp)
        }
        LaunchedEffect(orderType, orderFormStartType, timestamp) {
            // Initialize once per symbol, and again whenever a newer navigation timestamp arrives.
            if (orderType.isNotEmpty() &&
                (orderType != bottomSheetState.value || timestamp != timestampState.longValue)
            ) {
                // Example: a first entry with symbol "A" and timestamp 5 finds state "" and
                // launches. A recreation with the same values is skipped. Navigating again with
                // "A" and timestamp 9 restarts the effect and launches again, because 9 differs
                // from the stored 5.
                viewModel.launch(
                    orderType,
                    isGoToPositionTab,
                    isGoToHoldingsTab,
                    eventLocation,
                    orderFormStartType,
                    startTriggerTimestamp,
                    orderAttributionType,
                )
                // Stored only after launch, so later recompositions, the SideEffect check and
                // effect restarts compare against what was actually initialized.
                bottomSheetState.value = orderType
                timestampState.longValue = timestamp
            }
        }

        OrderFormPage(viewModel)
    }
}

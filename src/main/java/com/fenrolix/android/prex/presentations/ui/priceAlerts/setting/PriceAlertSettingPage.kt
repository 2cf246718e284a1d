/*
 * Shows the price-alert settings screen. It reads the view model's `ro` state and redraws on each
 * new value. An app bar has back and close buttons, with a centred title taken from the alert
 * type. The body shows the settings content, with a confirm button pinned to the bottom edge.
 * Every user action is sent to `viewModel.userAction`.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.setting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.presentation.priceAlert.AlertType
import com.fenrolix.order.presentation.priceAlert.setting.ConfirmButton
import com.fenrolix.order.presentation.priceAlert.setting.SettingContent

@Composable
fun PriceAlertSettingPage(
    viewModel: PriceAlertSettingViewModel
) {
    // Collection runs only while the lifecycle is at least STARTED. Each new `ro` value recomposes
    // the whole page, including the title and the button's enabled state.
    val ro by viewModel.ro.collectAsStateWithLifecycle()

    PrexScaffold(
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(
                    onClick = viewModel.userAction::navigateUp
                ),
                title = {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The title comes from `ro.option` through the `appBarTitle` extension
                        // below, so changing the alert type in state changes the heading.
                        PrexText(
                            text = ro.option.appBarTitle,
                            color = PrexTheme.color.neutral1,
                            style = PrexTheme.typeScale.titleStrongXS
                        )
                    }
                },
                actions = {
                    IconButton(
                        onClick = viewModel.userAction::close
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) { _ ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // The enclosing Box uses `imePadding`, so the content and the bottom-aligned button
            // move up above the soft keyboard. SettingContent gets the full `ro` and the action
            // handler to report edits.
            SettingContent(
                ro = ro,
                action = viewModel.userAction,
            )
            // Declared after SettingContent in the same Box, so it draws on top of that content,
            // 16dp in from the bottom edge.
            ConfirmButton(
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .padding(16.dp),
                onClick = viewModel.userAction::onClickConfirmButton,
                enabled = ro.confirmButtonEnabled
            )
        }
    }
}

/**
 * As a `when` expression this must cover every AlertType value, so a new value needs a branch here
 * before the code compiles.
 */
private val AlertType.appBarTitle: String
    get() = when (this) {
        AlertType.PriceMovement -> "Alert by price movement"
        AlertType.PriceChange -> "Alert by 24h % change"
        // None maps to an empty string, so the centred title area stays blank.
        AlertType.None -> ""
    }

/*
 * Renders the KYC screen. KycPage gets a Hilt-provided KycPageViewModel and collects its ro state,
 * then hands that state and the view model's userAction to Content. Content lays out a scrolling
 * column: an optional banner, an optional header, one status row per entry, a help button and an
 * info block. While ro.showPlaceHolder is true, each block is drawn under a placeholder. Taps flow
 * back through KycPageUserAction methods, except the back arrow, which calls navigateUp on the
 * view model.
 */
package com.fenrolix.android.prex.presentations.ui.auth.kyc

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.auth.presentation.kyc.Header
import com.fenrolix.auth.presentation.kyc.Info
import com.fenrolix.auth.presentation.kyc.KycPageRO
import com.fenrolix.auth.presentation.kyc.KycPageUserAction
import com.fenrolix.auth.presentation.kyc.item.Banner
import com.fenrolix.auth.presentation.kyc.item.KycStatusItem
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun KycPage() {
    val viewModel = hiltViewModel<KycPageViewModel>()
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)

    // Because the value is read through a delegated property, any new ro emitted by the view model
    // recomposes this screen. Collection pauses while the lifecycle is below started.
    val ro: KycPageRO by viewModel.ro.collectAsStateWithLifecycle()

    // This effect restarts when currentKYCLevel or showPlaceHolder changes, so launched is
    // reported once loading ends and again for each distinct level seen after
    // loading.
    LaunchedEffect(ro.currentKYCLevel, ro.showPlaceHolder) {
        // Skip while the placeholder is still shown
        if (ro.showPlaceHolder) return@LaunchedEffect

        // The level passed in is the one read when this effect started. A later level change
        // cancels this run and starts a new one with the new value.
        viewModel.userAction.launched(ro.currentKYCLevel)
    }

    PrexScaffold(
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(
                    onClick = { viewModel.navigateUp() },
                ),
                title = { Text(text = stringResource(com.fenrolix.android.prex.R.string.authentication_kYC)) },
            )
        },
    ) { paddingValues: PaddingValues ->
        Content(
            ro = ro,
            action = viewModel.userAction,
        )
    }
}

@Composable
private fun Content(
    ro: KycPageRO,
    action: KycPageUserAction,
) {
    // The whole column scrolls as one unit. Rows come from a plain forEach, so every status item
    // is composed at once, not lazily.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner and its 24dp gap are shown or hidden together, so a hidden banner leaves no
        // empty space above the header.
        if (ro.bannerRO.visible) {
            Banner(
                modifier = Modifier
                    .background(PrexTheme.color.neutral5)
                    .fillMaxWidth()
                    .padding(16.dp)
                    .prexPlaceholder(ro.showPlaceHolder),
                ro = ro.bannerRO,
                onClick = action::onClickBannerButton,
            )
            Spacer(modifier = Modifier.height(24.dp))
        }

        // The header follows the same rule as the banner, keyed on its own isVisible flag.
        if (ro.headerRO.isVisible) {
            Header(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .prexPlaceholder(ro.showPlaceHolder),
                ro = ro.headerRO,
            )

            Spacer(modifier = Modifier.height(24.dp))
        }

        // An empty items list leaves only the help button and the info block under any banner and
        // header. Each onAction lambda captures its own row, so tapping the second row sends that
        // row's level to onClickVerify.
        ro.items.forEach {
            KycStatusItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .prexPlaceholder(ro.showPlaceHolder),
                item = it,
                onAction = { action.onClickVerify(it.level) },
            )

            Spacer(modifier = Modifier.height(24.dp))
        }

        // Only this handler is wrapped in singleClickable; the banner, verify and info callbacks
        // are passed straight through. The button has a transparent container with a 1dp neutral3
        // outline.
        Button(
            onClick = singleClickable(action::onClickHelpButton),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .prexPlaceholder(ro.showPlaceHolder),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
            ),
            border = BorderStroke(1.dp, PrexTheme.color.neutral3),
            contentPadding = PaddingValues(
                horizontal = 20.dp,
                vertical = 12.dp
            )
        ) {
            Text(text = stringResource(id = com.fenrolix.android.prex.R.string.authentication_getHelp))
        }

        Spacer(modifier = Modifier.height(30.dp))

        // Info receives no ro. Only the placeholder flag and the restricted-country callback reach
        // it.
        Info(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .prexPlaceholder(ro.showPlaceHolder),
            onClick = action::onClickRestrictedCountry,
        )
        
        // This last gap leaves 30dp below the info block when the column is scrolled to its end.
        Spacer(modifier = Modifier.height(30.dp))
    }
}

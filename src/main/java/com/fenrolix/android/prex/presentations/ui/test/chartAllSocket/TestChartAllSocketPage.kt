/*
 * Shows a test screen that plays live data from a view model. The page collects the view model's
 * state object, starts the view model's work when the page enters composition and stops it when
 * the page leaves. Each new state goes to a body that draws a web chart above six labelled lists
 * of text lines.
 */
package com.fenrolix.android.prex.presentations.ui.test.chartAllSocket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.presentations.ui.component.webview.PrexWebView
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.bottomNavigationPadding
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun TestChartAllSocketPage(
    viewModel : TestChartAllSocketViewModel,
) {
    // Collection follows the host lifecycle, so updates are gathered only while the screen is at
    // least started; each recomposition reads the latest value.
    val testChartAllSocketRO by viewModel.testChartAllSocketRO.collectAsStateWithLifecycle()
    // A constant key runs the effect once per entry into composition, so recomposition does not
    // restart it; a page that leaves and returns calls stop, then start again.
    DisposableEffect(true) {
        viewModel.start()
        onDispose {
            viewModel.stop()
        }
    }

    PrexScaffold(modifier = Modifier.fillMaxSize().background(PrexTheme.color.neutral6).bottomNavigationPadding(),
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back{
                    // The back arrow hands navigation to the view model rather than handling it
                    // here.
                    viewModel.navigateUp()
                }
            ) {
                PrexText("TestChartAllSocket Page")
            }
        },
    ){ paddingValues ->
        TestChartAllSocketBody(testChartAllSocketRO = testChartAllSocketRO)
    }

}

@Composable
private fun TestChartAllSocketBody(
    testChartAllSocketRO: TestChartAllSocketRO
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The chart has a fixed 240 dp height, leaving the rest of the screen to the lists below;
        // its url is read from each new state.
        PrexWebView(
            modifier = Modifier.fillMaxWidth().height(240.dp),
            url = testChartAllSocketRO.chartUrl
        )

        // Each section is a header item followed by one row per string, so an empty list still
        // shows its header with no rows beneath it. Rows have no keys and are identified by
        // position.
        LazyColumn() {
            item { PrexText("channel pSwapList") }
            items(testChartAllSocketRO.pSwapList) {
                PrexText(text = it, color = PrexTheme.color.neutral2, style = PrexTheme.typeScale.textRegularS)
            }

            item { PrexText("channel positionList") }
            items(testChartAllSocketRO.positionList) {
                PrexText(text = it, color = PrexTheme.color.neutral2, style = PrexTheme.typeScale.textRegularS)
            }

            item { PrexText("channel pendingList") }
            items(testChartAllSocketRO.pendingList) {
                PrexText(text = it, color = PrexTheme.color.neutral2, style = PrexTheme.typeScale.textRegularS)
            }

            item { PrexText("channel walletList") }
            items(testChartAllSocketRO.walletList) {
                PrexText(text = it, color = PrexTheme.color.neutral2, style = PrexTheme.typeScale.textRegularS)
            }

            item { PrexText("channel currencyList") }
            items(testChartAllSocketRO.currencyList) {
                PrexText(text = it, color = PrexTheme.color.neutral2, style = PrexTheme.typeScale.textRegularS)
            }

            item { PrexText("channel symbolList") }
            items(testChartAllSocketRO.symbolList) {
                PrexText(text = it, color = PrexTheme.color.neutral2, style = PrexTheme.typeScale.textRegularS)
            }
        }
    }
}

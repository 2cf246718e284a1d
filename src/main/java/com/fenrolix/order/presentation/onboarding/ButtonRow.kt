/*
 * Renders the bottom button row of an onboarding pager and ties each button to an analytics report
 * and a page change. ButtonRow reads the PagerState to pick its buttons: Back shows on every page
 * but the first, and the last page shows Start now in place of Next. Back and Next first report
 * the click with the current and target page indexes, then launch an animated scroll on a
 * composition-scoped coroutine. Start now closes the hosting sheet and then reports.
 * onboardingButtonRowUserAction builds the action object that sends these reports as one event
 * type, told apart by button text.
 */
package com.fenrolix.order.presentation.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.presentation.form.BaseOrderUserAction
import com.fenrolix.order.presentation.onboarding.v1.onboardingSheetTitle

import kotlinx.coroutines.launch

@Composable
fun ButtonRow(
    modifier: Modifier = Modifier,
    state: PagerState,
    action: OnboardingButtonRowUserAction
) {
    val controller = LocalSheetController.current
    // animateScrollToPage suspends, so clicks need a scope; this one is tied to the composition,
    // so a running scroll is cancelled if the row leaves it.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // With a single page, isFirst and isLast are both true, so only Start now appears.
        if(!state.isFirst()){
            Back(
                modifier = Modifier.weight(1f),
                onClick = remember(action, coroutineScope, state) {{
                    // Reporting happens before the scroll starts, so currentPage is still the page
                    // being left; on page 2 this reports (2, 1).
                    action.onBackClick(state.currentPage, state.getPrevIndex())
                    coroutineScope.launch { back(state) }
                }}
            )
        }
        // With pageCount 4, only page 3 satisfies this and gets Start now instead of Next.
        if(state.isLast()){
            StartNow(
                modifier = Modifier.weight(1f),
                onClick = remember(controller, action, state) {{
                    // The sheet is closed before the click is reported, and no page change is
                    // made.
                    controller.closeSheet()
                    action.onStartNowClick(state.currentPage)
                }}
            )
        } else {
            Next(
                modifier = Modifier.weight(1f),
                onClick = remember(action, coroutineScope, state) {{
                    // On page 0 of 3 this reports (0, 1), then scrolls to 1.
                    action.onNextClick(state.currentPage, state.getNextIndex())
                    coroutineScope.launch { next(state) }
                }}
            )
        }
    }
}

@Composable
private fun StartNow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Button(
        onClick = singleClickable(onClick),
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = PrexTheme.fdsColor.bgAccentPrimary,
        ),
        contentPadding = PaddingValues(vertical = 12.dp, horizontal = 0.dp),
    ) {
        Text(
            text = "Start now",
        )
    }
}

@Composable
private fun Next(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Button(
        onClick = singleClickable(onClick),
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = PrexTheme.fdsColor.bgAccentPrimary,
        ),
        contentPadding = PaddingValues(vertical = 12.dp, horizontal = 0.dp),
    ) {
        Text(
            text = "Next",
        )
    }
}

@Composable
private fun Back(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Back differs from the other two buttons only by its transparent container and label.
    Button(
        onClick = singleClickable(onClick),
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(vertical = 12.dp, horizontal = 0.dp),
    ) {
        Text(
            text = "Back",
        )
    }
}

private fun PagerState.isFirst() : Boolean {
    return this.currentPage == 0
}

private fun PagerState.isLast() : Boolean {
    return this.currentPage == this.pageCount - 1
}

private fun PagerState.getNextIndex() : Int {
    // Clamped to the last index; with pageCount 3 and currentPage 2, min(3, 2) gives 2.
    return minOf(this.currentPage + 1, this.pageCount - 1)
}

private fun PagerState.getPrevIndex() : Int {
    // Clamped at 0, so page 0 yields 0 rather than -1.
    return maxOf(this.currentPage - 1, 0)
}

private suspend fun next(
    state: PagerState
){
    // The target is recomputed from the state when the coroutine runs, after the click was
    // reported.
    state.animateScrollToPage(state.getNextIndex())
}

private suspend fun back(
    state: PagerState
){
    state.animateScrollToPage(state.getPrevIndex())
}

@Composable
fun onboardingButtonRowUserAction(
    userAction: BaseOrderUserAction
): OnboardingButtonRowUserAction {
    // Keyed on userAction so the same object survives recomposition, which keeps ButtonRow's
    // remembered click lambdas from being rebuilt each time.
    return remember(userAction) {
        object : OnboardingButtonRowUserAction {
            override fun onNextClick(currentPage: Int, nextPage: Int) {
                // The title is looked up from the zero-based index, while the page number is sent
                // one-based: currentPage 0 is reported as page 1.
                val title = currentPage.onboardingSheetTitle()
                userAction.analyticsHelper.sendEvent(
                    AnalyticsEvent.TradingOnboardingButtonClick,
                    mapOf(
                        AnalyticsEventParam.Title to title,
                        AnalyticsEventParam.OnboardingPageNum to (currentPage + 1),
                        AnalyticsEventParam.ButtonText to "Next"
                    )
                )
            }

            /**
             * Same event type as the other two handlers; only the ButtonText value separates the
             * three buttons in the report.
             */
            override fun onStartNowClick(currentPage: Int) {
                val title = currentPage.onboardingSheetTitle()
                userAction.analyticsHelper.sendEvent(
                    AnalyticsEvent.TradingOnboardingButtonClick,
                    mapOf(
                        AnalyticsEventParam.Title to title,
                        AnalyticsEventParam.OnboardingPageNum to (currentPage + 1),
                        AnalyticsEventParam.ButtonText to "Start now"
                    )
                )
            }

            override fun onBackClick(currentPage: Int, prevPage: Int) {
                val title = currentPage.onboardingSheetTitle()
                userAction.analyticsHelper.sendEvent(
                    AnalyticsEvent.TradingOnboardingButtonClick,
                    mapOf(
                        AnalyticsEventParam.Title to title,
                        AnalyticsEventParam.OnboardingPageNum to (currentPage + 1),
                        AnalyticsEventParam.ButtonText to "Back"
                    )
                )
            }
        }
    }
}

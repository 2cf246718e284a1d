/*
 * Shows the outcome of closing a position. The public composable collects the view model's result
 * state and passes it, with the view model's action handler, to a private stateless overload. The
 * body picks a page from the submit status and puts a Share/Done button row below it. Both buttons
 * go through onShareOrDone: it may first open a share-to-feed nudge sheet, then calls the button's
 * action with the user's choice, or with false when no nudge is due.
 */
package com.fenrolix.android.prex.presentations.ui.close.result

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.prex.presentations.ui.close.CloseViewModel
import com.fenrolix.android.prex.presentations.ui.close.result.component.DoneButton
import com.fenrolix.android.prex.presentations.ui.close.result.component.ShareButton
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.AlertBottomSheet
import com.fenrolix.android.prex.presentations.ui.trade.common.SubmitStatus
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController

@Composable
fun CloseResultPage(
    model: CloseViewModel
) {
    // Collects the state flow with lifecycle awareness, so by default collection pauses while the
    // screen is below STARTED, and each new value recomposes the page.
    val state by model.closeResultRO.collectAsStateWithLifecycle()
    CloseResultPage(
        ro = state,
        action = model.closeResultUserAction,
    )
}

@Composable
private fun CloseResultPage(ro: CloseResultRO, action: CloseResultUserAction) {
    val scaffoldState = rememberScaffoldState()
    // Remembered on action, so the same lambda instance is reused until the action handler
    // changes.
    val onBack = remember(action) { { action.done(false) } }
    // With enabled set to false, this handler does not intercept system back presses.
    BackHandler(enabled = false, onBack = onBack)
    PrexScaffold(
        scaffoldState = scaffoldState,
    ) {
        OrderResultBody(ro = ro, action = action)
    }
}

@Composable
private fun OrderResultBody(ro: CloseResultRO, action: CloseResultUserAction) {
    val controller = LocalSheetController.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                vertical = 0.dp,
                horizontal = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1f lets the box take all height left over by the button row and the bottom
        // spacer, which keeps the buttons at the bottom.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // For Submitted and Failed the page fills the box. For Executed the page is inset 60dp
            // from the top and only fills the width.
            when (ro.submitStatus) {
                SubmitStatus.Submitted -> {
                    CloseSubmittedPage(
                        closeResultRO = ro,
                        modifier = Modifier.fillMaxSize()
                    )
                }

                SubmitStatus.Executed -> {
                    // Keyed on action so the toggle callback passed to CloseExecutedPage keeps its
                    // identity across recompositions.
                    val onShareChanged = remember(action) { { it: Boolean -> action.onShareToPositionFeedChanged(it) } }
                    CloseExecutedPage(
                        closeResultRO = ro,
                        modifier = Modifier
                            .padding(
                                top = 60.dp,
                            )
                            .fillMaxWidth(),
                        onCheckedChange = onShareChanged
                    )
                }

                SubmitStatus.Failed -> {
                    // Both texts are read with safe calls, so a null error passes null title and
                    // description.
                    CloseErrorPage(
                        title = ro.error?.msg,
                        description = ro.error?.debugMsg,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }

        // Shows the share-to-feed nudge first when enabled, then runs the given action with the user's choice
        val onShareOrDone = remember(ro, controller, action) { { f: (Boolean) -> Unit ->
            if (ro.showShareToPositionFeedNudge && ro.enableShareToPositionFeed) {
                // On showed, the view model is told the nudge appeared. The sheet's buttons report
                // this again after the user chooses.
                controller.openSheet(
                    sheet = CommonBottomSheet,
                    onShowed = {
                        action.onShareToPositionFeedNudgeShowed()
                    },
                ) {
                    val onShare = remember(controller, f, action) {
                        {
                            // The sheet closes before f runs, so whatever f does happens with the
                            // sheet already dismissed.
                            controller.closeSheet()
                            f(true)
                            action.onShareToPositionFeedNudgeShowed()
                        }
                    }
                    val onCancel = remember(controller, f, action) {
                        {
                            controller.closeSheet()
                            f(false)
                            action.onShareToPositionFeedNudgeShowed()
                        }
                    }
                    AlertBottomSheet(
                        title = "Share this trade in the feed?",
                        message = "Share your trade in the feed and engage with fellow trader.",
                        confirmButtonText = "Share now",
                        onClickConfirm = onShare,
                        onClickCancel = onCancel,
                    )
                }
            } else {
                // No nudge is due, so the choice defaults to false. For example, tapping Done with
                // enableShareToPositionFeed false calls action.done(false) straight away.
                f(false)
            }
        } }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The share button appears only for an executed close. For the other statuses, only
            // the spacer and the Done button remain in the row.
            if (ro.submitStatus == SubmitStatus.Executed) {
                // A confirmed nudge calls action.share(true). A cancelled or skipped nudge calls
                // action.share(false).
                val onShareRewarded = remember(onShareOrDone, action) { { onShareOrDone { action.share(it) } } }
                ShareButton(
                    modifier = Modifier
                        .weight(1f)
                        .taid("tab_share_get_rewarded"),
                    onClick = onShareRewarded,
                )

            }
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            val onDone = remember(onShareOrDone, action) {
                {
                    onShareOrDone { action.done(it) }
                }
            }
            // Done is disabled only while the status is Submitted, so it can be tapped after
            // Executed or Failed. A failed close still goes through the nudge check, because that
            // check reads only the two share flags.
            DoneButton(
                modifier = Modifier
                    .weight(1f)
                    .taid("tab_done"),
                enabled = ro.submitStatus != SubmitStatus.Submitted,
                text = ro.buttonText,
                onClick = onDone,
            )
        }
        // Leaves 24dp below the button row at the bottom of the column.
        Spacer(
            modifier = Modifier.height(24.dp)
        )
    }
}

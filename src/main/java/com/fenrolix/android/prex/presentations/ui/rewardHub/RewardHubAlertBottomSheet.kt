/*
 * Shows a reward hub alert in a shared bottom sheet whenever the given RewardHubRO has its alert
 * flag set, and closes the sheet when the flag is cleared. Everything happens inside one effect
 * keyed on that flag. The sheet content uses the ro values captured when the flag last changed, so
 * later changes to the URL or text alone do not rebuild an open sheet. Closing by dismissal and
 * closing by the button report back through different callbacks.
 */
package com.fenrolix.android.prex.presentations.ui.rewardHub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
fun RewardHubAlertBottomSheet(
    ro: RewardHubRO,
    onGoToRewardHubButtonClick: () -> Unit,
    onRewardHubBottomSheetClose: () -> Unit,
) {
    // The controller is read during composition because composition locals cannot be read from
    // inside the effect coroutine.
    val controller = LocalSheetController.current
    // The effect restarts only when the flag flips, so recompositions that keep the same value
    // never open a second sheet.
    LaunchedEffect(ro.isAlertShowing) {
        //bottom sheet
        if (ro.isAlertShowing) {
            // On dismissal the caller is told first, so it can clear the flag, and then the sheet
            // is closed.
            controller.openSheet(
                CommonBottomSheet,
                onDismiss = {
                    onRewardHubBottomSheetClose()
                    controller.closeSheet()
                },
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(PrexTheme.color.neutral5),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A blank URL goes straight to the bundled icon, and a failed remote SVG
                        // load falls back to the same icon.
                        if (ro.bottomSheetBackgroundImageUrl.isNotEmpty()) {
                            PrexAsyncSvgImage(
                                model = ro.bottomSheetBackgroundImageUrl,
                                errorContent = {
                                    PrexIcon(painter = painterResource(R.drawable.ic_png_reward_hub))
                                },
                            )
                        } else {
                            PrexIcon(painter = painterResource(R.drawable.ic_png_reward_hub))
                        }
                        // This button closes the sheet and then calls only the click callback;
                        // onRewardHubBottomSheetClose is not called on this path.
                        Button(
                            onClick = { controller.closeSheet(); onGoToRewardHubButtonClick() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 16.dp,
                                ),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = PrexTheme.color.primaryBlue,
                                contentColor = PrexTheme.color.white,
                            ),
                            contentPadding = PaddingValues(0.dp),
                        ) {
                            // The button's content padding is zero, so this padding alone sets the
                            // button's inner spacing around the label.
                            PrexText(
                                text = ro.rewardHubBottomSheetButtonText,
                                style = PrexTheme.typeScale.textStrongM,
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(horizontal = 24.dp, vertical = 16.dp),
                                color = PrexTheme.color.white,
                            )
                        }
                        // Leaves room below the button at the bottom of the sheet.
                        Spacer(Modifier.height(32.dp))
                    }
                }
            )
        } else {
            // This branch also runs on first composition when the flag starts false, closing
            // whatever sheet the controller holds.
            controller.closeSheet()
        }
    }
}

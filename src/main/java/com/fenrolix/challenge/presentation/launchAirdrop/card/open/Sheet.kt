/*
 * Renders a bottom sheet that asks the user to turn on notifications. It shows a close icon, an
 * illustration, a title, a reward description built from maxRewardAmount, and an action button.
 * The sheet controller comes from the composition local LocalSheetController, and the close icon
 * calls its closeSheet(). The button only invokes the caller's onSetNotificationsSingleClick, so
 * closing the sheet after that tap is left to the caller.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.open

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
fun NotificationOnSheet(
    maxRewardAmount: String,
    onSetNotificationsSingleClick: () -> Unit,
) {
    // Read from the composition. The close lambda below is remembered with this controller as its
    // key, so it is rebuilt only when a different controller is provided.
    val sheetController = LocalSheetController.current
    CommonBottomSheetView(
        modifier = Modifier.fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp),
        horizontal = Alignment.CenterHorizontally
    ) {
        // Aligned to End while the sheet content is centered horizontally, so only the close icon
        // sits at the trailing edge.
        PrexIcon(
            modifier = Modifier
                .align(Alignment.End)
                .singleClickable(remember(sheetController) { { sheetController.closeSheet() } }),
            resId = R.drawable.ic_close_white,
        )
        PrexIcon(
            painter = painterResource(R.drawable.img_png_notification_turn_on_request),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Title("We’ll remind you to check in daily")
        Spacer(modifier = Modifier.height(4.dp))
        // Keyed on maxRewardAmount, so the text is rebuilt only when the amount changes. For
        // example, "500" gives "...a chance to win up to 500 USDT.🚀".
        val description = remember(maxRewardAmount) {
            "Claiming your Launch Airdrop coins daily could get you a chance to win up to $maxRewardAmount USDT.🚀"
        }
        Message(
            text = description,
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularM,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The click lambda is remembered per callback instance, and the button receives the result
        // of calling singleClickable() on that lambda.
        Button(
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = PrexTheme.color.primaryBlue
            ),
            onClick = remember(onSetNotificationsSingleClick) {
                { onSetNotificationsSingleClick() }
            }.singleClickable(),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
            content = {
                PrexText(
                    text = "Awesome",
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textStrongM
                )
            },
        )
    }
}

/*
 * Shows a bottom sheet that asks the user to confirm removing one passkey and does no deletion
 * itself. The close icon and Cancel only dismiss the sheet through the sheet controller, while
 * Remove hands the given passKeyId to onClickDelete and then dismisses. The caller's passkey count
 * only chooses which warning text appears in the body.
 */
package com.fenrolix.android.prex.presentations.ui.passkey

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexDoubleButtonScope
import com.fenrolix.core.component.PrexDoubleButtonV2
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Must be composed where LocalSheetController provides a controller, since every dismiss path goes
 * through it; passKeyId is passed back unchanged and is not checked here.
 */
@Composable
fun PassKeyManageDeleteBottomSheet(
    passKeyId: String,
    passKeyItemCount: Int,
    onClickDelete: (passKeyId: String) -> Unit,
) {
    // One controller instance is read here and captured by the close icon, Cancel and Remove, so
    // all three dismiss the same sheet.
    val sheetController = LocalSheetController.current

    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = PrexTheme.color.neutral5),
    ) {
        PrexIcon(
            modifier = Modifier
                .align(Alignment.End)
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp
                )
                .singleClickable {
                    // Closing from the icon never calls onClickDelete, so it has the same effect
                    // as Cancel.
                    sheetController.closeSheet()
                },
            resId = R.drawable.ic_close_white
        )

        PrexText(
            modifier = Modifier.padding(
                horizontal = 16.dp
            ),
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            text = "Are you sure you want to remove your passkey?"
        )
        Spacer(Modifier.height(24.dp))
        // Removing the only passkey shows the withdrawal hold warning instead of the recommendation
        PrexText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral2,
            text = if (passKeyItemCount == 1) "Withdrawal will be on hold for 24 hours after updating authentication methods" else "Passkeys provide strong protection for your account and assets. We recommend that you continue using Passkeys."
        )
        Spacer(Modifier.height(32.dp))

        PrexDoubleButtonV2(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontal = Arrangement.spacedBy(16.dp / 2),
        ) {
            Left(
                colors = PrexDoubleButtonScope.Default.leftColor(
                    backgroundColor = PrexTheme.fdsColor.bgDefaultLevel0,
                    borderColor = PrexTheme.color.neutral3,
                ),
                onClick = {
                    sheetController.closeSheet()
                },
            ) {
                PrexText("Cancel")
            }

            // Remove is the only path that reports the deletion to the caller.
            Right(
                modifier = Modifier.taid("tab_close_all_no2"),
                colors = PrexDoubleButtonScope.Default.rightColor(
                    backgroundColor = PrexTheme.color.primaryBlue,
                    borderColor = PrexTheme.color.primaryBlue,
                ),
                onClick = {
                    onClickDelete(passKeyId)
                    sheetController.closeSheet()
                },
            ) {
                PrexText("Remove")
            }
        }
        // Bottom margin that balances the 16 dp top padding on the close icon.
        Spacer(Modifier.height(16.dp))
    }
}

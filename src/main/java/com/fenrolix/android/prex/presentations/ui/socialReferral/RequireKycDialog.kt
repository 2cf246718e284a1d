/*
 * Shows a modal alert telling the user that identity verification (KYC) must be completed before
 * Social Referral can be used, with a "Verify now" action and a "Cancel" action. The dialog holds
 * no state of its own. The caller decides when it appears and handles each outcome through one of
 * three separate callbacks.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Tapping outside the dialog or pressing back calls onDismissRequest, not
 * onDismissButtonSingleClick, so a caller that wants both paths to close the dialog must handle
 * both.
 */
@Composable
fun RequireKycDialog(
    onDismissRequest: () -> Unit,
    onConfirmButtonSingleClick: () -> Unit,
    onDismissButtonSingleClick: () -> Unit,
) {
    // Both actions are styled PrexText made clickable through singleClickable, not button
    // components. Each action calls only its own callback, so neither action closes the dialog
    // unless the caller does so.
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            PrexText(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .singleClickable { onConfirmButtonSingleClick() },
                text = "Verify now",
                style = PrexTheme.typeScale.m3labelLarge,
                color = PrexTheme.color.m3Primary
            )
        },
        dismissButton = {
            PrexText(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .singleClickable { onDismissButtonSingleClick() },
                text = "Cancel",
                style = PrexTheme.typeScale.m3labelLarge,
                color = PrexTheme.color.m3Primary
            )
        },
        title = {
            PrexText(
                text = "Identity verification (KYC) required",
                style = PrexTheme.typeScale.m3headlineSmall,
                color = PrexTheme.color.m3sysDarkOnSurface
            )
        },
        text = {
            PrexText(
                text = "To use Social Referral, please complete identity verification (KYC).",
                style = PrexTheme.typeScale.m3bodyMedium,
                color = PrexTheme.color.m3sysDarkOnSurface
            )
        },
        containerColor = PrexTheme.color.m3surfaceDark,
    )
}

/*
 * Shows a Material 3 alert dialog telling the user that identity verification is needed before
 * trading crypto, with "Verify now" and "Cancel" text actions. It holds no state; the caller
 * decides when it appears and must stop composing it to close it.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Three separate callbacks: onDismissRequest fires on a back press or a tap outside, while each
 * text action reports its own tap. Tapping Cancel therefore does not call onDismissRequest, so the
 * caller handles both ways of closing.
 */
@Composable
fun RequireKycDialog(
    onDismissRequest: () -> Unit,
    onConfirmButtonSingleClick: () -> Unit,
    onDismissButtonSingleClick: () -> Unit
) {
    // Each action applies padding before singleClickable, so only the text area inside the 12 by
    // 10 dp padding responds to taps.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            PrexText(
                text = "Verify now",
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .singleClickable(
                        onClick = onConfirmButtonSingleClick
                    ),
                style = PrexTheme.typeScale.m3labelLarge,
                color = PrexTheme.color.m3Primary
            )
        },
        dismissButton = {
            PrexText(
                text = "Cancel",
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .singleClickable(
                        onClick = onDismissButtonSingleClick
                    ),
                style = PrexTheme.typeScale.m3labelLarge,
                color = PrexTheme.color.m3Primary
            )
        },
        title = {
            PrexText(
                text = "Only verified users can trade crypto.",
                style = PrexTheme.typeScale.titleStrongM
            )
        },
        text = {
            PrexText(
                text = "KYC Verification means identity verification, and is required to comply with relevant laws and regulations regarding crypto asset trading.",
                style = PrexTheme.typeScale.m3bodyMedium
            )
        },
        containerColor = PrexTheme.color.m3surfaceDark
    )
}

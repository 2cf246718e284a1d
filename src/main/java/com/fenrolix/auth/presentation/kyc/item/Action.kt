/*
 * Renders the trailing element of a KYC level row from its status: a Verify button for
 * NOT_STARTED, IN_PROGRESS and RESUBMIT, a coloured text label for IN_REVIEW, COMPLETED and
 * REJECTED, and nothing for NONE. The when covers each of these statuses and every branch yields
 * Unit, so it can serve as the function body. The caller's enabled flag and onClick only reach the
 * button branch, and the label branches ignore both.
 */
package com.fenrolix.auth.presentation.kyc.item

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun Action(
    status: KYCLevelStatus,
    enabled: Boolean,
    onClick: () -> Unit
) = when (status) {
    // NONE emits no UI at all, so the slot stays empty.
    KYCLevelStatus.NONE -> Unit
    KYCLevelStatus.NOT_STARTED,
    KYCLevelStatus.IN_PROGRESS,
    KYCLevelStatus.RESUBMIT -> {
        // Passing enabled as false both blocks onClick and switches the container to neutral3.
        Button(
            onClick = onClick,
            modifier = Modifier.sizeIn(minWidth = 80.dp, minHeight = 32.dp),
            enabled = enabled,
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = PrexTheme.color.white, // Color Override
                disabledContainerColor = PrexTheme.color.neutral3 // Color Override
            )
        ) {
            // The label colour follows enabled, so the text dims along with the container.
            PrexText(
                text = stringResource(R.string.Kyc_r250311_Verify),
                style = PrexTheme.typeScale.textStrongS,
                color = if (enabled) PrexTheme.color.black else PrexTheme.color.neutral2 // Color Override
            )
        }
    }

    // The status labels are plain text with no click handling.
    KYCLevelStatus.IN_REVIEW -> {
        PrexText(
            text = stringResource(R.string.Kyc_r250311_Submitted),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral2
        )
    }

    KYCLevelStatus.COMPLETED -> {
        PrexText(
            text = stringResource(R.string.Kyc_r250311_Verified),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.primaryBlue
        )
    }

    KYCLevelStatus.REJECTED -> {
        PrexText(
            text = stringResource(R.string.Kyc_r250311_Rejected),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.productSellRed
        )
    }
}

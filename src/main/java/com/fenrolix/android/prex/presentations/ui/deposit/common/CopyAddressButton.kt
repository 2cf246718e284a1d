/*
 * Draws a rounded button whose colours and click depend on the current CopyableBoxRO. Both flags
 * are derived only when ro is an Address, and each is remembered with ro as its key, so it is
 * recomputed only when a different ro arrives. A failed address load greys the background and the
 * label, and a click reaches the DepositUserAction only when a valid address exists.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.asset.deposit.DepositUserAction
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun CopyAddressButton(
    modifier: Modifier = Modifier,
    ro: CopyableBoxRO,
    action: DepositUserAction,
) {
    val hasValidAddress = remember(ro) {
        // The safe cast makes any non-Address variant count as having no valid address.
        val address = ro as? CopyableBoxRO.Address
        address?.hasValidAddress ?: false
    }
    val isFailedToLoadAddress = remember(ro) {
        ro is CopyableBoxRO.Address && ro.isFailedToLoadAddress
    }
    val buttonShape = RoundedCornerShape(4.dp)
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = if (isFailedToLoadAddress) {
            PrexTheme.color.neutral4
        } else {
            PrexTheme.color.primaryBlue
        },
    )

    // The button is never disabled; a missing or failed address only changes colours and turns the
    // click into a no-op.
    Button(
        modifier = modifier,
        shape = buttonShape,
        colors = buttonColors,
        onClick = {
            // Copying is only possible once a valid address is loaded
            if (hasValidAddress) {
                // This button only ever reports true.
                action.onAddressCopied(true)
            }
        },
        content = {
            PrexText(
                text = stringResource(R.string.Deposit_r250401_Copy_address),
                color = if (isFailedToLoadAddress) PrexTheme.color.neutral3 else PrexTheme.color.white,
                style = PrexTheme.typeScale.textStrongM,
            )
        },
    )
}

/*
 * Supplies the label and icon for an add-address button, drawn through the button scope's
 * IconContent slot.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.IconContent

@Composable
internal fun ButtonScope.AddAddressIconContent(){
    // Text and icon both resolve from the core presentation resource class.
    IconContent(
        text = stringResource(R.string.Withdraw_r250401_Add_address),
        icon = R.drawable.fds_size16_present_crypto_allocation_fill1_wght400_grad0_opsz24,
    )
}

/*
 * Renders a 20dp tappable icon that hands control to userAction.onClickQRScan and receives a
 * String back through a callback. The callback writes that String into the shared addressText
 * state and marks the form as changed, so the scan result reaches the address field and the
 * changed flag together.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

private class AddressBookEditAddressTabIcon(
    private val userAction: AddressBookEditUserAction,
    private val addressText: MutableState<String>,
    private val isChangedForm: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        PrexIcon(
            modifier = Modifier
                .taid("select_asset_address_tab_tag")
                .size(20.dp)
                .singleClickable(
                    onClick = remember(userAction, addressText, isChangedForm) {
                        {
                            // The remember keys are userAction, addressText and isChangedForm, so
                            // the click lambda is rebuilt only when one of them changes and it
                            // always writes into the current state holders.
                            userAction
                                .onClickQRScan {
                                    addressText.value = it
                                    // This is set after the address is written, so any scan result
                                    // counts as an edit, even one equal to the old text.
                                    isChangedForm.value = true
                                }
                        }
                    }
                ),
            resId = R.drawable.ic_scan_outline,
            tint = PrexTheme.fdsColor.contentDefaultLevel4,
        )
    }
}

/*
 * Draws a 20dp QR-scan icon whose click hands a callback to the user action, and that callback
 * writes the scanned text into caller-owned state. The address text and edited flag are shared
 * MutableState, so writes recompose whatever reads them.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

internal class QrScanAddressIcon(
    private val userAction: WithdrawalFormUserAction,
    private val addressText: MutableState<String>,
    private val isChanged: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        PrexIcon(
            modifier = Modifier
                .size(20.dp)
                .taid("select_asset_address_tab_tag")
                .singleClickable {
                    // A scanned QR code fills the address field and marks the form as edited
                    userAction.onClickQRScan {
                        // The scanned value replaces the whole field rather than being appended.
                        addressText.value = it
                        // Set after the text, so the address is already in place when the edited
                        // flag turns true.
                        isChanged.value = true
                    }
                },
            resId = R.drawable.ic_ad_qr_scan,
            tint = PrexTheme.fdsColor.contentDefaultLevel4,
        )
    }
}

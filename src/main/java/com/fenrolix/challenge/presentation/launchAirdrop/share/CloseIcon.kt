/*
 * Shows the close drawable through PrexIcon, leaving every other PrexIcon parameter at its
 * default.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.share

import androidx.compose.runtime.Composable

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon

@Suppress("KotlinConstantConditions")
@Composable
fun CloseIcon() {
    PrexIcon(
        resId = R.drawable.ic_btc_close_24,
    )
}

/*
 * Shows one tier chip in a box padded 16 dp horizontally and aligned top-start: the VIP chip when
 * isVip is true, otherwise the basic chip.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.BasicChipWithLogo
import com.fenrolix.core.component.VIPChipWithLogo
import com.fenrolix.core.ext.taid

@Composable
internal fun AccountUserTierBadge(
    isVip: Boolean,
) {
    // Padding and the taid tag sit on the box, so they stay the same for either chip.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .taid("account_nick_value_02"),
        contentAlignment = Alignment.TopStart
    ) {
        when {
            isVip -> {
                VIPChipWithLogo()
            }

            else -> {
                BasicChipWithLogo()
            }
        }
    }
}

/*
 * Extends a caller's modifier with a single-click handler that opens the address selection sheet.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.ext.singleClickable

internal class WithdrawalFormContentsAddressClickable(
    private val openSelectAddressBottomSheet: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Appends to the given modifier instead of replacing it.
        return modifier.singleClickable {
            openSelectAddressBottomSheet.invoke()
        }
    }
}

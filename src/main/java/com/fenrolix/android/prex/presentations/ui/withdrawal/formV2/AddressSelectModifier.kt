/*
 * Turns a caller's modifier into a clickable one that runs the address-selection callback given at
 * construction.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenrolix.core.ext.singleClickable

internal class AddressSelectModifier(
    private val openSelectAddressBottomSheet: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Extends the passed modifier instead of starting a new one, so the caller's own modifiers
        // stay in place.
        return modifier.singleClickable {
            openSelectAddressBottomSheet()
        }
    }
}

/*
 * Contract for one autofill-enabled field: the node it drives, bounds tracking, and focus-driven,
 * cancelled and manual autofill requests.
 */
package com.fenrolix.core.component.autofill

import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode

interface AutoFillHandler {
    val autoFill: Autofill?
    val autoFillNode: AutofillNode
    fun request()
    fun requestManual()
    fun cancel()
    fun Modifier.fillBounds(): Modifier
    fun requestVerifyManual()
}

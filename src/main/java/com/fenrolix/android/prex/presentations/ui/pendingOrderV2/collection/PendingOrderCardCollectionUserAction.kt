/*
 * Gives the user actions for the list at a given position; as a composable, it is called during
 * composition.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection

import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.PendingOrderCardListUserAction

interface PendingOrderCardCollectionUserAction {
    @Composable
    fun listUserAction(index: Int): PendingOrderCardListUserAction
}

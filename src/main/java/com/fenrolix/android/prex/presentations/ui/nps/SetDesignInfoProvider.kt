/*
 * A semantics block that exposes a ConstraintLayout Measurer as a node's design info provider.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SetDesignInfoProvider(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Every run of the block attaches the same measurer instance.
        receiver.designInfoProvider = measurer
    }
}

/*
 * Implements that scope by forwarding every LazyListScope member to the wrapped delegate through
 * Kotlin delegation.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

import androidx.compose.foundation.lazy.LazyListScope

internal class PositionCardActionRowScopeImpl(
    delegate: LazyListScope,
) : PositionCardActionRowScope, LazyListScope by delegate

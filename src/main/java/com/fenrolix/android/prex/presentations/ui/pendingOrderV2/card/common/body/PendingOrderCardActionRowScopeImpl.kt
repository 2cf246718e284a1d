/*
 * Adapts a LazyListScope to the action row's scope by delegating every LazyListScope member to it.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body

import androidx.compose.foundation.lazy.LazyListScope

internal class PendingOrderCardActionRowScopeImpl(
    delegate: LazyListScope,
) : PendingOrderCardActionRowScope, LazyListScope by delegate

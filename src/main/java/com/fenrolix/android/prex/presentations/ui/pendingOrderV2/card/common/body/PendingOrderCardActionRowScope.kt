/*
 * Receiver type for the action row's content, a plain LazyListScope.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body

import androidx.compose.foundation.lazy.LazyListScope

interface PendingOrderCardActionRowScope : LazyListScope

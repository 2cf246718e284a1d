/*
 * Declares a LazyListScope subtype with no members of its own, so that receivers can be typed
 * separately.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

import androidx.compose.foundation.lazy.LazyListScope

interface PositionCardActionRowScope: LazyListScope

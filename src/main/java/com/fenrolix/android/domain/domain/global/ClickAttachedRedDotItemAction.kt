/*
 * Internal global action carrying the RedDotVO of the clicked attached item.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.redDot.RedDotVO

internal data class ClickAttachedRedDotItemAction(val redDotVO: RedDotVO): GlobalAction()

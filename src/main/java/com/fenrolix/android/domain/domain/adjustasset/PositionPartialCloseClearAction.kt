/*
 * Partial-close action with no data; as an object, every dispatch is the same instance.
 */
package com.fenrolix.android.domain.domain.adjustasset

internal object PositionPartialCloseClearAction: PositionPartialCloseAction()

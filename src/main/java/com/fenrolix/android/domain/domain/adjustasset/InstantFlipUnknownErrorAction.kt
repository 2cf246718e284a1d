/*
 * Action for a flip failure held as any Throwable, with its request id.
 */
package com.fenrolix.android.domain.domain.adjustasset

internal data class InstantFlipUnknownErrorAction(val error: Throwable, val requestId: String) : InstantFlipAction()

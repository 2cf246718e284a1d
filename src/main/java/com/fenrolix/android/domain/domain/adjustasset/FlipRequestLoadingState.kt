/*
 * Singleton state with no data, marking an instant flip request in progress.
 */
package com.fenrolix.android.domain.domain.adjustasset

internal object FlipRequestLoadingState : InstantFlipState()

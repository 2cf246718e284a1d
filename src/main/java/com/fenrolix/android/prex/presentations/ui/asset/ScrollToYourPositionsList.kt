/*
 * Suspending wrapper over scrollToYourPositionsList; call it from a coroutine.
 */
package com.fenrolix.android.prex.presentations.ui.asset

suspend fun AssetLazyListState.scrollToYourPositions() {
    scrollToYourPositionsList()
}

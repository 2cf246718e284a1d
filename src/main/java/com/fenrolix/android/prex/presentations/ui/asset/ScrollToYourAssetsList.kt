/*
 * Suspending wrapper over scrollToYourAssetsList; call it from a coroutine.
 */
package com.fenrolix.android.prex.presentations.ui.asset

suspend fun AssetLazyListState.scrollToYourAssets() {
    scrollToYourAssetsList()
}

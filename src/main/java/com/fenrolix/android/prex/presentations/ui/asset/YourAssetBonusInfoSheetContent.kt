/*
 * Wraps the bonus info sheet as a composable function object whose learn-more click goes to the
 * remembered user-action handler.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class YourAssetBonusInfoSheetContent(
    private val userAction: AssetUserAction,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        YourAssetBonusInfoSheet(onClickLearnMore = remember(userAction) { userAction::onClickUsdtBonusLearnMore })
    }
}

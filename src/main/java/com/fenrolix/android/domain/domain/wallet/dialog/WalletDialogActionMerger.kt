/*
 * Fans one stream of actions out to five processor transformers and merges their outputs into a
 * single action flow.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class WalletDialogActionMerger(
    private val scope: CoroutineScope,
    private val processor: WalletDialogActionProcessor,
) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(
        flow: Flow<Action>
    ): Flow<Action> {
        flow.shareIn(scope, SharingStarted.Eagerly)

        // Each transformer receives the same input flow and collects it separately, and merge
        // collects all five at once, so their actions come out interleaved in the order they
        // arrive.
        return listOf(
            processor.initWalletCurrency,
            processor.requstWalletDeposit,
            processor.requestWalletWithdrawal,
            processor.requestWalletConversionInit,
            processor.requestWalletConversionConfirm,
        ).map { it(flow) }
            .merge()
    }
}

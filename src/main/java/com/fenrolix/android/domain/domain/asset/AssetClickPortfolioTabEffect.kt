/*
 * Wraps a portfolio-tab click in a cold Flow of actions that calls the processor's
 * savePortfolioTab only when the flow is collected.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

public class AssetClickPortfolioTabEffect(
    private val processor: AssetActionProcessor,
) {
    public operator fun invoke(action: AssetClickPortfolioTabAction): Flow<Action> =
        with(processor) {
            flow<Action> { savePortfolioTab(action) }
                .catchHttpError { }
                .catch { ClickPortfolioTabUncaughtExceptionLogger(action).log(it) }
        }
}

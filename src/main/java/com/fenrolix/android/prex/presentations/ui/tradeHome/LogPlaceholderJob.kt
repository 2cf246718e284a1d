/*
 * Samples the page-value stream to at most one value per second, keeps only placeholder cases and
 * logs each.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.trade.entities.TradeHomePageVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.sample
import kotlin.time.Duration.Companion.seconds

private class LogPlaceholderJob(
	private val flow: Flow<TradeHomePageVO>
){
	suspend fun run(){
		val sampledFlow = flow.sample(1.seconds)
		PlaceholderFilterFlow(sampledFlow).collect(PlaceholderLogCollector)
	}
}

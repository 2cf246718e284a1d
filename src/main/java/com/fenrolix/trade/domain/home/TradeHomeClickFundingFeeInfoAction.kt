/*
 * Singleton action for a click on the funding fee info control; it carries no data.
 */
package com.fenrolix.trade.domain.home

data object TradeHomeClickFundingFeeInfoAction: TradeHomeAction()

/*
 * Singleton action for a click on the carousel info control; it carries no data.
 */
package com.fenrolix.trade.domain.home

data object TradeHomeClickCarouselInfoAction: TradeHomeAction()

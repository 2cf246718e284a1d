/*
 * Home action with no fields; as a data object, every use is the same instance.
 */
package com.fenrolix.trade.domain.home

data object TradeHomeClickPerpInfoAction : TradeHomeAction()

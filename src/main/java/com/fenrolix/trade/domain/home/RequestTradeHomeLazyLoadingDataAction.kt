/*
 * Internal, fieldless TradeHomeAction singleton, visible only within this Kotlin module.
 */
package com.fenrolix.trade.domain.home

internal data object RequestTradeHomeLazyLoadingDataAction : TradeHomeAction()

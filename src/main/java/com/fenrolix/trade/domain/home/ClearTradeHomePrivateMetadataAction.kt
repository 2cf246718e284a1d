/*
 * Fieldless TradeHomeAction singleton; as a data object it compares equal only to itself.
 */
package com.fenrolix.trade.domain.home

internal data object ClearTradeHomePrivateMetadataAction : TradeHomeAction()

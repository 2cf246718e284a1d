/*
 * Fieldless TradeHomeAction singleton; as a data object, its toString prints the bare object name.
 */
package com.fenrolix.trade.domain.home

internal data object CloseUserStripBannerAction: TradeHomeAction()

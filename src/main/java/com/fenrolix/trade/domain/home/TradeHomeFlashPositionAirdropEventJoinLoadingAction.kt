/*
 * Home action with no fields; it is one shared object, told apart only by its type.
 */
package com.fenrolix.trade.domain.home

data object TradeHomeFlashPositionAirdropEventJoinLoadingAction : TradeHomeAction()

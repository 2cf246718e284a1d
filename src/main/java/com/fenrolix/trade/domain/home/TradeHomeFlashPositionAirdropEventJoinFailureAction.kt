/*
 * Home action with no fields; as a data object, it is one shared instance.
 */
package com.fenrolix.trade.domain.home

data object TradeHomeFlashPositionAirdropEventJoinFailureAction : TradeHomeAction()

/*
 * Declares three parameterless suspend calls, each returning a profit-and-loss history object of
 * its own type. None of them accepts a range, filter or paging argument.
 */
package com.fenrolix.android.domain.data.repositories

import com.fenrolix.android.entities.history.PSwapPnlHistoryVO
import com.fenrolix.android.entities.history.SpotPnlHistoryVO
import com.fenrolix.android.entities.history.TotalPnlHistoryVO

/**
 * Each method returns a different type, so callers that need the per-market histories and the
 * total must make separate calls.
 */
interface HistoryRepository {

    //  ----------------------------------------------------------------------------------------------------
    // * P.Swap 트레이딩 손익 내역 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getPSwapPnlHistory(): PSwapPnlHistoryVO

    //  ----------------------------------------------------------------------------------------------------
    // * spot 거래 손익 내역 조회
    // ----------------------------------------------------------------------------------------------------
    suspend fun getSpotPnlHistory(): SpotPnlHistoryVO

    //  ----------------------------------------------------------------------------------------------------
    // * 총 손익 내역 조회 PSwap + Spot
    // ----------------------------------------------------------------------------------------------------
    suspend fun getTotalPnlHistory(): TotalPnlHistoryVO
}

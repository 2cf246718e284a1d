/*
 * Confirms withdrawals through the wallet repository and routes to a result or failure page by the
 * returned success flag. It also caches withdrawal form data per user in shared preferences, as a
 * JSON map keyed by the user ID string. Saving writes a fresh single-entry map plus a timestamp,
 * so the cache holds one user at a time.
 */
package com.fenrolix.android.domain.domain.withdrawal

import com.google.gson.reflect.TypeToken
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.domain.data.repositories.WalletRepository
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.kotlinUtils.datetime.getZonedDateTimeNow
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper

class WithdrawalUseCaseImpl(
    private val walletRepository: WalletRepository,
    private val withdrawalRouter: WithdrawalRouter,
    private val analyticsHelper: AnalyticsHelper,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
): WithdrawalUseCase {
    
    /**
     * The anonymous subclass keeps the generic Map<String, WithdrawalVO> type at runtime for Gson.
     */
    private val withdrawVOCacheTypeToken = object : TypeToken<Map<String, WithdrawalVO>>() {}
    
    override suspend fun requestWithdrawalConfirm(withdrawalVO: WithdrawalVO, isWalletWithdrawal: Boolean): WithdrawalResultVO {
        analyticsHelper.sendEvent(AnalyticsEvent.ConfirmWithdrawalVerificationClick)
        val withdrawalResultVO = walletRepository.requestWithdrawalConfirm(withdrawal = withdrawalVO)
        // Navigation is awaited before the result returns.
        if(withdrawalResultVO.success) withdrawalRouter.navigateToWithdrawalResultPage(withdrawalResultVO, isWalletWithdrawal)
        else withdrawalRouter.navigateToWithdrawalFailedPage(withdrawalResultVO, isWalletWithdrawal)
        return withdrawalResultVO
    }
    
    override suspend fun getWithdrawalInfos(userId: Long): WithdrawalVO {
        // An empty cache or an absent user key falls through to WithdrawalVO.empty; e.g. user 42
        // reads key "42".
        sharedPreferenceHelper.load("WITHDRAW_INFO_CACHE", "")
            .takeIf { it.isNotEmpty() }
            ?.let {
                val withdrawalVOMap: Map<String, WithdrawalVO>? = gson.fromJson<Map<String,WithdrawalVO>>(it, withdrawVOCacheTypeToken.type)
                withdrawalVOMap?.get(userId.toString())?.let { filledWithdrawVO ->
                    return filledWithdrawVO
                }
            }
        return WithdrawalVO.empty
    }
    
    override suspend fun saveWithdrawalInfos(userId: Long, withdrawalVO: WithdrawalVO) {
        // The empty user's ID and an empty WithdrawalVO are never cached.
        if(userId != UserVO.emptyUser().userId) {
            withdrawalVO.takeIf { it != WithdrawalVO.empty }?.let { notEmptyWithdrawVO ->
                val userIdKey = userId.toString()
                // A new map replaces the whole stored cache, dropping any other user's entry.
                val newMap = LinkedHashMap<String?, WithdrawalVO?>().apply {
                    put(userIdKey, notEmptyWithdrawVO)
                }
                sharedPreferenceHelper.save(
                    key = "WITHDRAW_INFO_CACHE",
                    value = gson.toJson(newMap)
                )
                sharedPreferenceHelper.save(
                    key = "WITHDRAW_INFO_CACHE_SAVE_TIMESTAMP",
                    value = getZonedDateTimeNow().toString()
                )
            }
        }
    }
}

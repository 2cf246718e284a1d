package com.fenrolix.android.entities

import com.fenrolix.android.entities.auth.UserTierStatus

class UserTier {

    /**
     * desc. 유저 티어 정보
     */
    class Get {
        /**
         * Volumes and balances are strings, so callers must parse them before comparing lastVolume
         * with thresholdVolume. Only lastVolume, thresholdVolume and status are non-null; every
         * other field, including both flags, may be absent.
         */
        data class OutputDto(
            val lastVolume: String, // 최종 거래량
            val thresholdVolume: String, // 거래량 임계치
            val status: UserTierStatus,
            val lastChangedAt: String?, // 최종 변경된 날짜
            val lastVolumeChangedAt: String?, // 최종 거래량 변경된 날짜
            val lastUsdtBalance: String?, // 최종 USDT 잔액
            val lastUsdtBalance24h: String?, // 최종 24시간 USDT 잔액
            val thresholdUsdtBalance: String?, // USDT 잔액 임계치
            val lastUsdtBalanceChangedAt: String?, // 최종 USDT 잔액 변경된 날짜
            val validUntilTime: String?, //  등급이 유효한 날짜
            val canConvertBonusToUsdt: Boolean?, // 유저 보너스 전환 가능 여부
            val updateInProgress: Boolean? // 등급 업데이트 상태 여부
        )
    }
}

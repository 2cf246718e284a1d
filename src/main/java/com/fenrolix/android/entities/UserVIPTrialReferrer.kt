package com.fenrolix.android.entities

class UserVIPTrialReferrer {

    /**
     * desc. VIP 트라이얼 초대 관련 데이터
     */
    class Get {
        /**
         * Every field is nullable, so a missing canInvite is a separate case from false.
         */
        data class OutputDto(
            val canInvite: Boolean?,
            val inviteQuote: Long?,
            val inviteUsage: Long?
        )
    }
}

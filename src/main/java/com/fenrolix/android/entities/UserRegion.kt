package com.fenrolix.android.entities

class UserRegion {

    /**
     * desc. 유저 제한 지역 조회
     */
    class Get {
        /**
         * restrictedRegion is nullable even though isRestrictedRegion is not, so callers must
         * handle null whatever the flag says.
         */
        data class OutputDto(
            val isRestrictedRegion: Boolean, // 제한 지역 유저 여부
            val restrictedRegion: String? // 제한 지역
        )
    }
}

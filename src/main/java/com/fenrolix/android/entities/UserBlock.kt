/*
 * Groups the output shape of a user-block lookup under the nested Get class.
 */
package com.fenrolix.android.entities

class UserBlock {
    class Get {
        data class OutputDto constructor(
            val userBlockInfos: List<UserBlockDto>
        )

        /**
         * Times stay as nullable strings and are not parsed here.
         */
        data class UserBlockDto constructor(
            val serviceType: UserBlockServiceTypeDto,
            val reason: String?,
            val startedAt: String?,
            val expiredAt: String?
        )
    }
}

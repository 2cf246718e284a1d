/*
 * Holds notification-group settings from the server and maps each entry to a NotificationGroupVO.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.notificationcenter.settings.NotificationGroupVO
import com.fenrolix.android.kotlinUtils.extension.orFalse

data class NotificationGroupsDTO(
    val notificationGroups: List<NotificationGroup>?,
) {
    data class NotificationGroup(
        val code: String?,
        val name: String?,
        val description: String?,
        val isSuppressed: Boolean?,
    )

    /**
     * A null list returns an empty list at once, so callers never get null.
     */
    fun toVO(): List<NotificationGroupVO> {
        return notificationGroups?.map {
            // Null text fields become empty strings, and isSuppressed is passed through orFalse.
            NotificationGroupVO(
                code = it.code.orEmpty(),
                name = it.name.orEmpty(),
                description = it.description.orEmpty(),
                isSuppressed = it.isSuppressed.orFalse()
            )
        } ?: return emptyList()
    }
}

/*
 * Immutable value object with the form's categories and a time for entering the next page
 * automatically.
 */
package com.fenrolix.android.entities.nps

data class UserNpsFormVO(
    val categories: List<String>,
    val nextNpsPageEnterAutomaticallyTime: Long,
) {
    companion object {
        /**
         * Empty default: no categories and a zero time.
         */
        fun empty(): UserNpsFormVO = UserNpsFormVO(
            categories = emptyList(),
            nextNpsPageEnterAutomaticallyTime = 0L
        )
    }
}

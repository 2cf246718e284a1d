/*
 * Prints an uncaught exception with the action being processed to standard output; nothing is
 * rethrown.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.kotlinRedux.Action

/**
 * Action 처리 중 발생한 예외를 출력함
 */
internal class ActionErrorLogger(
    private val action: Action,
) {
    suspend operator fun invoke(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}

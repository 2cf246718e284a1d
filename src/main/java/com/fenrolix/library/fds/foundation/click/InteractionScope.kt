/*
 * Contract for pushing a value with apply and later popping it with release.
 */
package com.fenrolix.library.fds.foundation.click

interface InteractionScope<T> {
    fun apply(value: T)
    suspend fun release()
}

/*
 * Lists four request states, Initial, Loading, Success and Failure, each with a matching equality
 * check.
 */
package com.fenrolix.android.entities.common.http

enum class ApiResponseStatus {
    Initial,
    Loading,
    Success,
    Failure;

    fun isInitial(): Boolean = this == Initial
    fun isLoading(): Boolean = this == Loading
    fun isSuccess(): Boolean = this == Success
    fun isFailure(): Boolean = this == Failure
}

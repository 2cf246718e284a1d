/*
 * Receives an auth error's collector and throwable, then returns without emitting anything or
 * rethrowing.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

class AuthFailureErrorHandler(

){
    suspend operator fun invoke(collector: FlowCollector<Action>, throwable: Throwable){
        // Errors are ignored
    }
}

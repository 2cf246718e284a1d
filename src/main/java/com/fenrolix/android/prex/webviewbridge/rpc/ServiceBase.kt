package com.fenrolix.android.prex.webviewbridge.rpc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * A service object implementing the procedures of spec S.
 */
interface ServiceBase<S : RpcSpec>

/**
 * Calls the procedure of a service object with the request's parameters.
 */
interface ServiceDispatch<T : ServiceBase<S>, S : RpcSpec> {
    fun dispatch(
        scope: CoroutineScope,
        service: T,
        procedure: String,
        params: Map<String, Any?>,
    ): ServiceDispatchResponse
}

/**
 * Declares service type T for spec S, with the dispatch that calls into it.
 */
interface ServiceDecl<S : RpcSpec, T : ServiceBase<S>, D : ServiceDispatch<T, S>> {
    val spec: S
    val dispatch: D
}

/**
 * What a dispatched procedure returns: one deferred value, or a channel of values.
 */
sealed class ServiceDispatchResponse {
    class Unary(val result: Deferred<Any?>) : ServiceDispatchResponse()
    class Streaming(val channel: ReceiveChannel<Any?>) : ServiceDispatchResponse()
}

/**
 * Binds a dispatch to the registered service object.
 */
internal class ServiceDispatcherMapping<T : ServiceBase<S>, S : RpcSpec>(
    private val dispatch: ServiceDispatch<T, S>,
    private val serviceObject: T,
) {
    fun dispatch(
        scope: CoroutineScope,
        procedure: String,
        params: Map<String, Any?>,
    ): ServiceDispatchResponse = dispatch.dispatch(scope, serviceObject, procedure, params)
}

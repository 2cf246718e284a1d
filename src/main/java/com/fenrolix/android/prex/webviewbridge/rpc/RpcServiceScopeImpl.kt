package com.fenrolix.android.prex.webviewbridge.rpc

import kotlin.coroutines.CoroutineContext

/**
 * Service scope over the context of the scope a unary call is started from.
 */
internal class RpcServiceScopeImpl(override val coroutineContext: CoroutineContext) : RpcServiceScope

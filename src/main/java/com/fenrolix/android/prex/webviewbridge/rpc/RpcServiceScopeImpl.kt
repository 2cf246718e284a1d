package com.fenrolix.android.prex.webviewbridge.rpc

import kotlin.coroutines.CoroutineContext

/**
 * Service scope over the unary call's own coroutine context.
 */
internal class RpcServiceScopeImpl(override val coroutineContext: CoroutineContext) : RpcServiceScope

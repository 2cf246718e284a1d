package com.fenrolix.android.prex.webviewbridge.rpc

import kotlinx.coroutines.CoroutineScope

/**
 * Per-request service scope.
 */
interface RpcServiceScope: CoroutineScope

package com.fenrolix.android.prex.webviewbridge.types

/**
 * Thrown to a client caller when the remote answers its request with an error.
 */
class RpcException(val error: RpcError) : Exception(error.type)

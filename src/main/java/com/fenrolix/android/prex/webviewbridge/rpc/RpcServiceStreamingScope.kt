package com.fenrolix.android.prex.webviewbridge.rpc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Service scope of a streaming call: each sent value becomes one response chunk.
 */
interface RpcServiceStreamingScope<in T> : RpcServiceScope {
    suspend fun send(value: T)
}

/**
 * Runs a streaming block in its own job and is itself the channel the block's values arrive on.
 * The channel closes when the block ends (with its exception, if any); cancelling the channel
 * cancels the block.
 */
internal class StreamingProducerCoroutine<T>(
    parentContext: CoroutineContext,
    private val channel: Channel<T>,
) : RpcServiceStreamingScope<T>, ReceiveChannel<T> by channel {
    private val job = Job(parentContext[Job])

    override val coroutineContext: CoroutineContext = parentContext + job

    override suspend fun send(value: T) {
        channel.send(value)
    }

    fun start(
        start: CoroutineStart,
        receiver: RpcServiceStreamingScope<T>,
        block: suspend RpcServiceStreamingScope<T>.() -> Unit,
    ) {
        CoroutineScope(coroutineContext).launch(start = start) {
            try {
                receiver.block()
                channel.close()
            } catch (e: Throwable) {
                channel.close(e)
            } finally {
                job.complete()
            }
        }
    }

    override fun cancel(cause: CancellationException?) {
        job.cancel(cause)
        channel.cancel(cause)
    }
}

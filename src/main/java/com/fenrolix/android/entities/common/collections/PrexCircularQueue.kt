/*
 * Holds up to maxSize items in a LinkedList, newest first; pop removes the oldest, and List reads
 * delegate to the list.
 */
package com.fenrolix.android.entities.common.collections

import java.util.LinkedList

class PrexCircularQueue<T>(
    private val maxSize: Int,
    private val queue: LinkedList<T> = LinkedList(),
) : List<T> by queue {
    fun push(item: T): PrexCircularQueue<T> {
        queue.addFirst(item)
        // With maxSize 2 and list B,A, pushing C gives C,B,A and then drops A.
        if (queue.size > maxSize) {
            queue.removeLast()
        }
        return this
    }

    fun pop(): T? {
        return if (queue.size > 0) {
            queue.removeLast()
        } else {
            null
        }
    }

    fun print() {
        println(queue)
    }

    fun clear() {
        queue.clear()
    }

    fun copy(): PrexCircularQueue<T> {
        // The copy gets its own list, so later pushes here leave it unchanged.
        return PrexCircularQueue<T>(maxSize)
            .also {
                it.queue.addAll(queue)
            }
    }
}

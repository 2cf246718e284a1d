package com.fenrolix.core

/**
 * A log tag naming the object's class and instance, e.g. "PrexWebSocketClient@1b2c3d4", so logs
 * of two instances of one class can be told apart.
 */
fun getLogTag(obj: Any): String =
    "${obj.javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(obj))}"

@JvmName("getLogTagOf")
fun Any.getLogTag(): String = getLogTag(this)

val Any.logTag: String
    @JvmName("logTagOf") get() = getLogTag(this)

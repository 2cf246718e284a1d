/*
 * Builds a verbose changelog that lists, by reflection, each field whose value differs between two
 * objects. It also defines a log tag made from an object's class name and hash code.
 */
@file:JvmName("LoggerKt")

package com.fenrolix.core

@Throws(IllegalAccessException::class)
fun Any.printChangeLog(prev: Any) {
    val changeLogs = mutableListOf("[${this::class.java.simpleName}] CHANGELOG ---------------")

    // declaredFields covers every field declared on this class, including private ones, but not
    // inherited ones.
    this::class.java.declaredFields.forEach { kProperty1 ->
        kProperty1.isAccessible = true
        val newValue = kProperty1[this]
        // Reading prev with this field throws IllegalArgumentException unless prev is an instance
        // of the declaring class.
        val oldValue = kProperty1[prev]
        // Compares with equals, so two equal but distinct objects count as unchanged.
        if (newValue != oldValue) {
            changeLogs += "[${this::class.java.simpleName}] ${kProperty1.name}" +
                " changed from $oldValue to $newValue"
        }
        kProperty1.isAccessible = false
    }
    // fields lists public fields, including inherited ones, so a public field declared here is
    // checked and logged twice.
    this::class.java.fields.forEach { kProperty1 ->
        kProperty1.isAccessible = true
        val newValue = kProperty1[this]
        val oldValue = kProperty1[prev]
        if (newValue != oldValue) {
            changeLogs += "[${this::class.java.simpleName}] ${kProperty1.name}" +
                " changed from $oldValue to $newValue"
        }
        kProperty1.isAccessible = false
    }
    Logger.v(
        msg = changeLogs.joinToString("\n"),
        isDev = false,
    )
}

/**
 * For example, an instance of Foo with hash code 12345 gives "[Foo](12345)".
 */
val Any.LogTag: String
    get() = "[${this::class.java.simpleName}](${this.hashCode()})"

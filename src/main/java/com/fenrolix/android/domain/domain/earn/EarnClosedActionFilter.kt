package com.fenrolix.android.domain.domain.earn

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.fenrolix.android.prex.presentations.ui.MainActivity

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

import obfuscation.CipherState
import obfuscation.ReflectionCache

// Forwards only EarnClosedAction values to the wrapped collector.
class EarnClosedActionFilter<T>(
    internal val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is EarnClosedAction) {
            val step = emitTurn + 51
            emitStep = step % 128
            if (step % 2 != 0) {
                collector.emit(value)
            } else {
                collector.emit(value)
            }
        }
    }

    companion object {
        private val nameDeltas = byteArrayOf()
        private const val NAME_SEED = 221
        private var decodeStep = 0
        private var decodeTurn = 1
        private var emitStep = 0
        private var emitTurn = 1
        private var cipherKey = 1004671583057220870L

        // Decodes an encoded string through reflectively resolved cipher methods and stores it in out[0].
        private fun decode(encoded: CharArray, seed: Int, out: Array<Any?>) {
            val state = CipherState()
            val chars = CipherState.decodeChars(cipherKey xor 0x41c55e47dc7303a4L, encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                val step = decodeTurn + 9
                decodeStep = step % 128
                state.offset = state.index - 4
                val position = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = cipherKey
                val decoded = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    var method = ReflectionCache.methodCache.get(-1283331320)
                    if (method == null) {
                        val owner = ReflectionCache.invoke(
                            (290 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            17 - (Process.myPid() shr 22),
                            311 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        val zero: Byte = 0
                        val same: Byte = zero
                        method = owner.getMethod(
                            methodName(zero.toInt(), same.toInt(), same),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1283331320, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(729769088)
                    if (method == null) {
                        val marker = Color.red(0).toChar()
                        val length = TextUtils.lastIndexOf("", '0', 0, 0) + 44
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.invoke(
                            marker,
                            length,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1730
                        ) as Class<*>
                        val zero: Byte = 0
                        val same: Byte = zero
                        method = owner.getMethod(
                            methodName(zero.toInt(), same.toInt(), (same + 1).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(729769088, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextStep = decodeStep + 79
                decodeTurn = nextStep % 128
            }
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a message from decoded strings and the combined value and hands it to MainActivity's companion.
        @JvmStatic
        fun dispatchCode(value: Long, upper: Long) {
            val combined = value xor (upper shl 32)
            val fieldName = arrayOfNulls<Any>(1)
            decode(charArrayOf(), KeyEvent.getMaxKeyCode() shr 16, fieldName)
            val companion = MainActivity::class.java.getField(fieldName[0] as String).get(null)
            val initialText = arrayOfNulls<Any>(1)
            decode(charArrayOf(), TextUtils.indexOf("", "", 0), initialText)
            val text = initialText[0] as String
            val step = emitStep + 69
            emitTurn = step % 128
            try {
                val builder = StringBuilder::class.java.getDeclaredConstructor(String::class.java).newInstance(text)
                val builderMethod = arrayOfNulls<Any>(1)
                decode(charArrayOf(), ViewConfiguration.getScrollDefaultDelay() shr 16, builderMethod)
                StringBuilder::class.java.getMethod(builderMethod[0] as String, Long::class.javaPrimitiveType)
                    .invoke(builder, combined)
                val resultMethod = arrayOfNulls<Any>(1)
                decode(charArrayOf(), ExpandableListView.getPackedPositionType(0L), resultMethod)
                val message = StringBuilder::class.java.getMethod(resultMethod[0] as String).invoke(builder)
                val targetMethod = arrayOfNulls<Any>(1)
                decode(charArrayOf(), TextUtils.lastIndexOf("", '0') + 1, targetMethod)
                MainActivity.Companion::class.java.getDeclaredMethod(targetMethod[0] as String, String::class.java)
                    .invoke(companion, message)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val endStep = emitStep + 83
            emitTurn = endStep % 128
        }

        // Builds a short method name from the given seeds and the delta table.
        private fun methodName(first: Int, second: Int, third: Byte): String {
            var value = third * 6 + 103
            val last = second * 3
            var cursor = 4 - first * 4
            val deltas: ByteArray? = nameDeltas
            val bytes = ByteArray(last + 1)
            var position = -1
            if (deltas == null) {
                var next = cursor
                next++
                position = -1
                value = -cursor + value
                cursor = next
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = deltas!![cursor]
                cursor++
                value = -delta + value
            }
        }
    }
}

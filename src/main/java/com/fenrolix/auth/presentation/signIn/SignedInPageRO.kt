package com.fenrolix.auth.presentation.signIn

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fenrolix.android.entities.auth.UserVO
import support.DecodeState
import support.ReflectionCache
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method

data class SignedInPageRO(val userVO: UserVO): SignInPageRO {

    companion object {
        private var primaryCounter = 0
        private var secondaryCounter = 1
        private var decodePrimaryCounter = 0
        private var decodeSecondaryCounter = 1
        private var charTable: CharArray? = null
        private var decodeKey = 0
        private var useCharTable = false
        private var useByteTable = false
        private val nameBytes: ByteArray? = byteArrayOf()
        private val methodNameBytes: ByteArray? = byteArrayOf()

        init {
            initDecoder()
            val round = primaryCounter + 101
            secondaryCounter = round % 128
        }

        @JvmStatic
        internal fun initDecoder() {
            charTable = charArrayOf()
            decodeKey = -13593294
            useCharTable = true
            useByteTable = true
        }

        // Decodes an obfuscated string into out[0].
        private fun decode(ints: IntArray?, offset: Int, chars: CharArray?, bytes: ByteArray?, out: Array<Any?>) {
            val state = DecodeState()
            var table = charTable
            if (table != null) {
                val round = decodeSecondaryCounter + 121
                decodePrimaryCounter = round % 128
                val length = table.size
                val mapped = CharArray(length)
                var index = if (round % 2 != 0) 1 else 0
                while (index < length) {
                    val mappedChar = try {
                        val args = arrayOf<Any?>(table[index].code)
                        var method = ReflectionCache.cache[2020598209]
                        if (method == null) {
                            val first = (13850 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val cls = ReflectionCache.resolveClass(first, signum(scrollFriction) + 42,
                                    1972 - KeyEvent.normalizeMetaState(0)) as Class<*>
                            method = cls.getMethod(buildName(0, 0, 1), Int::class.javaPrimitiveType)
                            ReflectionCache.cache[2020598209] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                    index++
                }
                table = mapped
            }
            val key = try {
                val args = arrayOf<Any?>(decodeKey)
                var method = ReflectionCache.cache[1991998849]
                if (method == null) {
                    val cls = ReflectionCache.resolveClass(
                            (16355 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 43,
                            Gravity.getAbsoluteGravity(0, 0) + 1773) as Class<*>
                    method = cls.getMethod(buildName(0, 0, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.cache[1991998849] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteTable) {
                val round = decodePrimaryCounter + 81
                decodeSecondaryCounter = round % 128
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    advance(state) {
                        ReflectionCache.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                37 - (android.os.Process.myPid() shr 22), -1 - TextUtils.indexOf("", '0', 0, 0))
                    }
                }
                out[0] = String(decoded)
                return
            }
            if (useCharTable) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val round = decodeSecondaryCounter + 67
                    decodePrimaryCounter = round % 128
                    if (round % 2 != 0) {
                        decoded[state.index] = (table!![chars[state.length % state.index].code - offset].code % key).toChar()
                        advance(state) {
                            ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0).toChar(),
                                    37 - KeyEvent.getDeadChar(0, 0), TextUtils.indexOf("", "", 0))
                        }
                    } else {
                        decoded[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                        advance(state) {
                            ReflectionCache.resolveClass(Color.argb(0, 0, 0, 0).toChar(),
                                    37 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    (android.os.Process.getThreadPriority(0) + 20) shr 6)
                        }
                    }
                }
                out[0] = String(decoded)
                return
            }
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
            }
            out[0] = String(decoded)
        }

        private inline fun advance(state: DecodeState, loadClass: () -> Any?) {
            try {
                val args = arrayOf<Any?>(state, state)
                var method = ReflectionCache.cache[141833026]
                if (method == null) {
                    method = (loadClass() as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.cache[141833026] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Returns {int[]{code}, int[]{result code}, first line read or null, int[]{hash}}.
        @JvmStatic
        fun checkStatus(code: Int, key: Int): Array<Any?> {
            val notCode = code.inv()
            val firstStatus: Array<Any?>? = run firstCheck@{
                val names: Array<String?>
                val timeout: Long
                try {
                    names = arrayOfNulls(2)
                    timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                } catch (e: Exception) {
                    return@firstCheck null
                }
                val negSign = -signum(timeout)
                val base = negSign * -344 - 44032
                val notSign = negSign.inv()
                val mask = notSign or 0xffffff7f.toInt()
                val round = secondaryCounter + 103
                var counter = round % 128
                primaryCounter = counter
                val total = if (round % 2 != 0) {
                    try {
                        base % (345 shr (mask.inv() or (notSign or code).inv()))
                    } catch (e: Exception) {
                        return@firstCheck null
                    }
                } else {
                    base + (mask.inv() or (notSign or code).inv()) * 345
                }
                counter += 79
                secondaryCounter = counter % 128
                try {
                    val first = total + 345 * ((notSign or notCode).inv() or (negSign or 0xffffff7f.toInt()).inv())
                    val second = (notSign or 0xffffff7f.toInt() or code).inv() * 345
                    val out = arrayOfNulls<Any>(1)
                    decode(null, first + second, null, byteArrayOf(), out)
                    names[0] = out[0] as String?
                    val lastIndex = TextUtils.lastIndexOf("", '0')
                    val out2 = arrayOfNulls<Any>(1)
                    decode(null, lastIndex + 0x80, null, byteArrayOf(), out2)
                    names[1] = out2[0] as String?
                } catch (e: Exception) {
                    return@firstCheck null
                }
                secondaryCounter = (primaryCounter + 5) % 128
                var index = 0
                while (index < 2) {
                    val name = names[index]
                    val size = View.resolveSizeAndState(0, 0, 0)
                    val round2 = primaryCounter + 23
                    secondaryCounter = round2 % 128
                    val cls = try {
                        val out = arrayOfNulls<Any>(1)
                        if (round2 % 2 == 0) {
                            decode(null, size + 127, null, byteArrayOf(), out)
                        } else {
                            decode(null, -size + 0x7f, null, byteArrayOf(), out)
                        }
                        Class.forName(out[0] as String?)
                    } catch (e: Exception) {
                        return@firstCheck null
                    }
                    secondaryCounter = (primaryCounter + 0x3d) % 128
                    try {
                        if (cls.getMethod(name).invoke(cls) as Boolean) {
                            val hash = computeHash(key, 16, -1124098611 + ((0x33ba6dd1 or notCode).inv() or 0x120000) * -828
                                    + (0x33ba6dd1 or notCode) * -828 - 1325085496) {
                                ReflectionCache.resolveClass((-1 - MotionEvent.axisFromString("")).toChar(),
                                        10 - ExpandableListView.getPackedPositionChild(0L),
                                        TextUtils.getOffsetBefore("", 0) + 2201)
                            }
                            return@firstCheck arrayOf<Any?>(intArrayOf(code), intArrayOf(code xor 1), null, intArrayOf(hash))
                        }
                        index++
                    } catch (e: Exception) {
                        return@firstCheck null
                    }
                }
                val hash = try {
                    computeHash(key, 0, -1860339277 + ((0xf2c1bc95.toInt() or code).inv() or 0xd0419490.toInt()) * -502
                            + (notCode or 0xf6cfbef7.toInt()).inv() * -502
                            + (0xf2c1bc95.toInt() or (0xd971d598.toInt() or code).inv()) * 502) {
                        ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 12, Color.rgb(0, 0, 0) + 16779417)
                    }
                } catch (e: Exception) {
                    return@firstCheck null
                }
                primaryCounter = (secondaryCounter + 51) % 128
                arrayOf<Any?>(intArrayOf(code), intArrayOf(code), null, intArrayOf(hash))
            }
            val status = firstStatus ?: run {
                val hash = computeHash(key, 16, -1210574085 + (0xdff67b6f.toInt() or notCode) * 494
                        + ((0xdf27941 or notCode).inv() or 0xd7d4722e.toInt()) * 494) {
                    ReflectionCache.resolveClass((ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            11 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 2201)
                }
                arrayOf<Any?>(intArrayOf(code), intArrayOf(code xor 2), null, intArrayOf(hash))
            }
            if (code != (status[1] as IntArray)[0]) {
                val round = primaryCounter + 0x61
                secondaryCounter = round % 128
                if (round % 2 == 0) {
                    throw NullPointerException()
                }
                return status
            }

            val clockValue: Long = try {
                var method = ReflectionCache.cache[463575615]
                if (method == null) {
                    val first = Color.red(0).toChar()
                    val uptime = SystemClock.uptimeMillis()
                    val cls = ReflectionCache.resolveClass(first, 25 - signum(uptime),
                            1276 - (android.os.Process.myPid() shr 22)) as Class<*>
                    val out = arrayOfNulls<Any>(1)
                    buildMethodName(0, 1, 1, out)
                    method = cls.getMethod(out[0] as String?)
                    ReflectionCache.cache[463575615] = method
                }
                (method as Method).invoke(null) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val constant = -326684732L
            val allBits = -1L
            val inverted = clockValue xor allBits
            val codeBits = code.toLong()
            val cleared = (inverted or constant or codeBits) xor allBits
            val mixed = 477 * constant + -475 * clockValue + -476 * ((((constant xor allBits) or clockValue) xor allBits) or cleared) +
                    952 * cleared + 476 * ((inverted or (codeBits xor allBits) or constant) xor allBits) + -1124257273
            val highMask = (0xdb07b9 or code).inv()
            val high = (mixed shr 32).toInt() and ((0x100208 or highMask) * -196 - 964982714 + (highMask or 0xcb05b1) * 196)
            val low = mixed.toInt() and (1320243365 + ((0xb5c840fd.toInt() or code).inv() or 0x4015ab02) * 1504
                    + (0xf5ddebff.toInt() or code).inv() * -1504 - 598233616)
            val secondStatus: Array<Any?>
            if ((high or low) == 1) {
                secondaryCounter = (primaryCounter + 0x77) % 128
                val hash = computeHash(key, 16, -940086735 + ((0xd4c330ca.toInt() or code).inv() or 0xf7706163.toInt()) * -964
                        + ((0xd4c330ca.toInt() or notCode).inv() or 0x23304121) * -964) {
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    ReflectionCache.resolveClass((1 - signum(zoomTimeout)).toChar(),
                            11 - (ViewConfiguration.getEdgeSlop() shr 16), 2201 - KeyEvent.getDeadChar(0, 0))
                }
                secondStatus = arrayOf<Any?>(intArrayOf(code), intArrayOf(code xor 0xa), null, intArrayOf(hash))
            } else {
                val round = secondaryCounter + 79
                val current = round % 128
                primaryCounter = current
                secondaryCounter = (current + 23) % 128
                val masked = (0xecab6be4.toInt() or notCode).inv()
                val hash = computeHash(key, 0, (0x202349a4 or masked or (0x1354941b or code).inv()) * -338 - 1570527143
                        + (masked or (0x3377ddbf or code).inv()) * 338) {
                    val first = TextUtils.indexOf("", "", 0).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    ReflectionCache.resolveClass(first, signum(minVolume) + 11, KeyEvent.getDeadChar(0, 0) + 2201)
                }
                secondStatus = arrayOf<Any?>(intArrayOf(code), intArrayOf(code), null, intArrayOf(hash))
            }
            if (code != (secondStatus[1] as IntArray)[0]) {
                return secondStatus
            }

            val firstLine: String? = run readFirst@{
                val reader: Reader
                val bufferedReader: BufferedReader
                try {
                    val out = arrayOfNulls<Any>(1)
                    decode(null, -16777089 - Color.rgb(0, 0, 0), null, byteArrayOf(), out)
                    val file = File(out[0] as String?)
                    if (!file.canRead()) {
                        secondaryCounter = (primaryCounter + 0x7b) % 128
                        return@readFirst null
                    }
                    reader = FileReader(file)
                    bufferedReader = BufferedReader(reader)
                } catch (e: Exception) {
                    return@readFirst null
                }
                secondaryCounter = (primaryCounter + 0x1b) % 128
                val error: Throwable = run failed@{
                    val line: String?
                    val spec: Int
                    try {
                        line = bufferedReader.readLine()
                        spec = View.MeasureSpec.makeMeasureSpec(0, 0)
                    } catch (e: Throwable) {
                        return@failed e
                    }
                    val current = secondaryCounter
                    val round = current + 0x6d
                    primaryCounter = round % 128
                    if (round % 2 != 0) {
                        return@failed ArithmeticException("/ by zero")
                    }
                    val round2 = current + 0x75
                    primaryCounter = round2 % 128
                    val scaled = if (round2 % 2 != 0) (-381 ushr spec) * 65 else -381 * spec + 0x5f40
                    val notSpec = spec.inv()
                    val index = scaled + -191 * notSpec + (spec or (code or 0x7f).inv()) * 191 +
                            ((notSpec or 0x7f).inv() or (notCode or 0x7f).inv()) * 191
                    val matches = try {
                        val out = arrayOfNulls<Any>(1)
                        decode(null, index, null, byteArrayOf(), out)
                        line!!.equals(out[0])
                    } catch (e: Throwable) {
                        return@failed e
                    }
                    if (!matches) {
                        primaryCounter = (secondaryCounter + 0x43) % 128
                        try {
                            reader.close()
                            bufferedReader.close()
                            return@readFirst line
                        } catch (e: Exception) {
                            return@readFirst null
                        }
                    }
                    try {
                        reader.close()
                        bufferedReader.close()
                        return@readFirst null
                    } catch (e: Exception) {
                        return@readFirst null
                    }
                }
                try {
                    reader.close()
                    bufferedReader.close()
                    throw error
                } catch (e: Exception) {
                    null
                }
            }

            val result: Array<Any?>? = run secondCheck@{
                val reader: Reader
                val bufferedReader: BufferedReader
                val line: String?
                val maxKeyCode: Int
                try {
                    val cpuTime = android.os.Process.getElapsedCpuTime()
                    val out = arrayOfNulls<Any>(1)
                    decode(null, 127 - (-signum(cpuTime)).inv(), null, byteArrayOf(), out)
                    val file = File(out[0] as String?)
                    if (!file.canRead()) {
                        primaryCounter = (secondaryCounter + 115) % 128
                        return@secondCheck null
                    }
                    reader = FileReader(file)
                    bufferedReader = BufferedReader(reader)
                    try {
                        line = bufferedReader.readLine()
                        maxKeyCode = KeyEvent.getMaxKeyCode()
                    } catch (e: Throwable) {
                        try {
                            reader.close()
                            bufferedReader.close()
                            throw e
                        } catch (closeError: Exception) {
                            return@secondCheck null
                        }
                    }
                } catch (e: Exception) {
                    return@secondCheck null
                }
                val round = primaryCounter + 95
                secondaryCounter = round % 128
                val matches = try {
                    val out = arrayOfNulls<Any>(1)
                    if (round % 2 == 0) {
                        decode(null, 127 ushr (maxKeyCode % 126), null, byteArrayOf(-102), out)
                    } else {
                        decode(null, (maxKeyCode shr 16) + 0x7f, null, byteArrayOf(-102), out)
                    }
                    line!!.equals(out[0])
                } catch (e: Throwable) {
                    try {
                        reader.close()
                        bufferedReader.close()
                        throw e
                    } catch (closeError: Exception) {
                        return@secondCheck null
                    }
                }
                val thirdMatches: Boolean = run thirdCheck@{
                    val thirdReader: Reader
                    val thirdBufferedReader: BufferedReader
                    val thirdLine: String?
                    val blue: Int
                    try {
                        reader.close()
                        bufferedReader.close()
                        if (!matches) {
                            return@secondCheck null
                        }
                        val cpuSign = signum(android.os.Process.getElapsedCpuTime())
                        val notCpuSign = cpuSign.inv()
                        val index = cpuSign * 755 - 94878 +
                                ((notCpuSign or 0x7e).inv() or (notCpuSign or code).inv() or (code or 0x7e).inv()) * -754 +
                                ((notCpuSign or 0x7e or code).inv() or (cpuSign or notCode or 0x7e).inv()) * -754 +
                                (notCpuSign or notCode) * 754
                        val out = arrayOfNulls<Any>(1)
                        decode(null, index, null, byteArrayOf(), out)
                        val file = File(out[0] as String?)
                        if (!file.canRead()) {
                            val current = primaryCounter
                            val round2 = current + 0x1b
                            secondaryCounter = round2 % 128
                            secondaryCounter = (current + 0x67) % 128
                            return@thirdCheck round2 % 2 == 0
                        }
                        thirdReader = FileReader(file)
                        thirdBufferedReader = BufferedReader(thirdReader)
                        try {
                            thirdLine = thirdBufferedReader.readLine()
                            blue = Color.blue(0)
                        } catch (e: Throwable) {
                            try {
                                thirdReader.close()
                                thirdBufferedReader.close()
                                throw e
                            } catch (closeError: Exception) {
                                return@secondCheck null
                            }
                        }
                    } catch (e: Exception) {
                        return@secondCheck null
                    }
                    val scaledBlue = blue * -963
                    val round2 = secondaryCounter + 0x65
                    var counter = round2 % 128
                    primaryCounter = counter
                    val start = if (round2 % 2 != 0) (-964 shr scaledBlue) + -1092 else 121591 + scaledBlue
                    val sum = start + -964 * (blue.inv() or (code or 0xffffff80.toInt()).inv())
                    val round3 = counter + 35
                    secondaryCounter = round3 % 128
                    if (round3 % 2 == 0) {
                        // This path ends in a division by zero and falls back to the default status.
                        try {
                            thirdReader.close()
                            thirdBufferedReader.close()
                        } catch (e: Exception) {
                            return@secondCheck null
                        }
                        return@secondCheck null
                    }
                    val mask = (notCode or 0xffffff80.toInt()).inv() or (blue or 0xffffff80.toInt()).inv()
                    counter += 51
                    secondaryCounter = counter % 128
                    val thirdMatch = try {
                        val out = arrayOfNulls<Any>(1)
                        if (counter % 2 == 0) {
                            decode(null, sum % (-mask - 964), null, byteArrayOf(-102), out)
                        } else {
                            decode(null, sum + mask * -964, null, byteArrayOf(-102), out)
                        }
                        thirdLine!!.equals(out[0])
                    } catch (e: Throwable) {
                        try {
                            thirdReader.close()
                            thirdBufferedReader.close()
                            throw e
                        } catch (closeError: Exception) {
                            return@secondCheck null
                        }
                    }
                    try {
                        thirdReader.close()
                        thirdBufferedReader.close()
                    } catch (e: Exception) {
                        return@secondCheck null
                    }
                    thirdMatch
                }
                if (!thirdMatches || firstLine == null) {
                    return@secondCheck null
                }
                val lowMask = (0xf2dcfbeb.toInt() or code).inv()
                val highMask2 = (0x609c3b2a or notCode or 0xd2f2534).inv()
                val mixedMask = (0x609c3b2a or notCode).inv() or 0x9240c0c1.toInt()
                val sideMask = (0xd2f2534 or notCode).inv()
                val left = 508279959 + (0xd2f2534 or code) * -50 + (lowMask or highMask2) * 50 + (sideMask or mixedMask) * 50
                val right = ((0x2a7e7e3b or code).inv() or 0x9acc046f.toInt()) * 262 + 0x54ac3c03 + 0x56ff2f38 +
                        ((0x2a7e7e3b or notCode).inv() or 0xa4c042b or 0x90800044.toInt()) * 262
                val resultCode = if (left > right) code xor 0x68 else code xor 0x14
                secondaryCounter = (primaryCounter + 33) % 128
                val seedMask = (0x360578a9 or notCode).inv()
                val hash = computeHash(key, 16, -1332134035 + (seedMask or 0xfdc6f528.toInt()) * 764
                        + ((0xfdc6f528.toInt() or notCode).inv() or 0x2010881) * -1528 + (seedMask or 0xcbc38d81.toInt()) * 764) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    ReflectionCache.resolveClass((1 - signum(maxVolume)).toChar(),
                            11 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            2201 - (ViewConfiguration.getJumpTapTimeout() shr 16))
                }
                arrayOf<Any?>(intArrayOf(code), intArrayOf(resultCode), firstLine, intArrayOf(hash))
            }
            if (result != null) {
                return result
            }

            val defaultMask = (code or 0x2fcbd6f1).inv()
            val hash = computeHash(key, 0, ((0xd335291f.toInt() or notCode).inv() or 0x40096e0 or defaultMask) * -252 + 610333265
                    + (defaultMask or (notCode or 0xd735bfff.toInt()).inv()) * 252) {
                val maxVolume = AudioTrack.getMaxVolume()
                val first = (signum(maxVolume) - 1).toChar()
                val size = 11 - Color.argb(0, 0, 0, 0)
                val nanos = SystemClock.elapsedRealtimeNanos()
                ReflectionCache.resolveClass(first, size, signum(nanos) + 2200)
            }
            return arrayOf<Any?>(intArrayOf(code), intArrayOf(code), null, intArrayOf(hash))
        }

        private inline fun computeHash(key: Int, flag: Int, seed: Int, loadClass: () -> Any?): Int {
            try {
                val args = arrayOf<Any?>(key, flag, seed)
                var method = ReflectionCache.cache[1210249624]
                if (method == null) {
                    val cls = loadClass() as Class<*>
                    val out = arrayOfNulls<Any>(1)
                    buildMethodName(1, 0, 0, out)
                    method = cls.getMethod(out[0] as String?, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.cache[1210249624] = method
                }
                return (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun signum(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        private fun signum(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        private fun buildName(start: Short, length: Short, shift: Short): String {
            val bytes = nameBytes
            val last = length * 4
            var index = start * 2 + 4
            var value = 111 - shift
            val result = ByteArray(last + 1)
            var position = 0
            if (bytes == null) {
                value = index + value
                index++
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = bytes!![index]
                position++
                value += step
                index++
            }
        }

        private fun buildMethodName(start: Short, offset: Byte, shift: Int, out: Array<Any?>) {
            var value = start * 8 + 97
            val scaled = shift * 5
            var index = offset * 5 + 4
            val bytes = methodNameBytes
            val result = ByteArray(6 - scaled)
            val last = 5 - scaled
            var position = 0
            if (bytes == null) {
                val next = index + 1
                value = last + -index
                index = next
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = bytes!![index]
                index++
                value += -step
            }
        }
    }
}

// Stand-in SNTP client (RFC 4330) for truetime-android's Sntp, which is not served by any registry.
package com.instacart.truetime.sntp

import android.os.SystemClock
import com.instacart.truetime.InvalidNtpServerResponseException
import com.instacart.truetime.SntpEventListener
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * A sample is [requestTime, receiveTime, transmitTime, responseTime, responseTicks]: the device
 * clock when the request left, the server clock when it arrived and when the answer left, the
 * device clock when the answer arrived, and the time since boot at that moment.
 */
internal class SntpImpl(private val port: Int = NTP_PORT) : Sntp {

    override fun requestTime(
        host: InetAddress,
        rootDelayMax: Float,
        rootDispersionMax: Float,
        serverResponseDelayMax: Int,
        timeoutMillis: Int,
        listener: SntpEventListener
    ): LongArray {
        listener.sntpRequest(host)
        try {
            DatagramSocket().use { socket ->
                socket.soTimeout = timeoutMillis
                val buffer = ByteArray(NTP_PACKET_SIZE)
                // LI 0, version 3, mode 3 (client)
                buffer[0] = (NTP_MODE_CLIENT or (NTP_VERSION shl 3)).toByte()
                val requestTime = System.currentTimeMillis()
                val requestTicks = SystemClock.elapsedRealtime()
                writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime)
                socket.send(DatagramPacket(buffer, buffer.size, host, port))

                val response = DatagramPacket(buffer, buffer.size)
                socket.receive(response)
                val responseTicks = SystemClock.elapsedRealtime()
                val responseTime = requestTime + (responseTicks - requestTicks)

                val rootDelay = readFixedPoint(buffer, ROOT_DELAY_OFFSET)
                if (rootDelay > rootDelayMax) {
                    throw InvalidNtpServerResponseException(
                        "Invalid response from NTP server. %s violation. %f [actual] > %f [expected]",
                        "root_delay", rootDelay, rootDelayMax
                    )
                }
                val rootDispersion = readFixedPoint(buffer, ROOT_DISPERSION_OFFSET)
                if (rootDispersion > rootDispersionMax) {
                    throw InvalidNtpServerResponseException(
                        "Invalid response from NTP server. %s violation. %f [actual] > %f [expected]",
                        "root_dispersion", rootDispersion, rootDispersionMax
                    )
                }
                val receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET)
                val transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET)
                val serverResponseDelay = transmitTime - receiveTime
                if (serverResponseDelay > serverResponseDelayMax) {
                    throw InvalidNtpServerResponseException(
                        "Invalid response from NTP server. %s violation. %f [actual] > %f [expected]",
                        "server_response_delay", serverResponseDelay.toFloat(), serverResponseDelayMax.toFloat()
                    )
                }
                val sample = longArrayOf(requestTime, receiveTime, transmitTime, responseTime, responseTicks)
                listener.sntpRequestSuccessful(host)
                return sample
            }
        } catch (e: Exception) {
            listener.sntpRequestFailed(host, e)
            throw e
        }
    }

    override fun clockOffset(sample: LongArray): Long =
        ((sample[RECEIVE] - sample[REQUEST]) + (sample[TRANSMIT] - sample[RESPONSE])) / 2

    override fun roundTripDelay(sample: LongArray): Long =
        (sample[RESPONSE] - sample[REQUEST]) - (sample[TRANSMIT] - sample[RECEIVE])

    override fun trueTime(sample: LongArray): Long = sample[RESPONSE] + clockOffset(sample)

    override fun timeSinceBoot(sample: LongArray): Long = sample[RESPONSE_TICKS]

    /** Root delay and dispersion are 16.16 fixed-point seconds; returned in milliseconds. */
    private fun readFixedPoint(buffer: ByteArray, offset: Int): Float =
        read32(buffer, offset) / 65536f * 1000f

    private fun read32(buffer: ByteArray, offset: Int): Long {
        var value = 0L
        for (i in 0 until 4) value = (value shl 8) or (buffer[offset + i].toLong() and 0xFF)
        return value
    }

    private fun readTimeStamp(buffer: ByteArray, offset: Int): Long {
        val seconds = read32(buffer, offset)
        val fraction = read32(buffer, offset + 4)
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L
    }

    private fun writeTimeStamp(buffer: ByteArray, offset: Int, time: Long) {
        val seconds = time / 1000 + OFFSET_1900_TO_1970
        val fraction = (time % 1000) * 0x100000000L / 1000
        for (i in 0 until 4) buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
        for (i in 0 until 4) buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
    }

    private companion object {
        const val REQUEST = 0
        const val RECEIVE = 1
        const val TRANSMIT = 2
        const val RESPONSE = 3
        const val RESPONSE_TICKS = 4

        const val NTP_PORT = 123
        const val NTP_MODE_CLIENT = 3
        const val NTP_VERSION = 3
        const val NTP_PACKET_SIZE = 48
        const val ROOT_DELAY_OFFSET = 4
        const val ROOT_DISPERSION_OFFSET = 8
        const val RECEIVE_TIME_OFFSET = 32
        const val TRANSMIT_TIME_OFFSET = 40

        /** Seconds from 1900-01-01 (the NTP epoch) to 1970-01-01. */
        const val OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L
    }
}

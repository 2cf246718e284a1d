// Stand-in for truetime-android's SNTP callback interface (the library is not served by any registry).
package com.instacart.truetime

import java.net.InetAddress

interface SntpEventListener {
    fun sntpRequest(address: InetAddress)
    fun sntpRequestSuccessful(address: InetAddress)
    fun sntpRequestFailed(address: InetAddress, e: Exception)
}

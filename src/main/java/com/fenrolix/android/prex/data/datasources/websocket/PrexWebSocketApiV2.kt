/*
 * Outgoing socket requests form a sealed hierarchy. Each subclass wraps its argument in a
 * WebSocketRequestQuery stamped with the current millisecond time. Its query string is built
 * lazily and logged on first read. Five subclasses put one named entry in the second slot and
 * leave the third null, and SendRequest does the reverse with an id and a request body.
 */
package com.fenrolix.android.prex.data.datasources.websocket

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.fenrolix.android.entities.interval.IntervalKeyVO
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInMilli
import com.fenrolix.android.prex.data.datasources.rest.IntervalKeyVOTypeAdapter
import com.fenrolix.android.prex.data.datasources.websocket.request.WebSocketRequestQuery
import com.fenrolix.util.PrexLog

interface PrexWebSocketApiV2 {
    sealed class Request {

        /**
         * Callers read query to get the text to send; the subclasses differ in payload key, slot
         * and Gson setup.
         */
        abstract val query: String

        class SetSymbol(symbol: String?) : Request() {
            /**
             * The timestamp is taken when the object is constructed, not when query is first read,
             * so a request built early and sent later carries the earlier time.
             */
            private val requestQuery = WebSocketRequestQuery(
                getCurrentTimeStampInMilli().toString(),
                mapOf("symbol" to symbol),
                null
            )

            override val query: String by lazy {
                // With serializeNulls, a null symbol and the null third slot stay in the JSON as
                // explicit nulls instead of being dropped.
                val query = GsonBuilder().serializeNulls().create()
                    .toJson(requestQuery, WebSocketRequestQuery::class.java).toString()
                PrexLog.d("[WebSocket] query: $query")
                query
            }
        }

        class SetCurrencies(currencies: List<String>) : Request() {
            private val requestQuery = WebSocketRequestQuery(
                getCurrentTimeStampInMilli().toString(),
                mapOf("currencies" to currencies),
                null
            )

            override val query: String by lazy {
                // Unlike the other requests, this uses the shared gson, so null handling follows
                // that instance's settings rather than serializeNulls.
                val query = gson.toJson(requestQuery, WebSocketRequestQuery::class.java).toString()
                PrexLog.d("[WebSocket] query: $query")
                query
            }
        }

        class SetIntervalData(intervalData: Set<IntervalKeyVO>) : Request() {
            private val requestQuery = WebSocketRequestQuery(
                getCurrentTimeStampInMilli().toString(),
                mapOf("intervalData" to intervalData),
                null
            )

            override val query: String by lazy {
                // A separate Gson registers IntervalKeyVOTypeAdapter, so each key in the set is
                // written by that adapter; an empty set gives an empty JSON array.
                val query = GsonBuilder()
                    .registerTypeAdapter(IntervalKeyVO::class.java, IntervalKeyVOTypeAdapter())
                    .serializeNulls()
                    .create()
                    .toJson(requestQuery, WebSocketRequestQuery::class.java)
                    .toString()
                PrexLog.d("[WebSocket] query: $query")
                query
            }
        }

        class SetTicker(tickers: String?) : Request() {
            private val requestQuery = WebSocketRequestQuery(
                getCurrentTimeStampInMilli().toString(),
                mapOf("tickers" to tickers),
                null
            )

            override val query: String by lazy {
                // As with SetSymbol, a null tickers value is still sent as an explicit null.
                val query = GsonBuilder().serializeNulls()
                    .create()
                    .toJson(requestQuery, WebSocketRequestQuery::class.java)
                    .toString()
                PrexLog.d("[WebSocket] query: $query")
                query
            }
        }

        class SetOrderBook(orderBook: String?) : Request() {
            private val requestQuery = WebSocketRequestQuery(
                getCurrentTimeStampInMilli().toString(),
                mapOf("orderBook" to orderBook),
                null
            )

            override val query: String by lazy {
                // A null orderBook is likewise kept as an explicit null.
                val query = GsonBuilder().serializeNulls()
                    .create()
                    .toJson(requestQuery, WebSocketRequestQuery::class.java)
                    .toString()
                PrexLog.d("[WebSocket] query: $query")
                query
            }
        }

        class SendRequest(id: String, req: JsonElement) : Request() {
            private val requestQuery = WebSocketRequestQuery(
                getCurrentTimeStampInMilli().toString(),
                null,
                mapOf("id" to id, "req" to req)
            )

            override val query: String by lazy {
                val query = GsonBuilder()
                    .serializeNulls()
                    .create()
                    .toJson(requestQuery, WebSocketRequestQuery::class.java)
                    .toString()
                PrexLog.d("[WebSocket] query: $query")

                query
            }
        }
    }
}

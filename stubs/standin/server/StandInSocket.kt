// Stand-in for the app's server: the WebSocket stream (r230522-public and r230522), its tables, subscriptions and commands, from the in-memory state.
package standin.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CopyOnWriteArrayList

object Sockets {
  private val st get() = StandInServer.state

  class Conn(val ws: WebSocket, val account: Account?) {
    var symbol: String? = null
    var currencies: List<String> = emptyList()
    var intervals: List<String> = emptyList()
    var orderBook: String? = null
    var tickers: String? = null
  }

  private val conns = CopyOnWriteArrayList<Conn>()

  fun upgrade(channel: String, account: Account?): MockResponse {
    if (channel != "r230522-public" && channel != "r230522") return Rest.json(404, mapOf("error" to "api.stream.notFound", "message" to channel))
    if (channel == "r230522" && account == null) return Rest.json(401, mapOf("error" to "api.user.notAuthenticated", "message" to "sign in first"))
    return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
      override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(st) {
        val c = Conn(webSocket, if (channel == "r230522") account else null)
        conns += c
        send(c, mapOf("t" to snapshot(c.account)))
      }

      override fun onMessage(webSocket: WebSocket, text: String) = synchronized(st) {
        conns.firstOrNull { it.ws === webSocket }?.let { runCatching { query(it, JsonParser.parseString(text).asJsonObject) } }
        Unit
      }

      override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        conns.removeIf { it.ws === webSocket }
        webSocket.close(1000, null)
      }

      override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        conns.removeIf { it.ws === webSocket }
      }
    })
  }

  fun closeAll() {
    conns.forEach { it.ws.close(1001, "server stopped") }
    conns.clear()
  }

  private fun send(c: Conn, body: Map<String, Any?>) {
    c.ws.send(StandInServer.gson.toJson(mapOf("p" to nowNs()) + body))
  }

  private fun snapshot(a: Account?): Map<String, Any?> {
    val market = mapOf("market/pswaps" to mapOf("s" to st.symbols.values.filter { !it.spot }.associate { it.name to Market.row(it) }),
      "market/spots" to mapOf("s" to st.symbols.values.filter { it.spot }.associate { it.name to Market.row(it) }))
    if (a == null) return market
    return market + mapOf(
      "private/wallets" to mapOf("s" to a.wallets.keys.associateWith { Trading.walletRow(a, it) }),
      "private/margins" to mapOf("s" to mapOf("USDT" to Trading.marginRow(a))),
      "private/positions" to mapOf("s" to a.positions.values.associate { it.id to Trading.positionRow(it) }),
      "private/orders" to mapOf("s" to a.orders.values.filter { !it.spot }.associate { it.id to Trading.orderRow(it) }),
      "private/spot-orders" to mapOf("s" to a.orders.values.filter { it.spot }.associate { it.id to Trading.orderRow(it) }),
      "private/account" to mapOf("s" to mapOf(a.accountId to accountRow(a))),
      "private/spots" to mapOf("s" to emptyMap<String, Any>()))
  }

  private fun accountRow(a: Account) = mapOf("tradeMode" to a.tradeMode, "dailyNetDepositInUsdt" to (a.netDepositByDay[java.time.LocalDate.now(java.time.ZoneOffset.UTC)] ?: BigDecimal.ZERO).str())

  /** A request {q, s, c}: each topic named in s is set (null clears it), the others stay; c is a command. */
  private fun query(c: Conn, q: JsonObject) {
    val s = q.get("s")?.takeIf { it.isJsonObject }?.asJsonObject
    if (s != null) {
      fun name(k: String) = s.get(k)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it in st.symbols }
      fun list(k: String) = s.get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
      if (s.has("symbol")) c.symbol = name("symbol")
      if (s.has("currencies")) c.currencies = list("currencies")
      if (s.has("intervalData")) c.intervals = list("intervalData")
      if (s.has("orderBook")) c.orderBook = name("orderBook")
      if (s.has("tickers")) c.tickers = name("tickers")
      send(c, mapOf("t" to subscribed(c, "s"), "s" to mapOf("intervalData" to c.intervals)))
    }
    val cmd = q.get("c")?.takeIf { it.isJsonObject }?.asJsonObject ?: return
    val req = cmd.getAsJsonObject("req")
    val res = if (req?.get("command")?.asString == "intervalSnapshot") {
      val max = req.get("maxCount")?.asInt ?: 20
      mapOf("id" to cmd.get("id")?.asString, "res" to req.getAsJsonArray("intervals")?.map { it.asString }.orEmpty().mapNotNull { k -> candles(k, max)?.let { k to it } }.toMap(), "error" to null)
    } else mapOf("id" to cmd.get("id")?.asString, "res" to null, "error" to "unknown command ${req?.get("command")}")
    send(c, mapOf("c" to res))
  }

  /** Key "SYMBOL:TYPE:INTERVAL" (IntervalKeyVO) to its last [count] bars. */
  private fun candles(key: String, count: Int): List<Map<String, Any?>>? {
    val parts = key.split(':', limit = 3)
    val sym = st.symbols[parts.getOrNull(0)] ?: return null
    return Market.candles(sym, Market.minutesOf(parts.getOrNull(2) ?: "1"), count)
  }

  private fun subscribed(c: Conn, op: String): Map<String, Any?> {
    val t = mutableMapOf<String, Any?>()
    c.symbol?.let { st.symbols.getValue(it) }?.let { s -> t[if (s.spot) "market/spot-details" else "market/pswap-details"] = mapOf(op to mapOf(s.name to Market.row(s))) }
    if (c.currencies.isNotEmpty()) t["market/currency-details"] = mapOf(op to c.currencies.associateWith { Market.currencyRow(it) })
    if (c.intervals.isNotEmpty()) t["market/interval-data"] = mapOf(op to c.intervals.mapNotNull { k -> candles(k, 1)?.let { k to it.last() } }.toMap())
    // The app reads only a ticker's snapshot part, so every ticker message is one.
    c.tickers?.let { st.symbols.getValue(it) }?.let { s -> t[if (s.spot) "market/spot-tickers" else "market/tickers"] = mapOf("s" to mapOf(s.name to Market.ticker(s))) }
    c.orderBook?.let { st.symbols.getValue(it) }?.let { s ->
      val mid = st.price(s); val tick = s.tickSize.toBigDecimal()
      fun side(sign: Int) = (1..10).map { i ->
        listOf((mid + tick.multiply(BigDecimal(sign * i))).str(), BigDecimal(10_000.0 / s.start * (1 + (i * 7 + mid.toDouble().toLong() % 5) % 9)).setScale(4, RoundingMode.HALF_UP).str())
      }
      t["market/orderbooks"] = mapOf("bids" to side(-1), "asks" to side(1))
    }
    return t
  }

  /** Every second: prices move, conditional orders fire, and each connection gets the changes. */
  fun tick() {
    st.accounts.values.filter { it.orders.isNotEmpty() }.forEach { Trading.checkTriggers(it) }
    Notifications.checkPriceAlerts()
    val market = mapOf("market/pswaps" to mapOf("u" to st.symbols.values.filter { !it.spot }.associate { it.name to Market.row(it) }),
      "market/spots" to mapOf("u" to st.symbols.values.filter { it.spot }.associate { it.name to Market.row(it) }))
    conns.forEach { c ->
      val t = market + subscribed(c, "u")
      val a = c.account
      send(c, mapOf("t" to if (a == null) t else t + mapOf(
        "private/positions" to mapOf("u" to a.positions.values.associate { it.id to Trading.positionRow(it) }),
        "private/wallets" to mapOf("u" to a.wallets.keys.associateWith { Trading.walletRow(a, it) }),
        "private/margins" to mapOf("u" to mapOf("USDT" to Trading.marginRow(a))))))
    }
  }

  fun pushPrivate(a: Account, tables: Map<String, Any?>) = conns.filter { it.account === a }.forEach { send(it, mapOf("t" to tables)) }

  /** Events (the "e" part of a message: live alerts, the unread count) to every connection of [a]. */
  fun pushEvents(a: Account, events: Map<String, Any?>) = conns.filter { it.account === a }.forEach { send(it, mapOf("e" to events)) }

  fun pushAccount(a: Account) = pushPrivate(a, mapOf("private/account" to mapOf("u" to mapOf(a.accountId to accountRow(a)))))
}

// Stand-in for the app's server (REST v1/v2, Zendesk, health and IP-country pings, WebSocket r230522): an in-memory exchange on MockWebServer, at 127.0.0.1.
package standin.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.sin
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.primaryConstructor

/**
 * Starts with [start] (port 0 = any free port); the app reaches it through the system property
 * "prex.apiHost" = [hostOf] the returned server. [stop] ends it and its price ticker.
 */
object StandInServer {
  internal val gson = Gson()
  /** The exchange's state; each [start] begins a fresh one. */
  var state = Exchange()
    private set
  private var server: MockWebServer? = null
  private var ticker: ScheduledExecutorService? = null

  fun start(port: Int = 0): MockWebServer {
    stop()
    state = Exchange()
    val s = MockWebServer()
    s.dispatcher = object : Dispatcher() {
      override fun dispatch(request: RecordedRequest): MockResponse = synchronized(state) { Rest.answer(request) }
    }
    s.start(InetAddress.getByName("127.0.0.1"), port)
    server = s
    ticker = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "standin-ticker").apply { isDaemon = true } }.also {
      it.scheduleAtFixedRate({ runCatching { synchronized(state) { Sockets.tick() } } }, 1, 1, TimeUnit.SECONDS)
    }
    return s
  }

  fun stop() {
    ticker?.shutdownNow(); ticker = null
    Sockets.closeAll()
    server?.shutdown(); server = null
  }

  /** The value for "prex.apiHost": 127.0.0.1 and the server's port. */
  fun hostOf(server: MockWebServer) = "127.0.0.1:${server.port}"

  @JvmStatic
  fun main(args: Array<String>) {
    val s = start(args.firstOrNull()?.toInt() ?: 0)
    println("prex.apiHost=${hostOf(s)}")
    Thread.currentThread().join()
  }
}

// ---- state -------------------------------------------------------------------------------

/** A help-center article; the app shows the newest one labelled as it asks ("important") as its notice banner. */
class Notice(val id: Long, val title: String, val labels: Set<String>)

/**
 * A back-office campaign, shown while it runs: where it shows ([place]: "sheet" a start-up bottom sheet, "trade" the trade tab's
 * banners, "assets" the assets page's banners, "positions" the banners over its positions), its texts and the app path it opens.
 */
class Campaign(val id: Long, val place: String, val name: String, val text: String, val button: String, val redirect: String,
               val fromMs: Long = System.currentTimeMillis() - 3_600_000, val toMs: Long = System.currentTimeMillis() + 86_400_000) {
  val readBy = mutableSetOf<Long>()                                    // the users who closed it (a banner marked read)
}

class Symbol(val name: String, val base: String, val start: Double, val precision: Int, val tickSize: String, val spot: Boolean, val phase: Double)

class Position(val id: String, val symbol: String, val slot: Int, var long: Boolean, var qty: BigDecimal, var entry: BigDecimal,
               var leverage: Int, var margin: BigDecimal, val openedAt: Long, var added: BigDecimal = BigDecimal.ZERO) { // margin: all of it, added: the part put in after opening
  var boostUntilMs = 0L                                                // a bought profit boost runs until then
}

class Order(val id: String, val symbol: String, val slot: Int, val side: String, val action: String, val type: String, val amount: BigDecimal,
            val qty: BigDecimal, val leverage: Int, var trigger: BigDecimal, var direction: String, val reduceOnly: Boolean, val spot: Boolean) {
  val tpsl = linkedMapOf<String, String>()                             // the order's own TP/SL as set on it: orderTpTriggerPrice, orderSlTriggerPriceRatio, ...
}

class Account(val userId: Long, val email: String, var password: String, var lang: String) {
  val accountId = "acc-$userId"
  val profileId = "prf-$userId"
  val createdAt: String = nowNs()
  var nickname = email.substringBefore('@')
  val wallets = linkedMapOf("USDT" to BigDecimal("10000"))          // free balance by currency
  val spotCost = mutableMapOf<String, BigDecimal>()                    // USDT spent on each held coin
  val positions = linkedMapOf<String, Position>()
  val orders = linkedMapOf<String, Order>()
  val favorites = linkedSetOf<String>()
  val alerts = linkedMapOf<String, Map<String, Any?>>()
  val balanceByDay = sortedMapOf<LocalDate, String>()
  val pnlByDay = sortedMapOf<LocalDate, BigDecimal>()
  val pending = mutableMapOf<String, Pair<String, BigDecimal>>()       // withdrawal requests: currency, amount
  val conversions = mutableMapOf<String, MutableMap<String, Any?>>()
  val recurring = linkedMapOf<String, MutableMap<String, Any?>>()     // recurring buy plans by id: currency, period, day, amount, orders (the buys run)
  var tradeMode = "MultiplePositions"
  var volume = BigDecimal.ZERO
  var nextSlot = 1
  val boostsBought = mutableListOf<Long>()                             // when each profit boost was bought (3 a day)
  var phone: String? = null                                            // set on the web; makes SMS a second factor
  val npsAnswers = mutableListOf<JsonObject>()                         // survey answers, with "at" in epoch ns
  var sparks = 1000                                                    // Sparks to bid in auctions
  var panamaNeedAgree = false                                          // must agree to the new terms of the Panama entity
  var panamaAgreedAt: String? = null                                   // when it agreed, in epoch ns
  val following = linkedMapOf<String, MutableMap<String, Boolean>>()   // followed profileId: its notification switches by type
  val visibility = mutableMapOf("performanceVisibility" to "PRIVATE", "tradeHistoryVisibility" to "PRIVATE")
  var nicknameChangedMs: Long? = null                                  // the nickname may change once every 30 days
  val socials = linkedMapOf<String, String>()                          // profile links by social type
  val redDotsRead = mutableMapOf<String, Int>()                        // red dots the user opened: the target's count then (see GET red-dot), by target
  val netDepositByDay = sortedMapOf(LocalDate.now(ZoneOffset.UTC) to BigDecimal("10000")) // USDT put in (the sign-up's 10,000) less USDT taken out, by UTC day
  val withdrawnAt = mutableListOf<Pair<Long, BigDecimal>>()            // each confirmed withdrawal: when (epoch ms) and its USDT value
  var identityVerified = false                                         // went through identity verification (level 2)
  val addressBook = linkedMapOf<Long, MutableMap<String, Any?>>()      // withdrawal addresses by id: currency, blockchainName, address, origin, description, lastUpdatedAt
  var nextAddressId = 1L
  var whitelistOnly = false                                            // withdrawals only to addresses in the address book
  // sign-in and account security
  var internal = false                                                 // staff: the app offers them its language setting
  var mfaOnLogin = false                                               // signing in asks for two-step verification (set on the web)
  var failedLogins = 0                                                 // wrong passwords since the last sign-in; from 3 on, a captcha is asked
  var passwordChangeDueNs: String? = null                              // when the password must be changed, in epoch ns
  var signedInAtMs = System.currentTimeMillis()                        // the session's start: a refresh is due a day later, the end 30 days later
  val blocks = mutableListOf<Triple<String, String, Long>>()           // restrictions: service type (without its prefix), reason, until (epoch ms)
  val passkeys = linkedMapOf<String, String>()                         // registered passkeys: credential id to the device that holds it
  val fido2 = linkedMapOf<String, String>()                            // biometric (FIDO2) credentials: credential id to the device that holds it
  var emailHash: String? = null                                        // the link's hash in the confirmation mail while the email is unconfirmed
  fun isVip() = volume >= BigDecimal(1_000_000)
  fun vipRebate(): BigDecimal = volume.multiply(BigDecimal("0.0001"))
  /** When the survey is next due: 30 days after the last answer, or after sign-up. */
  fun nextNpsNs(): Long = (npsAnswers.lastOrNull()?.get("at")?.asLong ?: createdAt.toLong()) + 30L * 24 * 3600 * 1_000_000_000
}

/** A two-step verification for one scope: the factors it needs, the codes sent by channel, the channels verified. */
class MfaSession(val account: Account, val scope: String?, val required: Set<String>) {
  val token: String = UUID.randomUUID().toString()
  val sent = mutableMapOf<String, String>()
  val verified = mutableSetOf<String>()
  val done get() = verified.containsAll(required)
}

class Exchange {
  val startMs = System.currentTimeMillis()
  val symbols = listOf(
    Symbol("BTCUSDT.PERP", "BTC", 97000.0, 1, "0.1", false, 0.0),
    Symbol("ETHUSDT.PERP", "ETH", 3400.0, 2, "0.01", false, 1.3),
    Symbol("SOLUSDT.PERP", "SOL", 190.0, 3, "0.001", false, 2.1),
    Symbol("XRPUSDT.PERP", "XRP", 2.3, 4, "0.0001", false, 3.7),
    Symbol("BTCUSDT", "BTC", 97000.0, 1, "0.1", true, 0.0),
    Symbol("ETHUSDT", "ETH", 3400.0, 2, "0.01", true, 1.3),
    Symbol("SOLUSDT", "SOL", 190.0, 3, "0.001", true, 2.1),
  ).associateBy { it.name }
  val accounts = linkedMapOf<String, Account>()                        // by email
  val npsCategories = listOf("Simple UX", "Fast listing", "Low fees", "Customer support")
  val sessions = mutableMapOf<String, Account>()                       // by cookie value
  val mfa = mutableMapOf<String, MfaSession>()                         // by MFA session token
  var nextUserId = 1001L
  val posts = linkedMapOf<String, Post>()                              // community posts by id, oldest first
  val piggybanks = mutableMapOf<Long, Piggybank>()                     // referral campaign members by user id
  val participations = mutableMapOf<Long, MutableSet<Long>>()          // by invitee: the inviters whose codes it used
  val oauthServices = mapOf("PARTNER" to "Partner Wallet")             // external services that may ask for a user's token, by code
  val oauthTokens = mutableMapOf<String, Account>()                    // tokens handed to external services
  val kycTokens = mutableMapOf<String, Pair<Account, String>>()        // identity verification tokens: the user and the level asked for
  var kycVerified = false                                              // every account has passed identity verification (level 2)
  val withdrawalLimit = BigDecimal("1000000")                          // the USDT value one withdrawal, and all of a user's in 24 hours, may reach
  val auctions = linkedMapOf("sparks-1" to linkedMapOf<Long, Int>())   // Sparks auctions by id: each bidder's total bid by user id
  val closedAuctions = mutableSetOf<String>()                          // Sparks auctions whose bidding has ended (past auctions)
  val airdrops = linkedMapOf("ABC" to linkedSetOf<Long>())             // launch airdrops open for registration by symbol: the registered user ids
  val airdropClaims = mutableMapOf<String, MutableSet<Long>>()         // launch airdrops past their listing (ongoing) by symbol: the users who claimed their reward
  val launchpools = listOf(Launchpool(1, "USDT", "ABC", BigDecimal("50000"), BigDecimal("10"), BigDecimal("5000")),
    Launchpool(2, "BTC", "ABC", BigDecimal("20000"), BigDecimal("0.001"), BigDecimal("1"))).associateBy { it.id }  // launchpools by id
  val competitions = listOf(Competition("spring-cup", "Spring Trading Cup", "NEW_LISTING", null),
    Competition("host-cup", "Host Cup", "HOSTED_BY_INFLUENCER", "HOST2026")).associateBy { it.url } // trading competitions by url
  val flashJoined = mutableSetOf<Long>()                               // users who opted in to the flash position airdrop
  val leaderboardOptOut = mutableSetOf<Long>()                         // users who hide their name on the weekly PnL leaderboard
  var maintenance = false                                              // while true the health check answers 503
  var regulation = "NO_REGULATION"                                     // the regulation the app's region falls under
  val notices = mutableListOf<Notice>()                                // help-center articles, oldest first
  val outages = mutableMapOf<String, ApiError>()                       // by "METHOD route" (e.g. "GET wallet/address"): the error answered instead
  val hits = mutableMapOf<String, Int>()                               // by "METHOD route": the requests that reached it
  val campaigns = mutableListOf<Campaign>()                            // back-office campaigns, shown while they run
  val notifications = mutableMapOf<Long, MutableList<Notification>>()  // each user's notification center by user id, oldest first
  val mutedGroups = mutableMapOf<Long, MutableSet<String>>()           // the notification groups each user turned off
  // -- market discovery (StandInMarket.kt): sectors by id (name, coins), coins (name, supply), perpetuals to be listed
  val categories = linkedMapOf("layer1" to ("Layer 1" to listOf("BTC", "ETH", "SOL")), "payments" to ("Payments" to listOf("XRP")))
  val coins = mapOf("BTC" to Coin("Bitcoin", 19_800_000.0, 21_000_000.0, "BTC is a decentralized digital currency."),
    "ETH" to Coin("Ethereum", 120_500_000.0, null, "ETH runs smart contracts."), "SOL" to Coin("Solana", 480_000_000.0, null, "SOL is a fast proof-of-stake chain."),
    "XRP" to Coin("XRP", 35_000_000_000.0, 100_000_000_000.0, "XRP settles payments."))
  val upcoming = linkedMapOf<String, Upcoming>()                       // by base
  val pendingAuth = mutableMapOf<String, Account>()                    // sign-ins waiting on two-step verification, by auth token
  var confirmEmails = false                                            // a sign-up must confirm its email (the mail's link) before it signs in
  val socialSignUps = mutableMapOf<String, String>()                   // Google sign-ups under way: the email, by the token that user/auth-by-social gave
  val fido2Challenges = mutableMapOf<String, Pair<Account, String?>>() // FIDO2 challenges issued (StandInWebAuthn.kt): the account, and the device that registers
  val passkeyChallenges = mutableMapOf<String, PasskeyChallenge>()     // passkey challenges handed out and not yet used, by challenge (StandInPasskeys.kt)
  val passkeyKeys = mutableMapOf<String, java.security.PublicKey>()    // the public key of each passkey registered from the app, by credential id

  /** Uses up the verified MFA session [token] of [a] for one of [scopes]; else the error a server gives. */
  fun useMfa(a: Account, token: String?, vararg scopes: String): MfaSession =
    mfa[token]?.takeIf { it.account === a && it.scope in scopes && it.done }?.also { mfa.remove(token) }
      ?: throw ApiError(403, "api.mfa.sessionNotVerified", "two-step verification required")

  /** A price that moves over time: two slow waves around the start price. */
  fun price(sym: Symbol, ms: Long = System.currentTimeMillis()): BigDecimal {
    val t = ms / 1000.0
    val f = 1 + 0.012 * sin(2 * PI * t / 1020 + sym.phase) + 0.004 * sin(2 * PI * t / 187 + 2 * sym.phase) + 0.02 * sin(2 * PI * t / 86400 + sym.phase)
    return BigDecimal(sym.start * f).setScale(sym.precision, RoundingMode.HALF_UP)
  }

  fun symbol(name: String) = symbols[name] ?: throw ApiError(400, "UnknownSymbol", "no symbol $name")
  fun perpOf(base: String) = symbols.values.firstOrNull { !it.spot && it.base == base }
  fun usdtRate(ccy: String): BigDecimal = if (ccy in setOf("USDT", "USD", "AQXP")) BigDecimal.ONE else perpOf(ccy)?.let { price(it) } ?: BigDecimal.ZERO // USD and the USDT bonus (AQXP) at par with USDT

  fun pnl(p: Position, at: BigDecimal = price(symbol(p.symbol))): BigDecimal =
    (at - p.entry).multiply(p.qty).let { if (p.long) it else it.negate() }.setScale(4, RoundingMode.HALF_UP)

  fun liquidation(p: Position): BigDecimal {
    val move = p.margin.divide(p.qty, 8, RoundingMode.HALF_UP).multiply(BigDecimal("0.995"))
    return (if (p.long) p.entry - move else p.entry + move).max(BigDecimal.ZERO).setScale(symbol(p.symbol).precision, RoundingMode.HALF_UP)
  }

  fun recordBalance(a: Account) {
    a.balanceByDay[LocalDate.now(ZoneOffset.UTC)] = a.wallets.entries.fold(a.positions.values.fold(BigDecimal.ZERO) { s, p -> s + p.margin }) { s, (c, v) -> s + v * usdtRate(c) }.setScale(2, RoundingMode.HALF_UP).toPlainString()
  }
}

class ApiError(val status: Int, val error: String, message: String, val details: Map<String, Any?>? = null) : Exception(message)

fun BigDecimal.str(): String = stripTrailingZeros().toPlainString()
fun nowNs(): String = (System.currentTimeMillis() * 1_000_000L).toString()
/** The time [seconds] from now, in epoch nanoseconds as the app's DTOs read times. */
fun nsIn(seconds: Long): String = ((System.currentTimeMillis() + seconds * 1000) * 1_000_000L).toString()

// ---- shapes from the app's own DTOs ---------------------------------------------------------

/**
 * Builds a JSON body in the shape a DTO class reads: values given from the state or the request
 * go in by field name; other non-null fields get zero values, lists stay empty, nullable fields
 * stay out.
 */
object Shapes {
  private const val REST = "com.fenrolix.android.prex.data.datasources.rest."

  class Route(val method: String, val regex: Regex, val names: List<String>, val template: String, val type: Type?)

  val routes: List<Route> by lazy {
    listOf("PrexRestApi" to "/api/v1/", "PrexRestApiV2" to "/", "ZendeskApi" to "/api/", "VPNCheckApi" to "/").flatMap { (name, base) ->
      val cls = runCatching { Class.forName(REST + name) }.getOrNull() ?: return@flatMap emptyList()
      cls.methods.mapNotNull { m ->
        val (verb, path) = m.annotations.firstNotNullOfOrNull { a ->
          val n = a.annotationClass.simpleName
          val v = runCatching { a.annotationClass.java.getMethod(if (n == "HTTP") "path" else "value").invoke(a) as String }.getOrNull()
          when (n) {
            "GET", "POST", "PUT", "DELETE", "PATCH" -> n to v
            "HTTP" -> (a.annotationClass.java.getMethod("method").invoke(a) as String) to v
            else -> null
          }
        } ?: return@mapNotNull null
        route(verb, if (path!!.startsWith("/")) path else base + path, bodyType(m))
      }
    }
  }

  fun route(verb: String, full: String, type: Type?): Route {
    val names = Regex("\\{([^}]+)}").findAll(full).map { it.groupValues[1] }.toList()
    val regex = Regex(full.split(Regex("\\{[^}]+}")).joinToString("([^/]+)") { Regex.escape(it) })
    return Route(verb, regex, names, full.removePrefix("/api/v1/"), type)
  }

  private fun bodyType(m: java.lang.reflect.Method): Type? {
    var t: Type = m.parameterTypes.lastOrNull()?.takeIf { it.name == "kotlin.coroutines.Continuation" }
      ?.let { (m.genericParameterTypes.last() as ParameterizedType).actualTypeArguments[0] } ?: m.genericReturnType
    if (t is WildcardType) t = t.lowerBounds.firstOrNull() ?: t.upperBounds[0]
    if (t is ParameterizedType && (t.rawType as Class<*>).simpleName in setOf("Response", "Call")) t = t.actualTypeArguments[0]
    if (t is WildcardType) t = t.upperBounds[0]
    return t.takeUnless { raw(it) in setOf(Unit::class.java, Void::class.java, Void.TYPE, Any::class.java) }
  }

  fun raw(t: Type): Class<*> = when (t) {
    is Class<*> -> t
    is ParameterizedType -> t.rawType as Class<*>
    is WildcardType -> raw(t.upperBounds[0])
    else -> Any::class.java
  }

  fun fill(t: Type?, given: Any?, req: Map<String, String>, name: String = "", depth: Int = 0): JsonElement {
    val c = t?.let { raw(it) } ?: return StandInServer.gson.toJsonTree(given)
    val arg = { i: Int -> (t as? ParameterizedType)?.actualTypeArguments?.getOrNull(i) }
    return when {
      given is JsonElement -> given
      c == String::class.java -> StandInServer.gson.toJsonTree(given?.toString() ?: req[name] ?: defaultString(name))
      c.isPrimitive && c != java.lang.Boolean.TYPE || Number::class.java.isAssignableFrom(c) -> StandInServer.gson.toJsonTree(given ?: 0)
      c == java.lang.Boolean.TYPE || c == java.lang.Boolean::class.java -> StandInServer.gson.toJsonTree(given ?: false)
      c.isEnum -> StandInServer.gson.toJsonTree(given ?: c.enumConstants.first().let { e -> c.getField((e as Enum<*>).name).getAnnotation(SerializedName::class.java)?.value ?: e.name })
      Collection::class.java.isAssignableFrom(c) || c.isArray ->
        com.google.gson.JsonArray().apply { (given as? Iterable<*>)?.forEach { add(fill(arg(0), it, emptyMap(), "", depth + 1)) } }
      Map::class.java.isAssignableFrom(c) ->
        JsonObject().apply { (given as? Map<*, *>)?.forEach { (k, v) -> add(k.toString(), fill(arg(1), v, emptyMap(), "", depth + 1)) } }
      given != null && given !is Map<*, *> -> StandInServer.gson.toJsonTree(given)
      depth > 6 || c.name.startsWith("java.") || c.name.startsWith("org.json") || c.name.startsWith("com.google.gson") || Modifier.isAbstract(c.modifiers) ->
        StandInServer.gson.toJsonTree(given ?: emptyMap<String, Any>())
      else -> JsonObject().apply {
        // A Kotlin class is read through its constructor's parameters (no lazy or computed fields).
        val params = runCatching { c.kotlin.primaryConstructor?.parameters?.associate { it.name to it.type.isMarkedNullable } }.getOrNull()
        val nullable = params ?: runCatching { c.kotlin.declaredMemberProperties.associate { it.name to it.returnType.isMarkedNullable } }.getOrDefault(emptyMap())
        val values = given as? Map<*, *>
        for (f in generateSequence(c) { it.superclass }.takeWhile { it != Any::class.java }.flatMap { it.declaredFields.asSequence() }) {
          if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic || params != null && f.name !in params) continue
          val key = f.getAnnotation(SerializedName::class.java)?.value ?: f.name
          val v = values?.get(key) ?: values?.get(f.name)
          val fromReq = f.type == String::class.java && (req.containsKey(key))
          val isList = Collection::class.java.isAssignableFrom(f.type)
          if (v == null && !fromReq && !isList && nullable[f.name] != false) continue
          add(key, fill(f.genericType, v, req, key, depth + 1))
        }
      }
    }
  }

  private fun defaultString(name: String): String = when {
    name.contains("timestamp", true) || name.endsWith("Ts") -> nowNs()
    name.endsWith("At") || name.endsWith("Date") || name.endsWith("Time") -> Instant.now().toString()
    name.endsWith("Id") || name == "id" || name.endsWith("Token") -> UUID.randomUUID().toString()
    name.contains("price", true) || name.contains("amount", true) || name.contains("volume", true) || name.contains("balance", true) -> "0"
    else -> ""
  }
}

// ---- REST ----------------------------------------------------------------------------------

class Call(val request: RecordedRequest, val route: Shapes.Route?, val params: Map<String, String>, val body: JsonObject, val account: Account?) {
  fun str(name: String) = params[name] ?: body.get(name)?.takeIf { it.isJsonPrimitive }?.asString
  fun dec(name: String) = str(name)?.takeIf { it.isNotBlank() }?.toBigDecimal()
  fun me() = account ?: throw ApiError(401, "api.user.notAuthenticated", "sign in first")
  /** The position of the path's symbol and slot (slot 0: one-way mode). */
  fun position() = Trading.find(me(), str("symbol")!!, params["slot"]?.toInt() ?: 0)
}

object Rest {
  private val handlers = mutableMapOf<String, (Call) -> Any?>()
  private fun on(key: String, h: (Call) -> Any?) { handlers[key] = h }
  private val cookieNames = listOf("session_id_bolts", "session_id_nuts")
  /** The handled endpoints as routes of their own, for when the app's API interfaces are not on the class path. */
  private val own by lazy { handlers.keys.map { k -> k.split(' ', limit = 2).let { (v, t) -> Shapes.route(v, if (t.startsWith("/")) t else "/api/v1/$t", null) } } }

  fun answer(r: RecordedRequest): MockResponse = try {
    val url = r.requestUrl!!
    val path = url.encodedPath
    val cookies = r.getHeader("Cookie").orEmpty().split(';').mapNotNull { it.trim().split('=', limit = 2).takeIf { p -> p.size == 2 } }.associate { it[0] to it[1] }
    val account = cookieNames.map { cookies[it]?.let(StandInServer.state.sessions::get) }.distinct().singleOrNull()
    when {
      path.startsWith("/api/v2/stream/") -> Sockets.upgrade(path.substringAfterLast('/'), account)
      path == "/" && r.method == "GET" -> json(200, mapOf("ip" to "127.0.0.1", "country" to Here.country))
      path == "/country_code" -> MockResponse().setBody(Here.country)
      else -> {
        val match = (Shapes.routes + own).filter { it.method == r.method }.firstNotNullOfOrNull { rt -> rt.regex.matchEntire(path)?.let { rt to it } }
        val params = mutableMapOf<String, String>()
        url.queryParameterNames.forEach { n -> url.queryParameter(n)?.let { params[n] = it } }
        match?.let { (rt, m) -> rt.names.forEachIndexed { i, n -> params[n] = java.net.URLDecoder.decode(m.groupValues[i + 1], "UTF-8") } }
        val text = r.body.readUtf8()
        val body = runCatching { JsonParser.parseString(text).asJsonObject }.getOrDefault(JsonObject())
        body.entrySet().forEach { (k, v) -> if (v.isJsonPrimitive && k !in params) params[k] = v.asString }
        val route = match?.first
        val call = Call(r, route, params, body, account)
        val key = "${r.method} ${route?.template ?: path}"
        st.hits.merge(key, 1, Int::plus)
        st.outages[key]?.let { throw it }
        val handler = handlers[key]
        when {
          handler != null -> handler(call).let { it as? MockResponse ?: shaped(route, it, params) }
          route != null -> shaped(route, null, params)
          r.method == "GET" && !path.startsWith("/api/") -> MockResponse().setHeader("Content-Type", "text/html")
            .setBody("<html><head><title>${path.trim('/')}</title></head><body>${path.trim('/')}</body></html>")
          else -> throw ApiError(404, "api.notFound", "no endpoint ${r.method} $path")
        }
      }
    }
  } catch (e: ApiError) {
    error(r, e.status, e.error, e.message, e.details)
  } catch (e: Exception) {
    error(r, if (e is NullPointerException || e is NumberFormatException) 400 else 500, "api.badRequest", e.toString(), null)
  }

  /** An error body: v2 paths nest it as {error: {type, message, details}} (the app matches type against its V2 error names), v1 paths give the code as a string. */
  private fun error(r: RecordedRequest, status: Int, error: String, message: String?, details: Map<String, Any?>?) =
    if (r.requestUrl?.encodedPath.orEmpty().startsWith("/api/v2/"))
      json(status, mapOf("error" to mapOf("type" to if (error == "api.badRequest") "InvalidRequest" else error, "message" to message, "details" to details?.toString())))
    else json(status, mapOf("error" to error, "errorDetails" to details, "message" to message))

  private fun shaped(route: Shapes.Route?, value: Any?, req: Map<String, String>): MockResponse =
    if (route?.type == null && value == null) MockResponse().setResponseCode(200)
    else MockResponse().setHeader("Content-Type", "application/json")
      .setBody(StandInServer.gson.toJson(if (route?.type == null) StandInServer.gson.toJsonTree(value) else Shapes.fill(route.type, value, req)))

  /** Opens a session for [a]: its two cookies on [resp]. */
  private fun signIn(a: Account, resp: MockResponse): MockResponse {
    val expires = Instant.now().plusSeconds(30L * 24 * 3600)
    a.signedInAtMs = System.currentTimeMillis()
    cookieNames.forEach { n ->
      val token = UUID.randomUUID().toString().replace("-", "")
      st.sessions[token] = a
      resp.addHeader("Set-Cookie", "$n=$token; Path=/; Expires=${java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(expires.atZone(ZoneOffset.UTC))}; HttpOnly")
    }
    return resp
  }

  fun json(status: Int, value: Any?) = MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(StandInServer.gson.toJson(value))

  private val st get() = StandInServer.state

  init {
    // -- accounts
    on("POST user/create") { c ->
      val email = c.str("email")?.trim()?.lowercase().orEmpty()
      val password = c.str("password").orEmpty()
      if (!email.contains('@')) throw ApiError(400, "api.user.create.invalidEmail", "invalid email")
      if (password.length < 8) throw ApiError(400, "api.user.create.passwordTooShort", "password too short")
      if (password != c.str("passwordConfirmation")) throw ApiError(400, "api.user.create.passwordNotMatching", "passwords differ")
      if (email in st.accounts) throw ApiError(400, "api.user.create.emailAlreadyExists", "email taken")
      val a = Account(st.nextUserId++, email, password, c.str("lang") ?: "en")
      st.accounts[email] = a
      st.recordBalance(a)
      if (st.confirmEmails) a.emailHash = UUID.randomUUID().toString().replace("-", "") // sent in the confirmation mail's link
      mapOf("userId" to a.userId)
    }
    on("POST user/auth") { c ->
      val a = st.accounts[c.str("email")?.trim()?.lowercase()]
      if (a != null && a.failedLogins >= 3 && c.body.get("geetestCaptchaResponse")?.isJsonObject != true) throw ApiError(400, "api.captchaResponseRequired", "captcha required")
      if (a == null || a.password != c.str("password")) { a?.let { it.failedLogins++ }; throw ApiError(400, "api.user.auth.loginAndPasswordNotMatching", "email or password does not match") }
      if (a.blocks.any { it.first == "AUTH_BLOCKED" && it.third > System.currentTimeMillis() }) throw ApiError(400, "api.authBlocked", "sign-in is blocked for this account")
      a.failedLogins = 0
      if (a.emailHash != null) throw ApiError(400, "api.user.auth.emailNotVerified", "confirm your email first")
      c.str("lang")?.let { a.lang = it }
      if (a.mfaOnLogin) UUID.randomUUID().toString().let { token -> st.pendingAuth[token] = a; json(200, mapOf("requireMfa" to true, "authToken" to token)) }
      else signIn(a, json(200, mapOf("requireMfa" to false)))
    }
    // Google sign-in: the id token from the device (GoogleIdTokens). A known email signs in; another gets, in a 401 "api.unauthorized"
    // (the app then opens its Google sign-up page), the token that user/create-by-social makes its account with
    on("POST user/auth-by-social") { c ->
      val email = GoogleIdTokens.emailOf(c.str("credential")) ?: throw ApiError(400, "api.user.authBySocial.invalidCredential", "the id token is not valid")
      st.accounts[email]?.let { signIn(it, json(200, mapOf("requireMfa" to false))) }
        ?: UUID.randomUUID().toString().let { t -> st.socialSignUps[t] = email; json(401, mapOf("error" to "api.unauthorized", "message" to "no account for $email", "token" to t)) }
    }
    on("POST user/create-by-social") { c ->
      val email = st.socialSignUps[c.str("token")] ?: throw ApiError(400, "api.user.create.invalidToken", "no Google sign-up under this token")
      c.str("referralCode")?.let { code -> if (st.accounts.values.none { Community.code(it) == code }) throw ApiError(400, "api.user.create.invalidReferralCode", "no such referral code") }
      if (email in st.accounts) throw ApiError(400, "api.user.create.emailAlreadyExists", "email taken")
      st.socialSignUps.remove(c.str("token"))
      val a = Account(st.nextUserId++, email, UUID.randomUUID().toString(), c.str("lang") ?: "en") // no password of its own
      st.accounts[email] = a
      st.recordBalance(a)
      signIn(a, json(200, mapOf("userId" to a.userId)))
    }
    // the link in the confirmation mail: the email and its hash
    on("POST user/verify") { c ->
      val a = st.accounts[c.str("email")?.trim()?.lowercase()]?.takeIf { it.emailHash != null && it.emailHash == c.str("hash") }
        ?: throw ApiError(400, "api.user.verify.invalidHash", "the link is no longer valid")
      a.emailHash = null; null
    }
    // the second step of a sign-in that asks for two-step verification: the auth token of the first, and a verified MFA session for it
    on("POST user/auth/mfa-confirm") { c ->
      val a = st.pendingAuth[c.str("authToken")] ?: throw ApiError(400, "api.user.auth.invalidAuthToken", "no sign-in waits on this token")
      st.useMfa(a, c.str("mfaSessionToken"), "AUTH")
      st.pendingAuth.remove(c.str("authToken"))
      signIn(a, MockResponse().setResponseCode(200))
    }
    on("POST user/logout") { c ->
      st.sessions.values.removeAll { it === c.account }
      MockResponse().apply { cookieNames.forEach { addHeader("Set-Cookie", "$it=; Path=/; Max-Age=0") } }
    }
    on("GET user/me") { c ->
      val a = c.me()
      mapOf("user" to mapOf("createdAt" to a.createdAt, "email" to a.email, "userId" to a.userId, "profileId" to a.profileId, "accountId" to a.accountId,
        "nickname" to a.nickname, "tfaEnabled" to false, "tfaRegisterCount" to 0, "emailVerified" to true, "hasPassword" to true, "lang" to a.lang,
        "photoIdVerificationStatus" to "NOT_SUBMITTED", "poaVerificationStatus" to "NOT_SUBMITTED", "unreadNotificationCount" to Notifications.unread(a),
        "isInternal" to a.internal, "passwordChangeRequiredAt" to a.passwordChangeDueNs, "webauthnCredentials" to a.passkeys.keys.toList() + a.fido2.keys,
        "kycLevel" to if (st.kycVerified || a.identityVerified) "LEVEL_2" else "LEVEL_1"),
        "session" to mapOf("expiresAt" to ((a.signedInAtMs + 30L * 24 * 3600_000) * 1_000_000L).toString(), "maybeRefreshAt" to ((a.signedInAtMs + 24L * 3600_000) * 1_000_000L).toString()))
    }
    on("POST user/close") { c ->
      val a = c.me(); st.useMfa(a, c.str("mfaSessionToken"), "CLOSE_ACCOUNT")
      st.accounts.remove(a.email); st.sessions.values.removeAll { it === a }; null
    }
    on("PUT user/me") { c -> c.me().nickname = c.str("nickname") ?: c.me().nickname; null }
    on("POST user/lang") { c -> c.account?.lang = c.str("lang") ?: "en"; null }
    on("PUT user/password") { c ->
      val a = c.me()
      if (a.password != c.str("oldPassword")) throw ApiError(400, "api.user.password.oldPasswordNotMatching", "old password does not match")
      if (c.str("newPassword") != c.str("newPasswordConfirmation")) throw ApiError(400, "api.user.password.notMatching", "passwords differ")
      a.password = c.str("newPassword")!!; null
    }
    on("GET user/tier") { c -> mapOf("lastVolume" to (c.account?.volume ?: BigDecimal.ZERO).str(), "thresholdVolume" to "1000000",
      "status" to if ((c.account?.volume ?: BigDecimal.ZERO) >= BigDecimal(1_000_000)) "TIER_STATUS_VIP" else "TIER_STATUS_BASIC",
      "canConvertBonusToUsdt" to (c.account?.isVip() == true)) } // a VIP may turn its USDT bonus into USDT
    // -- two-step verification: email always, SMS too once a phone is registered
    on("GET mfa/status") { c -> mapOf("hasTotp" to false, "hasSms" to (c.me().phone != null), "hasChangedTotp" to false, "hasChangedSms" to false) }
    on("POST mfa/initiate") { c ->
      val a = c.account ?: st.pendingAuth[c.str("authToken")] ?: c.me()
      // a sign-in that asks for two-step verification asks an account with a passkey for it, where the app can use one
      val passkey = c.str("mfaScope") == "AUTH" && c.str("passkeyAvailable") == "true" && a.passkeys.isNotEmpty()
      val m = MfaSession(a, c.str("mfaScope"), if (passkey) setOf("passkey") else setOfNotNull("email", a.phone?.let { "sms" }))
      st.mfa[m.token] = m
      mapOf("requirePasskey" to passkey, "requireTotp" to false, "requireSms" to ("sms" in m.required), "requireEmail" to ("email" in m.required),
        "mfaSessionToken" to m.token, "mfaSessionExpiresAt" to nsIn(1800))
    }
    on("POST mfa/request") { c ->
      val m = st.mfa[c.str("mfaSessionToken")]?.takeIf { it.account === (c.account ?: if (it.scope == "AUTH") it.account else c.me()) } ?: throw ApiError(400, "api.mfa.sessionTokenExpired", "no MFA session")
      val channel = c.str("channel")!!
      if (channel !in m.required) throw ApiError(400, "api.mfa.channelNotEnabled", "$channel is not a factor here")
      m.sent[channel] = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
      m.verified -= channel
      mapOf("mfaSessionToken" to m.token, "mfaSessionExpiresAt" to nsIn(1800), "channelTokenExpiresAt" to nsIn(600), "channelTokenLength" to 6)
    }
    on("POST mfa/verify") { c ->
      val m = st.mfa[c.str("mfaSessionToken")]?.takeIf { it.account === (c.account ?: if (it.scope == "AUTH") it.account else c.me()) } ?: throw ApiError(400, "api.mfa.sessionTokenExpired", "no MFA session")
      val (channel, code) = listOf("sms" to "smsToken", "email" to "emailToken").firstNotNullOfOrNull { (ch, f) -> c.str(f)?.let { ch to it } }
        ?: throw ApiError(400, "api.mfa.tokenRequired", "no code")
      if (m.sent[channel] == null || m.sent[channel] != code) throw ApiError(400, "api.mfa.verify.${channel}TokenMismatch", "wrong code")
      m.verified += channel
      mapOf("mfaSessionToken" to m.token, "mfaSessionExpiresAt" to nsIn(1800))
    }
    // -- passkeys (StandInPasskeys.kt): the account's registered ones; registering or removing one takes a verified MFA session
    val passkeyList = { a: Account -> mapOf("credentials" to a.passkeys.map { (id, device) ->
      mapOf("credentialId" to id, "device" to device, "os" to "Android", "createdAt" to a.createdAt.toLong(), "lastLoggedInAt" to a.signedInAtMs * 1_000_000L) }) }
    on("GET user/passkey/credentials") { c -> passkeyList(c.me()) }
    on("POST user/passkey/registration/options") { c -> Passkeys.registrationOptions(c) }
    on("POST user/passkey/registration") { c -> Passkeys.register(c); null }
    on("POST user/passkey/authentication/options") { c -> Passkeys.authOptions(c) }
    on("POST user/passkey/authentication") { c ->
      signIn(Passkeys.assertion(c, c.body.getAsJsonObject("body")), json(200, mapOf("sessionKey" to mapOf("sessionKey" to UUID.randomUUID().toString(), "sessionKeyExpires" to nsIn(30L * 24 * 3600)))))
    }
    on("POST user/passkey/mfa") { c -> Passkeys.mfa(c) }
    on("DELETE user/passkey/credential/{credentialId}") { c ->
      val a = c.me(); val id = c.str("credentialId")
      if (id !in a.passkeys) throw ApiError(404, "api.user.passkey.notFound", "no passkey $id")
      st.useMfa(a, c.str("mfaSessionToken"), "DELETE_PASSKEY")
      a.passkeys.remove(id); passkeyList(a)
    }
    // -- biometric (FIDO2) sign-in (StandInWebAuthn.kt)
    on("POST user/webauthn/registration/options") { c -> WebAuthn.registrationOptions(c) }
    on("POST user/webauthn/registration") { c -> WebAuthn.register(c) }
    on("DELETE user/webauthn/credential/{credentialId}") { c -> WebAuthn.delete(c) }
    on("POST user/webauthn/authentication/options") { c -> WebAuthn.authOptions(c) }
    on("POST user/webauthn/authentication") { c -> signIn(WebAuthn.assertion(c), json(200, emptyMap<String, Any>())) }
    // -- restrictions on the account
    on("GET user/block") { c -> mapOf("userBlockInfos" to c.me().blocks.filter { it.third > System.currentTimeMillis() }.map { (type, reason, until) ->
      mapOf("serviceType" to "USER_BLOCK_SERVICE_TYPE_$type", "reason" to reason, "startedAt" to c.me().createdAt, "expiredAt" to (until * 1_000_000L).toString()) }) }
    // -- a password change asked for by the server can be put off: it is asked again 90 days later
    on("POST user/password") { c -> val a = c.me()
      if (c.body.get("changePasswordLater")?.asBoolean != true) throw ApiError(400, "api.badRequest", "changePasswordLater")
      a.passwordChangeDueNs = nsIn(90L * 24 * 3600); null
    }
    // -- OAuth: an external service asks for the signed-in user's token once the user agrees to its notice
    on("GET oauth/user-agreement-notice") { c -> c.me()
      val name = st.oauthServices[c.str("externalServiceCode")] ?: throw ApiError(400, "api.oauth.invalidServiceCode", "unknown service")
      mapOf("externalServiceLogoUrl" to "https://logo.example/${c.str("externalServiceCode")}.png", "title" to "Connect $name", "body" to "$name will see your account.")
    }
    on("POST oauth/token") { c -> val a = c.me()
      if (c.str("externalServiceCode") !in st.oauthServices) throw ApiError(400, "api.oauth.invalidServiceCode", "unknown service")
      val token = UUID.randomUUID().toString(); st.oauthTokens[token] = a
      mapOf("token" to token, "refreshToken" to "r-$token")
    }
    on("GET user/kyc/status") { c -> val a = c.me() // email verified (level 1); identity (level 2) asked for, in progress once a token went out for it
      val started = st.kycTokens.values.any { (u, l) -> u === a && l == "LEVEL_2" }
      val verified = st.kycVerified || a.identityVerified
      val level = if (verified) "LEVEL_2" else "LEVEL_1"
      mapOf("currentKYCLevel" to level, "desirableKYCLevel" to "LEVEL_2", "level2Status" to if (verified) "COMPLETED" else if (started) "IN_PROGRESS" else "NOT_STARTED",
        "level3Status" to "NOT_STARTED", "level4Status" to "NOT_STARTED", "enableLevel2" to true, "clientStatus" to if (verified) "ACTIVE" else "PENDING", "legacyKYCLevel" to level)
    }
    on("POST user/kyc/access-token") { c -> val a = c.me()
      val level = c.str("levelName")?.takeIf { it in setOf("LEVEL_2", "LEVEL_3", "LEVEL_4") } ?: throw ApiError(400, "api.user.kyc.invalidLevel", "no such level")
      val token = "kyc-" + UUID.randomUUID(); st.kycTokens[token] = a to level
      mapOf("accessToken" to token)
    }
    // -- the identity verification service (its SDK's stand-in calls it with the access token): a submitted level 2 is approved at once,
    //    and the user's app hears of it as the service's completion alert (code 600) on its private stream
    on("POST /resources/applicants/{applicantId}/status/pending") { c ->
      val (a, level) = st.kycTokens[c.request.getHeader("X-Access-Token")] ?: throw ApiError(401, "api.kyc.invalidToken", "unknown access token")
      if (level == "LEVEL_2") a.identityVerified = true
      Sockets.pushEvents(a, mapOf("private/alerts" to listOf(mapOf("t" to nowNs(), "c" to 600, "m" to "Identity verification completed", "i" to UUID.randomUUID().toString()))))
      mapOf("ok" to 1)
    }
    on("GET user/nps/categories") { c -> mapOf("categories" to st.npsCategories, "nextNpsTimestamp" to c.me().nextNpsNs().toString()) }
    on("POST user/nps") { c -> c.me().npsAnswers += c.body.deepCopy().apply { addProperty("at", nowNs().toLong()) }; null }
    // -- VIP benefits: a VIP gets back 0.01% of its trading volume; a basic user is shown what that would have paid
    on("GET user/vip/overview") { c -> val a = c.me(); val got = if (a.isVip()) a.vipRebate() else BigDecimal.ZERO
      mapOf("totalBenefitAmount" to got.str(), "benefits" to mapOf("tradingRebateAmount" to got.str())) }
    on("GET user/vip/preview") { c -> val a = c.me(); val missed = if (a.isVip()) BigDecimal.ZERO else a.vipRebate()
      mapOf("visible" to (missed.signum() > 0), "totalMissedAmount" to missed.str(), "benefits" to mapOf("tradingRebateAmount" to missed.str())) }
    on("GET user/regulation") { mapOf("regulationStatus" to st.regulation) }
    on("POST user/lang") { c -> c.me().lang = c.str("lang")!!; null }
    on("GET user/panama-transition") { c -> val a = c.me(); mapOf("needAgree" to a.panamaNeedAgree, "agreedAt" to a.panamaAgreedAt) }
    on("PUT user/panama-transition") { c -> val a = c.me(); if (a.panamaAgreedAt == null) a.panamaAgreedAt = nowNs(); null }
    // -- public profiles: following, its notification switches, visibility and the nickname (unique, letters, digits and "._-")
    val profile = { c: Call -> st.accounts.values.firstOrNull { it.profileId == c.str("profileId") } ?: throw ApiError(404, "api.user.profile.notFound", "no profile") }
    val followers = { a: Account -> st.accounts.values.filter { a.profileId in it.following } }
    val follows = { c: Call, list: List<Account> -> mapOf("hasNext" to false, "users" to list.map { u -> mapOf("userProfileId" to u.profileId, "nickname" to u.nickname,
      "isFollowing" to (c.account?.following?.containsKey(u.profileId) == true), "isVip" to u.isVip(), "followedAt" to nowNs()) }) }
    on("GET user/profile/{profileId}") { c ->
      val a = profile(c)
      mapOf("nickname" to a.nickname, "isMyProfile" to (a === c.account), "followersCount" to followers(a).size, "followingCount" to a.following.size,
        "isFollowing" to (c.account?.following?.containsKey(a.profileId) == true), "settings" to a.visibility,
        "socialProfiles" to a.socials.map { (t, url) -> mapOf("socialType" to t, "iconUrl" to "", "profileUrl" to url) }, "mySettings" to (c.account?.visibility ?: a.visibility),
        "notifications" to c.account?.following?.get(a.profileId)?.map { (t, on) -> mapOf("notificationType" to t, "enabled" to on) })
    }
    on("GET user/profile/{profileId}/trading-activity") { c -> // open positions, shown to others only when the owner's trade history is public
      val a = profile(c); val shown = a === c.account || a.visibility["tradeHistoryVisibility"] == "PUBLIC"
      mapOf("hasNext" to false, "tradingActivities" to a.positions.values.filter { shown && c.str("positionStatus") == "OPEN" }.map { p ->
        mapOf("positionId" to p.id, "transactTime" to (p.openedAt * 1_000_000L).toString(), "symbol" to p.symbol, "initLeverage" to p.leverage,
          "orderSide" to if (p.long) "LONG" else "SHORT", "orderQty" to p.qty.str(), "openPrice" to p.entry.str(), "closeTrade" to false, "positionStatus" to "OPEN") })
    }
    on("POST user/profile/{profileId}/follow") { c ->
      val a = profile(c); if (a === c.me()) throw ApiError(400, "api.user.profile.cannotFollowSelf", "cannot follow yourself")
      if (a.profileId !in c.me().following) Notifications.send(a, "SOCIAL", "New follower", "${c.me().nickname} started following you", "user/profile/${c.me().profileId}")
      c.me().following.getOrPut(a.profileId) { linkedMapOf("TRADING" to false, "POST" to false) }; null
    }
    on("DELETE user/profile/{profileId}/follow") { c -> c.me().following.remove(profile(c).profileId) ?: throw ApiError(400, "api.user.profile.notFollowing", "not following"); null }
    on("GET user/profile/{profileId}/followers") { c -> follows(c, followers(profile(c))) }
    on("GET user/profile/{profileId}/following") { c -> follows(c, profile(c).following.keys.mapNotNull { id -> st.accounts.values.firstOrNull { it.profileId == id } }) }
    on("PUT user/profile/{profileId}/notifications") { c ->
      val on = c.me().following[profile(c).profileId] ?: throw ApiError(400, "api.user.profile.notFollowing", "not following")
      c.body.getAsJsonArray("notifications")?.forEach { n -> on[n.asJsonObject.get("notificationType").asString] = n.asJsonObject.get("enabled").asBoolean }
      follows(c, emptyList())
    }
    on("PUT user/profile") { c ->
      val a = c.me()
      c.str("nickname")?.let { n ->
        if (!n.matches(Regex("[a-zA-Z0-9._-]{3,17}"))) throw ApiError(400, "api.user.profile.invalidNickname", "invalid nickname")
        if (st.accounts.values.any { it !== a && it.nickname.equals(n, true) }) throw ApiError(400, "api.user.profile.duplicatedNickname", "nickname taken")
        val nextMs = (a.nicknameChangedMs ?: Long.MIN_VALUE / 2) + 30L * 24 * 3600 * 1000
        if (System.currentTimeMillis() < nextMs) throw ApiError(400, "api.user.profile.nicknameUpdateBlocked", "nickname changed lately", mapOf("nicknameUpdateAvailableAt" to (nextMs * 1_000_000L).toString()))
        a.nickname = n; a.nicknameChangedMs = System.currentTimeMillis()
      }
      c.body.getAsJsonArray("socialProfiles")?.map { it.asJsonObject }?.forEach { o ->
        o.get("profileUrl").asString.let { url -> if (url.isEmpty()) a.socials.remove(o.get("socialType").asString) else a.socials[o.get("socialType").asString] = url }
      }
      c.body.getAsJsonObject("settings")?.entrySet()?.forEach { (k, v) -> if (!v.isJsonNull) a.visibility[k] = v.asString }; null
    }

    // -- market data
    on("GET /api/v2/health") { if (st.maintenance) throw ApiError(503, "ServiceUnavailable", "under maintenance"); null }
    on("GET /api/v2/snapshot/specs") { Market.specs() }
    on("GET /api/v2/market/symbols") { c -> Market.sorted(c.str("productType")) }
    on("GET /api/v2/market/stats/{currency}") { c -> Discovery.stats(c.str("currency").orEmpty()) }
    // -- market discovery: sectors, upcoming listings, top traders' open positions, winners (StandInMarket.kt)
    on("GET /api/v2/market/category-detail/{category}") { c -> Discovery.category(c.str("category")!!) }
    on("GET upcoming-listings") { Discovery.upcoming() }
    on("GET exchange/top-traders") { Discovery.topTraders() }
    on("GET exchange/winners") { Discovery.winners() }
    on("GET market/favorites") { c -> mapOf("favorites" to (c.account?.favorites?.toList() ?: emptyList())) }
    on("PUT market/favorite/{symbolName}") { c ->
      val a = c.me(); val s = st.symbol(c.str("symbolName")!!).name
      if (c.body.get("favorite")?.asBoolean == true) a.favorites += s else a.favorites -= s; null
    }
    on("GET market/alerts") { c -> mapOf("alerts" to c.me().alerts.values.toList()) }
    on("POST market/alerts") { c ->
      val id = UUID.randomUUID().toString()
      c.me().alerts[id] = mapOf("alertId" to id, "symbol" to st.symbol(c.str("symbol")!!).name, "priceType" to c.body.get("priceType"),
        "period" to c.body.get("period"), "alert" to c.body.get("alert"), "createdAt" to Instant.now().toString())
      mapOf("alertId" to id)
    }
    on("DELETE market/alert/{alertId}") { c -> c.me().alerts.remove(c.str("alertId")) ?: throw ApiError(404, "api.market.alert.notFound", "no alert"); null }

    // -- assets
    on("GET asset/balance-history") { c ->
      val a = c.me(); val days = c.str("dayCount")?.toLongOrNull() ?: 30
      st.recordBalance(a)
      val from = LocalDate.now(ZoneOffset.UTC).minusDays(days)   // closing balances of the days before today (the app adds today's from its wallets)
      var last: String? = a.balanceByDay.headMap(from).values.lastOrNull()
      mapOf("balanceHistory" to (0 until days).mapNotNull { i -> val d = from.plusDays(i); (a.balanceByDay[d] ?: last)?.also { last = it }?.let { d.toString() to it } }.toMap())
    }
    on("GET wallet/pending") { mapOf("deposit" to 0, "withdrawal" to 0) }
    on("GET currency/list") { mapOf("currencies" to Market.currencies().values.toList()) }
    on("GET currency") { c -> Market.currencies()[c.str("currency")] ?: throw ApiError(404, "api.currency.notFound", "no currency") }
    on("GET deposit/{currency}/networks") { c -> mapOf("networks" to (Market.currencies()[c.str("currency")]?.get("blockchainInfo") as? List<*>).orEmpty()
      .map { mapOf("blockchainName" to (it as Map<*, *>)["blockchainName"], "estTimeMin" to "10", "isCongested" to false) }) }
    on("GET wallet/address") { c ->
      val a = c.me()
      mapOf("address" to "0x" + UUID.nameUUIDFromBytes("${a.accountId}/${c.str("currency")}/${c.str("blockchainName")}".toByteArray()).toString().replace("-", "").padEnd(40, '0'), "addressParams" to emptyMap<String, Any>())
    }
    on("GET wallet/withdrawal") { c ->
      val a = c.me(); val free = a.wallets[c.str("currency")] ?: BigDecimal.ZERO
      val dayAgo = System.currentTimeMillis() - 24 * 3600_000L // the limits are in USDT: one withdrawal, and what the last 24 hours' leave
      val left24h = (st.withdrawalLimit - a.withdrawnAt.filter { it.first > dayAgo }.fold(BigDecimal.ZERO) { s, w -> s + w.second }).max(BigDecimal.ZERO)
      mapOf("flatFee" to "0", "rateFee" to "0", "minAmount" to "0", "maxAmount" to free.str(), "validFrom" to System.currentTimeMillis(), "withdrawableAmount" to free.str(),
        "limitAmountOnetime" to st.withdrawalLimit.str(), "limitAmount24h" to left24h.str())
    }
    on("POST wallet/withdrawal/initiate") { c ->
      val a = c.me(); val ccy = c.str("currency")!!; val total = (c.dec("netAmount") ?: BigDecimal.ZERO) + (c.dec("fee") ?: BigDecimal.ZERO)
      if (total.signum() <= 0 || total > (a.wallets[ccy] ?: BigDecimal.ZERO)) throw ApiError(400, "api.wallet.withdrawal.insufficientBalance", "insufficient $ccy")
      if (a.whitelistOnly && a.addressBook.values.none { it["currency"] == ccy && it["address"] == c.str("address") }) throw ApiError(400, "api.wallet.address.addressNotInWhitelist", "not in the address book")
      val id = UUID.randomUUID().toString(); a.pending[id] = ccy to total
      mapOf("requestId" to id)
    }
    on("POST wallet/withdrawal/confirm") { c ->
      val a = c.me()
      st.useMfa(a, c.str("mfaSessionToken"), "WITHDRAWAL", "WITHDRAWAL_IN_WHITELIST_MODE")
      val (ccy, total) = a.pending.remove(c.str("requestId")) ?: throw ApiError(404, "api.wallet.withdrawal.notFound", "no request")
      if (total > (a.wallets[ccy] ?: BigDecimal.ZERO)) throw ApiError(400, "api.wallet.withdrawal.insufficientBalance", "insufficient $ccy")
      a.wallets[ccy] = a.wallets.getValue(ccy) - total
      val usdt = total * st.usdtRate(ccy); val today = LocalDate.now(ZoneOffset.UTC)
      a.withdrawnAt += System.currentTimeMillis() to usdt; a.netDepositByDay[today] = (a.netDepositByDay[today] ?: BigDecimal.ZERO) - usdt
      Sockets.pushAccount(a)
      st.recordBalance(a)
      Sockets.pushPrivate(a, mapOf("private/wallets" to mapOf("u" to mapOf(ccy to Trading.walletRow(a, ccy)))))
      mapOf("id" to UUID.randomUUID().toString())
    }
    // -- withdrawal address book and its setting: an address is "0x" and 40 hex digits (as the stand-in's own deposit addresses); while
    //    withdrawals go only to the book's addresses, a change to the book takes a two-step verification, and so does turning that setting off
    val validAddress = { address: String? -> if (address == null || !address.matches(Regex("0x[0-9a-fA-F]{40}"))) throw ApiError(400, "api.wallet.address.validationFailed", "invalid address $address") }
    val bookEntry = { c: Call, item: MutableMap<String, Any?> ->
      val a = c.me(); validAddress(c.str("address"))
      if (Market.currencies()[c.str("currency")] == null) throw ApiError(400, "api.wallet.withdrawal.addressBook.invalidCurrency", "no currency ${c.str("currency")}")
      if (a.whitelistOnly) st.useMfa(a, c.str("mfaSessionToken"), "WITHDRAWAL_ADDRESS_BOOK")
      listOf("currency", "blockchainName", "address", "memo", "destinationTag", "origin", "description").forEach { item[it] = c.str(it) }
      item["lastUpdatedAt"] = nowNs(); item
    }
    on("GET wallet/address/validate") { c -> validAddress(c.str("address")); mapOf("address" to c.str("address"), "addressParams" to emptyMap<String, Any>()) }
    on("GET wallet/withdrawal/address-book") { c -> val a = c.me()
      mapOf("isBookFull" to (a.addressBook.size >= 20), "addresses" to a.addressBook.values.filter { c.str("currency").isNullOrEmpty() || it["currency"] == c.str("currency") })
    }
    on("GET wallet/withdrawal/address-book/origins") { mapOf("origins" to listOf("Exchange", "Personal wallet")) }
    on("POST wallet/withdrawal/address-book") { c -> val a = c.me()
      if (a.addressBook.size >= 20) throw ApiError(400, "api.wallet.withdrawal.addressBook.maximumExceeded", "the book is full")
      val id = a.nextAddressId++; bookEntry(c, mutableMapOf("id" to id)).also { a.addressBook[id] = it }
    }
    on("PUT wallet/withdrawal/address-book/{id}") { c -> bookEntry(c, c.me().addressBook[c.str("id")!!.toLong()] ?: throw ApiError(404, "api.wallet.withdrawal.addressBook.notFound", "no address")); null }
    on("DELETE wallet/withdrawal/address-book/{id}") { c -> c.me().addressBook.remove(c.str("id")!!.toLong()) ?: throw ApiError(404, "api.wallet.withdrawal.addressBook.notFound", "no address"); null }
    on("GET wallet/withdrawal/setting") { c -> mapOf("whitelistEnabled" to c.me().whitelistOnly) }
    on("PUT wallet/withdrawal/setting") { c -> val a = c.me(); val on = c.body.get("whitelistEnabled").asBoolean
      if (!on) st.useMfa(a, c.str("mfaSessionToken"), "WITHDRAWAL_SETTING"); a.whitelistOnly = on; null }
    on("GET conversion/limit") { c -> mapOf("currency" to c.str("fromCurrency"), "remainingLimit" to (c.account?.wallets?.get(c.str("fromCurrency")) ?: BigDecimal.ZERO).str()) }
    on("POST conversion/initiate") { c -> Trading.convert(c, false) }
    on("POST conversion/execute") { c -> Trading.convert(c, true) }
    on("POST conversion/confirm") { c ->
      val a = c.me(); val conv = a.conversions[c.str("currencyConversionId")] ?: throw ApiError(404, "api.conversion.notFound", "no conversion")
      Trading.settle(a, conv)
    }
    // -- earn: the stand-in's currencies; it keeps no APR and pays no earnings, so those stay zero
    on("GET earn") { c ->
      val a = c.account
      mapOf("aprUpdatedAt" to (st.startMs * 1_000_000L).toString(), "currencies" to Market.currencies().keys.map { mapOf("currency" to it) },
        "balance" to a?.wallets?.entries?.fold(BigDecimal.ZERO) { s, (ccy, v) -> s + v * st.usdtRate(ccy) }?.setScale(4, RoundingMode.HALF_UP)?.str())
    }
    // -- reward hub: a first trade earns 10 USDT, 10,000 USDT of volume 50 more; a met task is claimable (and lights the hub's red dot)
    val rewardTasks = { a: Account -> listOf("FIRST_TRADE" to (BigDecimal.ZERO to "10"), "TOTAL_TRADE_VOLUME" to (BigDecimal("10000") to "50")).map { (type, goal) ->
      mapOf("rewardHubTaskType" to type, "rewardHubTaskStatus" to if (a.volume > goal.first) "CLAIMABLE" else "INCOMPLETED", "taskRewardUsdt" to goal.second, "rewardUsdt" to goal.second) } }
    on("GET reward-hub/tasks") { c -> rewardTasks(c.me()).let { t -> mapOf("maxRewardsUsdt" to t.sumOf { BigDecimal(it["taskRewardUsdt"] as String) }.str(), "tasks" to t) } }
    on("GET reward-hub/tooltip") { c -> val (met, open) = rewardTasks(c.me()).partition { it["rewardHubTaskStatus"] == "CLAIMABLE" }
      val sum = { t: List<Map<String, String>> -> t.sumOf { BigDecimal(it.getValue("rewardUsdt")) }.str() }
      mapOf("text" to if (met.isNotEmpty()) "Claim your ${sum(met)} USDT reward" else "Trade to earn up to ${sum(open)} USDT") }
    // -- page resources: the back-office campaigns that run now, the sign-in and sign-up art, and the reward hub's sheet from its tasks
    on("GET /api/v2/pages") { c ->
      val web = "http://${c.request.getHeader("Host")}"; val art = { name: String -> "$web/images/$name.${c.str("imageFormat") ?: "png"}" }
      val now = System.currentTimeMillis(); val running = st.campaigns.filter { now in it.fromMs..it.toMs && c.account?.userId !in it.readBy }
      val (met, open) = rewardTasks(c.account ?: Account(0, "", "", "en")).partition { it["rewardHubTaskStatus"] == "CLAIMABLE" }
      val usdt = { t: List<Map<String, String>> -> t.sumOf { BigDecimal(it.getValue("rewardUsdt")) }.str() }
      val banner = { k: Campaign -> mapOf("id" to k.id, "title" to k.name, "priority" to k.id, "primaryText" to k.text, "secondaryText" to k.name, "redirectPage" to k.redirect,
        "linkText" to k.button, "buttonText" to k.button, "image" to art("campaign-${k.id}"), "closable" to true, "platform" to listOf("app")) }
      mapOf("signInImage" to art("sign-in"), "signUpImage" to art("sign-up"), "rewardhubBottomsheetImage" to art("reward-hub"), "rewardHubBottomSheetFallbackImage" to art("reward-hub-fallback"),
        "rewardhubBottomsheetButtonText" to if (met.isNotEmpty()) "Claim ${usdt(met)} USDT" else "Earn up to ${usdt(open)} USDT", "rewardhubBottomsheetButtonLink" to "reward-hub", "rewardHubPageUrl" to "$web/reward-hub",
        "bannersV2" to running.filter { it.place == "assets" }.map { k -> mapOf("name" to k.name, "image" to art("campaign-${k.id}"), "redirectPage" to k.redirect, "navigation" to "InApp",
          "primaryText" to k.text, "secondaryText" to k.name, "buttonText" to k.button) },
        "bottomSheets" to running.filter { it.place == "sheet" }.map { k -> mapOf("name" to k.name, "image" to art("campaign-${k.id}"), "button" to k.button, "redirectPage" to k.redirect,
          "startDate" to (k.fromMs * 1_000_000L).toString(), "endDate" to (k.toMs * 1_000_000L).toString(), "navigation" to "InApp") },
        "tradeTabBannersV2" to running.filter { it.place == "trade" }.map(banner), "assetsPositionsBanner" to running.filter { it.place == "positions" }.map(banner),
        "rewardHubBanner" to mapOf("badgeText" to "${met.size + open.size} tasks", "primaryText" to if (met.isNotEmpty()) "Claim ${usdt(met)} USDT" else "Earn up to ${usdt(open)} USDT",
          "secondaryText" to "${met.size} of ${met.size + open.size} tasks done. Open the reward hub", "linkText" to "Open the reward hub", "linkTextRedirectPage" to "reward-hub", "buttonText" to "Go", "buttonRedirectPage" to "reward-hub"))
    }
    on("PUT pages/{bannerId}/mark-as-read") { c -> (st.campaigns.firstOrNull { it.id.toString() == c.str("bannerId") } ?: throw ApiError(404, "api.pages.notFound", "no banner")).readBy += c.me().userId; null }
    val claimable = { a: Account -> rewardTasks(a).count { it["rewardHubTaskStatus"] == "CLAIMABLE" } }
    // a target's count now: claimable tasks, BTC funding settlements so far (the economic calendar's events), others' feed posts; its dot is lit while above the count at its last read
    val redDotCount = { a: Account, t: String -> when (t) { "ECONOMIC_EVENTS" -> (System.currentTimeMillis() / (8 * 3600_000L)).toInt(); "SOCIAL_FEED" -> st.posts.values.count { it.author !== a }; else -> claimable(a) } }
    val lit = { a: Account?, t: String -> t.takeIf { a != null && redDotCount(a, t) > (a.redDotsRead[t] ?: 0) } }
    on("GET red-dot") { c -> mapOf("mobileTargets" to listOfNotNull(lit(c.account, "REWARD_HUB"), lit(c.account, "SOCIAL_FEED")), "markets" to listOfNotNull(lit(c.account, "ECONOMIC_EVENTS"))) }
    on("POST red-dot/read") { c -> val a = c.me(); c.str("redDotFeatureType")?.let { a.redDotsRead[it] = redDotCount(a, it) }; null }
    // -- recurring buys: one plan per currency, period and day (a second one merges its amount in); the stand-in runs no schedule, so plans hold no buys
    on("GET order/recurring") { c -> mapOf("recurringOrders" to c.me().recurring.values.filter { it["currency"] == c.str("currency") }.map { it - "orders" }) }
    on("POST order/recurring") { c ->
      val a = c.me(); val ccy = c.str("currency").orEmpty(); val amount = c.dec("amount") ?: BigDecimal.ZERO
      val sym = st.symbols["${ccy}USDT"]?.takeIf { it.spot } ?: throw ApiError(400, "api.order.recurring.invalidCurrency", "no spot market for $ccy")
      if (amount < BigDecimal("5")) throw ApiError(400, "api.order.recurring.tooLowAmount", "below the ${sym.name} minimum of 5 USDT")
      val day = c.str("day")?.toInt() ?: 0
      val plan = a.recurring.values.firstOrNull { it["currency"] == ccy && it["period"] == c.str("period") && it["day"] == day }
      val total = amount + ((plan?.get("amount") as? String)?.toBigDecimal() ?: BigDecimal.ZERO)
      if (total > BigDecimal("1000000")) throw ApiError(400, "api.order.recurring.tooHighAmount", "above the ${sym.name} maximum")
      if (plan != null) plan["amount"] = total.str()
      else UUID.randomUUID().toString().let { id -> a.recurring[id] = mutableMapOf("id" to id, "currency" to ccy, "period" to c.str("period"), "day" to day, "amount" to amount.str(), "orders" to emptyList<Any>()) }
      null
    }
    on("GET order/recurring/{id}/history") { c -> c.me().recurring[c.str("id")]?.minus("id") ?: throw ApiError(404, "api.order.recurring.notFound", "no plan") }
    on("DELETE order/recurring/{id}") { c -> c.me().recurring.remove(c.str("id")) ?: throw ApiError(404, "api.order.recurring.notFound", "no plan"); null }
    // -- PnL: realized PnL by UTC day (times in epoch ns, as the app reads them); v1 ends with today's, stamped now. The stand-in keeps no spot PnL.
    val dayNs = { d: LocalDate -> (d.atStartOfDay(ZoneOffset.UTC).toEpochSecond() * 1_000_000_000L).toString() }
    on("GET /api/v2/pnl/summary") { c -> mapOf("dailyPnls" to c.me().pnlByDay.map { (d, p) -> mapOf("date" to dayNs(d), "pnl" to p.str()) }, "updatedAt" to nowNs()) }
    on("GET pnl") { c -> val a = c.me(); val today = LocalDate.now(ZoneOffset.UTC)
      mapOf("hasPrev" to false, "hasNext" to false, "history" to (c.str("count")!!.toLong() - 1 downTo 0).map { back -> today.minusDays(back).let { d -> val pnl = (a.pnlByDay[d] ?: BigDecimal.ZERO).str()
        mapOf("timestamp" to if (back == 0L) nowNs() else dayNs(d), "realizedPnl" to pnl, "pnl" to pnl, "totalPnl" to pnl, "spotPnlV2" to "0") } }) }
    on("GET conversion/preview") { c ->
      val from = c.str("fromCurrency")!!; val to = c.str("toCurrency")!!
      val rate = st.usdtRate(from).divide(st.usdtRate(to).takeIf { it.signum() > 0 } ?: throw ApiError(400, "api.conversion.unsupported", "no rate"), 8, RoundingMode.HALF_UP)
      val fromAmount = c.dec("fromAmount") ?: c.dec("toAmount")?.divide(rate, 8, RoundingMode.HALF_UP) ?: BigDecimal.ZERO
      mapOf("fromCurrency" to from, "toCurrency" to to, "fromAmount" to fromAmount.str(), "toAmount" to (fromAmount * rate).setScale(8, RoundingMode.DOWN).str(), "exchangeRate" to rate.str())
    }

    // -- trading (multi-position)
    val openPosition = { c: Call -> // a new slot, or more on the slot named in the path
      val leverage = c.str("leverage")?.toInt() ?: 10 // amount: the order's value (margin times leverage), as the app sends it
      val p = Trading.open(c.me(), st.symbol(c.str("symbol")!!), c.str("slot")?.toInt(), c.str("side") == "Long", c.dec("amount")?.divide(BigDecimal(leverage), 8, RoundingMode.HALF_UP), c.dec("qty"), leverage)
      mapOf("position" to Trading.orderView(p), "timestamp" to nowNs())
    }
    on("POST /api/v2/trade/positions/{symbol}", openPosition)
    on("POST /api/v2/trade/positions/{symbol}/{slot}", openPosition)
    on("DELETE /api/v2/trade/positions/{symbol}/{slot}") { c -> mapOf("position" to Trading.close(c.me(), c.position(), null)) }
    on("PUT /api/v2/trade/positions/{symbol}/{slot}/size") { c -> // size: what stays open (signed as the position), so the rest closes
      val p = c.position(); mapOf("position" to Trading.close(c.me(), p, (p.qty - c.dec("size")!!.abs()).max(BigDecimal.ZERO)))
    }
    on("DELETE /api/v2/trade/positions") { c -> Trading.closeAll(c) }
    on("PUT /api/v2/trade/positions/{symbol}/{slot}/leverage") { c -> Trading.leverage(c.me(), c.position(), c.str("leverage")!!.toInt()); null }
    on("PUT /api/v2/trade/positions/{symbol}/{slot}/margin") { c -> // amount: the position's funds after the change (initial plus added margin)
      Trading.setMargin(c.me(), c.position(), c.dec("amount")!!)
      mapOf("timestamp" to nowNs())
    }
    on("PUT /api/v2/trade/positions/{symbol}/{slot}/side") { c -> Trading.flip(c.me(), c.position()) }
    on("POST /api/v2/trade/positions/{symbol}/{slot}/boost") { c -> Trading.boost(c.me(), c.position(), c.dec("cost"), c.str("durationInMin")?.toLong()); mapOf("timestamp" to nowNs()) }
    on("PUT /api/v2/trade/mode") { c -> // pending orders block any switch, open positions block one-way
      val a = c.me(); val mode = c.str("mode")!!
      if (a.orders.isNotEmpty()) throw ApiError(400, "RemainingOrdersExist", "pending orders remain")
      if (mode == "OneWay" && a.positions.isNotEmpty()) throw ApiError(400, "RemainingPositionsExist", "positions remain")
      a.tradeMode = mode; Sockets.pushAccount(a); null
    }

    // -- trading (one-way: one position per symbol, slot 0)
    on("POST /api/v2/trade/one-way/order/{symbol}") { c ->
      val a = c.me(); val sym = st.symbol(c.str("symbol")!!); val long = c.str("side") == "Long"
      val held = a.positions.values.firstOrNull { it.symbol == sym.name && it.slot == 0 }
      if (held != null && held.long != long) {
        val qty = c.dec("qty") ?: c.dec("amount")!!.divide(st.price(sym), 8, RoundingMode.HALF_UP)
        val heldQty = held.qty
        Trading.close(a, held, qty.min(heldQty))
        if (qty > heldQty && c.body.get("reduceOnly")?.asBoolean != true) Trading.open(a, sym, 0, long, null, qty - heldQty, c.str("leverage")?.toInt() ?: held.leverage)
      } else if (c.body.get("reduceOnly")?.asBoolean != true) (c.str("leverage")?.toInt() ?: held?.leverage ?: 10).let { leverage ->
        Trading.open(a, sym, 0, long, c.dec("amount")?.divide(BigDecimal(leverage), 8, RoundingMode.HALF_UP), c.dec("qty"), leverage)
      }
      null
    }
    on("POST /api/v2/trade/one-way/close-order/{symbol}") { c -> mapOf("position" to Trading.close(c.me(), c.position(), null)) }
    on("POST /api/v2/trade/one-way/close-order") { c -> Trading.closeAll(c) }
    on("POST /api/v2/trade/one-way/flip-order/{symbol}") { c -> Trading.flip(c.me(), c.position()) }

    // -- conditional orders
    on("POST /api/v2/trade/orders/{symbol}") { c -> mapOf("orders" to Trading.place(c, c.str("slot")?.toInt() ?: 0, false).map(Trading::placedRow), "timestamp" to nowNs()) }
    on("POST /api/v2/trade/one-way/conditional-order/{symbol}") { c -> mapOf("order" to Trading.place(c, 0, false).first().let(Trading::placedRow), "timestamp" to nowNs()) }
    on("POST /api/v2/trade/one-way/tpsl/{symbol}") { c -> mapOf("order" to Trading.place(c, 0, false).first().let(Trading::orderRow), "timestamp" to nowNs()) }
    on("POST /api/v2/trade/orders/spot/{symbol}") { c -> mapOf("orders" to Trading.place(c, 0, true).map(Trading::orderRow), "timestamp" to nowNs()) }
    on("DELETE /api/v2/trade/orders/{symbol}/{order_id}") { c ->
      val o = c.me().orders.remove(c.str("order_id")) ?: throw ApiError(404, "InvalidRequest", "no order")
      Sockets.pushPrivate(c.me(), mapOf((if (o.spot) "private/spot-orders" else "private/orders") to mapOf("d" to mapOf(o.id to mapOf("orderId" to o.id)))))
      mapOf("timestamp" to nowNs())
    }
    on("PUT /api/v2/trade/orders/{symbol}/{orderId}/tpsl") { c ->
      val o = c.me().orders[c.str("orderId")] ?: throw ApiError(404, "InvalidRequest", "no order")
      val t = c.body.getAsJsonObject("trigger"); val kind = if (c.str("type") == "OrderSl") "Sl" else "Tp" // the order's own trigger stays; a null trigger removes the TP or SL
      listOf("Price", "PriceRatio").forEach { f -> t?.get("trigger$f")?.takeIf { it.isJsonPrimitive }?.asString.let { v -> if (v == null) o.tpsl.remove("order${kind}Trigger$f") else o.tpsl["order${kind}Trigger$f"] = v } }
      Sockets.pushPrivate(c.me(), mapOf("private/orders" to mapOf("u" to mapOf(o.id to Trading.orderRow(o)))))
      mapOf("order" to Trading.orderRow(o), "timestamp" to nowNs())
    }

    // -- spot
    on("POST /api/v2/trade/spots/{symbol}") { c -> mapOf("asset" to Trading.spot(c.me(), st.symbol(c.str("symbol")!!), c.str("side") == "Buy", c.dec("amount"), c.dec("qty")), "timestamp" to nowNs()) }
    on("PUT spot/average-cost") { c -> // the user's own average entry price: the held coin's cost becomes price times quantity
      val a = c.me(); val ccy = c.str("currency")!!; val held = a.wallets[ccy]?.takeIf { it.signum() > 0 } ?: throw ApiError(400, "api.spot.noHolding", "no $ccy held")
      a.spotCost[ccy] = (c.dec("averageEntryPrice") ?: throw ApiError(400, "api.spot.invalidPrice", "averageEntryPrice")) * held
      Sockets.pushPrivate(a, mapOf("private/wallets" to mapOf("u" to mapOf(ccy to Trading.walletRow(a, ccy)))))
      null
    }

    // -- community feed: posts of a symbol, each edited, deleted or reported by rule
    on("GET community/{symbol}/feeds") { c -> Community.feed(c) }
    on("GET community/feeds") { c -> Community.feed(c, st.posts.values.toList(), c.str("count")?.toInt() ?: 25) }
    on("POST community/{symbol}/feeds") { c -> Community.newPost(c) }
    on("PATCH community/{symbol}/feeds/{feedId}") { c ->
      val p = Community.mine(c)
      if (c.str("textContent") != p.text) Community.checkText(c.str("textContent"))
      p.text = c.str("textContent"); null
    }
    // a translation marks the text with the language asked for (the stand-in speaks none)
    on("GET community/{symbol}/feeds/last-trade") { c -> Community.lastTrade(c) }
    on("GET community/{symbol}/feeds/{feedId}/translated") { c -> mapOf("translatedTextContent" to "[${c.str("lang")}] ${Community.post(c).text}") }
    on("DELETE community/{symbol}/feeds/{feedId}") { c -> st.posts.remove(Community.mine(c).id); null }
    on("POST community/{symbol}/feeds/{feedId}/report") { c ->
      if (!Community.post(c).reporters.add(c.me().userId)) throw ApiError(400, "api.community.feed.itemAlreadyReported", "already reported"); null
    }
    // -- referral: the user's code, and the piggybank campaign its invitees fill
    on("GET user/referral") { c -> mapOf("code" to c.account?.let(Community::code)) }
    on("GET community/referral") { c -> Community.referral(c) }
    on("POST community/referral/join") { c -> Community.join(c) }
    on("POST community/referral/participate") { c -> Community.participate(c) }
    on("POST community/referral/claim-reward") { c -> Community.claim(c) }
    // -- notification center: each user's notifications, read marks and the groups it turned off
    on("GET user/notifications") { c -> Notifications.list(c) }
    on("PUT user/notifications/{id}/mark-as-read") { c -> Notifications.markRead(c); null }
    on("PUT user/notifications/mark-all-as-read") { c -> Notifications.markAllRead(c); null }
    on("GET user/notifications/groups") { c -> Notifications.groupList(c) }
    on("PUT user/notifications/groups/{groupCode}") { c -> Notifications.setGroup(c); null }
    on("GET user/me/unread-notification-count") { c -> mapOf("count" to Notifications.unread(c.me())) }

    // -- Sparks auctions: a bid is the bidder's new total; it must top the highest bid, and what it adds must be at hand
    on("GET auction") { c -> mapOf("isAbuserOrInternal" to false, "list" to st.auctions.map { (id, bids) ->
      val top = bids.entries.sortedByDescending { it.value }
      val end = if (id in st.closedAuctions) -3600L else 3600L // a closed auction ended an hour ago, an open one ends in an hour
      mapOf("id" to id, "auctionStatus" to if (id in st.closedAuctions) "CLOSED" else "ONGOING", "bidder" to bids.size, "myBidAmount" to (c.account?.let { bids[it.userId] } ?: 0),
        "reward" to "${bids.values.sum()} Sparks pot", "myRanking" to (c.account?.let { me -> top.indexOfFirst { it.key == me.userId } + 1 } ?: 0),
        "totalBidAmount" to bids.values.sum(), "startTimestamp" to nsIn(end - 86400), "displayStartTimestamp" to nsIn(end - 86400), // bidding runs a day
        "endTimestamp" to nsIn(end), "displayEndTimestamp" to nsIn(end), "rewardRevealTimestamp" to nsIn(end + 3600),
        "topBidders" to top.map { (u, v) -> mapOf("nickname" to (st.accounts.values.firstOrNull { it.userId == u }?.nickname ?: "user$u"), "amount" to v) }, "topBiddersNum" to top.size)
    }) }
    on("POST auction/{id}/bid") { c ->
      val a = c.me(); val bids = st.auctions[c.str("id")] ?: throw ApiError(404, "api.auction.notFound", "no auction ${c.str("id")}")
      val amount = c.dec("amount")!!.toInt(); val mine = bids[a.userId] ?: 0; val top = bids.values.maxOrNull() ?: 0
      if (amount <= top) throw ApiError(400, "api.auction.bid.amountTooLow", "bid $amount is not above $top", mapOf("top_bid_amount" to top))
      if (amount - mine > a.sparks) throw ApiError(400, "api.auction.bid.notEnoughBalance", "only ${a.sparks} Sparks")
      a.sparks -= amount - mine; bids[a.userId] = amount; null
    }

    // -- launch airdrops: each open one takes a user once
    on("GET launch-airdrop") { c -> mapOf("events" to st.airdrops.keys.map { sym ->
      val claimed = st.airdropClaims[sym] // an ongoing airdrop has one claim period, claimed or not by the user
      mapOf("symbol" to sym, "displayName" to "$sym Launch Airdrop", "displayShortName" to sym, "externalStatus" to if (claimed == null) "OPEN" else "ONGOING", "eventStartTime" to nsIn(-3600), "eventEndTime" to nsIn(86400),
        "claims" to listOfNotNull(claimed?.let { mapOf("period" to 1, "claimed" to (c.account?.userId in it), "claimStartTime" to nsIn(-3600), "claimEndTime" to nsIn(86400)) }))
    }) }
    on("GET launch-airdrop/share") { _ -> val syms = st.airdrops.keys.joinToString(", ") // the share texts name the open airdrops
      mapOf("title1" to "Invite friends to the $syms Launch Airdrop", "title2" to "Share the $syms Launch Airdrop", "body1" to "${st.airdrops.size} launch airdrops are open: $syms",
        "body2" to "Trade to win $syms") }
    on("POST launch-airdrop/{symbol}/register") { c ->
      val sym = c.str("symbol")!!; val registered = st.airdrops[sym] ?: throw ApiError(404, "api.launchAirdrop.notFound", "no airdrop $sym")
      if (c.str("deviceId").isNullOrBlank()) throw ApiError(400, "api.badRequest", "deviceId")
      if (!registered.add(c.me().userId)) throw ApiError(400, "api.launchAirdrop.alreadyRegistered", "already registered in $sym"); null
    }

    // -- missions: one season; a mission is done once the account has done what it asks (a trade: any volume; a favorite: any market starred)
    on("GET missions") { _ -> mapOf("seasons" to listOf(mapOf("seq" to 1, "sparks" to 100, "missions" to listOf(
      mapOf("id" to 1, "title" to "Make your first trade", "description" to mapOf("content" to "Open any position", "locator" to "https://example.com/missions/trade")),
      mapOf("id" to 2, "title" to "Star a market", "description" to mapOf("content" to "Add a favorite", "locator" to "https://example.com/missions/favorite")))))) }
    on("GET missions/progress") { c -> val a = c.me(); mapOf("missions" to listOfNotNull(
      mapOf("id" to 1, "completedAt" to a.createdAt).takeIf { a.volume.signum() > 0 }, mapOf("id" to 2, "completedAt" to a.createdAt).takeIf { a.favorites.isNotEmpty() })) }

    // -- insight: each perpetual's move since the stand-in opened as its news, newest first, and the help center's notices by label
    on("GET market/news") { c ->
      mapOf("news" to st.symbols.values.filter { !it.spot }.take(c.str("count")?.toInt() ?: Int.MAX_VALUE).map { s ->
        val pct = (st.price(s).toDouble() / s.start - 1) * 100
        mapOf("title" to "${s.base} ${if (pct >= 0) "up" else "down"} ${"%.2f".format(Math.abs(pct))}% today", "timestamp" to nowNs(), "sourceName" to "Stand-in",
          "sourceLink" to "https://news.example.com/${s.base.lowercase()}", "symbol" to s.name, "priceChangePct" to "%.2f".format(pct), "eventTimeIndex" to 0,
          "chartData" to listOf(s.start.toString(), st.price(s).toPlainString()))
      })
    }
    // the economic calendar: BTC's funding settlements every 8 hours, the next ones or the last ones with the premium they settled at
    on("GET market/economic-events") { c ->
      val step = 8 * 3600_000L; val now = System.currentTimeMillis(); val past = c.str("type") == "ECONOMIC_EVENT_TYPE_PAST"; val btc = st.symbols.getValue("BTCUSDT.PERP")
      val rate = { ms: Long -> "%.4f%%".format((st.price(btc, ms).toDouble() / btc.start - 1) / 100) }
      mapOf("events" to (1..(c.str("count")?.toInt() ?: 5)).map { i -> if (past) (now / step - i + 1) * step else (now / step + i) * step }.map { ms ->
        mapOf("title" to "BTC funding settlement", "content" to "Perpetual funding is exchanged between longs and shorts.", "timestamp" to (ms * 1_000_000L).toString(),
          "defaultTradeSymbol" to btc.name, "eventValues" to if (past) mapOf("actual" to rate(ms), "actualType" to "ACTUAL_TYPE_NEUTRAL", "forecast" to rate(ms - step), "previous" to rate(ms - step)) else null)
      })
    }
    on("GET /api/v2/help_center/en-us/articles.json") { c ->
      val labels = c.str("label_names").orEmpty().split(',').toSet()
      val found = st.notices.filter { n -> n.labels.any { it in labels } }.reversed()
      mapOf("count" to found.size, "page" to 1, "page_count" to 1, "per_page" to 30, "articles" to found.map { n ->
        mapOf("id" to n.id, "title" to n.title, "html_url" to "https://help.example.com/articles/${n.id}", "section_id" to 7, "created_at" to Instant.now().toString(), "body" to n.title)
      })
    }

    // -- trading competitions: a general one and one hosted by an influencer (its invitation code needed); rankings by weekly PnL among registrants
    on("GET trading-competitions/list") { c -> Earn.competitions(c) }
    on("POST trading-competitions/{competitionUrl}/register") { c -> Earn.register(c); null }
    on("GET trading-competitions/rankings") { c -> Earn.rankings(c) }
    // -- launchpools, the flash position airdrop, the weekly PnL leaderboard and Sparks points (StandInEarn.kt)
    on("GET launchpool") { c -> Earn.pools(c) }
    on("POST launchpool/{launchpoolId}/stake") { c -> Earn.stake(c); null }
    on("POST launchpool/{launchpoolId}/unstake") { c -> Earn.unstake(c); null }
    on("PUT launchpool/{launchpoolId}/auto-conversion") { c -> val p = Earn.pool(c); val id = c.me().userId
      if (c.body.get("turnOn")?.asBoolean == true) p.autoConvert += id else p.autoConvert -= id; null }
    on("GET flash-airdrop") { c -> Earn.flash(c) }
    on("POST flash-airdrop/{id}/opt-in") { c -> Earn.optIn(c); null }
    on("GET /api/v2/trading-leaderboards") { c -> Earn.leaderboard(c, false) }
    on("GET /api/v2/trading-leaderboards/me") { c -> c.me(); Earn.leaderboard(c, true) }
    on("PUT /api/v2/trading-leaderboards/opt-out") { c -> val id = c.me().userId
      if (c.body.get("optOut")?.asBoolean == true) st.leaderboardOptOut += id else st.leaderboardOptOut -= id; null }
    on("GET user/point") { c -> mapOf("points" to c.me().sparks.toString(), "updatedAt" to nowNs()) }
  }
}

/** Where the country lookups (api.country.is, ifconfig.io) say this machine is. */
object Here { val country: String = java.util.Locale.getDefault().country.ifEmpty { "US" } }

// Stand-in for the app's server: launchpools (stake, unstake, auto-conversion), trading competitions and their rankings, the flash position airdrop, the weekly PnL leaderboard and the user's Sparks points, computed from the in-memory state.
package standin.server

import java.math.BigDecimal
import java.math.RoundingMode

/** A launchpool: stakers of [staking] share [totalReward] of [reward] by their stake; each user's stake, and who turned auto-conversion on. */
class Launchpool(val id: Long, val staking: String, val reward: String, val totalReward: BigDecimal, val min: BigDecimal, val max: BigDecimal) {
  val staked = linkedMapOf<Long, BigDecimal>()
  val autoConvert = mutableSetOf<Long>()
}

/** A trading competition; one hosted by an influencer takes only those who give its invitation code. */
class Competition(val url: String, val title: String, val type: String, val invitationCode: String?) {
  val registered = linkedMapOf<Long, String>()                      // registrants by user id: when each registered (ns)
}

object Earn {
  private val st get() = StandInServer.state
  const val FLASH_ID = 7L
  val flashVolume = BigDecimal("10000")                              // trade volume that the flash airdrop asks for
  val flashReward = BigDecimal("20")

  fun pool(c: Call) = st.launchpools[c.str("launchpoolId")?.toLong()] ?: throw ApiError(404, "api.launchpool.notFound", "no launchpool ${c.str("launchpoolId")}")

  fun pools(c: Call): Map<String, Any?> = mapOf("earnProgramApr" to "0", "isAbuser" to false, "banners" to emptyList<String>(), "pools" to st.launchpools.values.map { p ->
    val total = p.staked.values.fold(BigDecimal.ZERO, BigDecimal::add); val mine = c.account?.let { p.staked[it.userId] } ?: BigDecimal.ZERO
    val share = if (total.signum() > 0) p.totalReward.multiply(mine).divide(total, 8, RoundingMode.DOWN) else BigDecimal.ZERO
    mapOf("id" to p.id, "stakingCurrency" to p.staking, "rewardCurrency" to p.reward, "isSparkLaunchpool" to false, "status" to "ONGOING", "totalReward" to p.totalReward.str(),
      "startAt" to nsIn(-86400), "endAt" to nsIn(7 * 86400), "displayStartAt" to nsIn(-86400), "estimatedApr" to "0", "totalStaked" to total.str(), "stakedAmount" to mine.str(),
      "estimatedReward" to share.str(), "estimatedDailyReward" to share.divide(BigDecimal(7), 8, RoundingMode.DOWN).str(), "minStakableAmount" to p.min.str(), "maxStakableAmount" to p.max.str(),
      "tradingVolume" to (c.account?.volume ?: BigDecimal.ZERO).str(), "vipMultiplier" to 1, "multipliers" to emptyList<Any>(), "isStakable" to true, "isUnstakable" to (mine.signum() > 0),
      "autoConversionOn" to (c.account?.userId in p.autoConvert), "autoConversionSupported" to true, "maximumUsdtApr" to "0", "showHedge" to (st.perpOf(p.staking) != null)) // a stake can be hedged by a short of its perpetual
  })

  /** A stake moves [amount] from the wallet into the pool: at least the pool's minimum, within its maximum, and at hand. */
  fun stake(c: Call) {
    val a = c.me(); val p = pool(c); val amount = c.dec("amount") ?: throw ApiError(400, "api.badRequest", "amount")
    val mine = p.staked[a.userId] ?: BigDecimal.ZERO
    if (amount < p.min) throw ApiError(400, "api.launchpool.stake.belowMinimum", "below the minimum of ${p.min.str()} ${p.staking}")
    if (mine + amount > p.max) throw ApiError(400, "api.launchpool.stake.aboveMaximum", "above the maximum of ${p.max.str()} ${p.staking}")
    val free = a.wallets[p.staking] ?: BigDecimal.ZERO
    if (amount > free) throw ApiError(400, "api.launchpool.stake.insufficientBalance", "only ${free.str()} ${p.staking}")
    a.wallets[p.staking] = free - amount; p.staked[a.userId] = mine + amount
    Sockets.pushPrivate(a, mapOf("private/wallets" to mapOf("u" to mapOf(p.staking to Trading.walletRow(a, p.staking)))))
  }

  /** An unstake gives the user's whole stake back to the wallet. */
  fun unstake(c: Call) {
    val a = c.me(); val p = pool(c); val mine = p.staked.remove(a.userId) ?: throw ApiError(400, "api.launchpool.unstake.nothingStaked", "nothing staked")
    a.wallets[p.staking] = (a.wallets[p.staking] ?: BigDecimal.ZERO) + mine
    Sockets.pushPrivate(a, mapOf("private/wallets" to mapOf("u" to mapOf(p.staking to Trading.walletRow(a, p.staking)))))
  }

  fun competitions(c: Call) = mapOf("competitions" to st.competitions.values.filter { c.str("competitionType") == null || it.type == c.str("competitionType") }.map { t ->
    mapOf("competitionUrl" to t.url, "title" to t.title, "hostName" to if (t.invitationCode != null) "Host" else null, "competitionType" to t.type,
      "competitionStatus" to "ONGOING", "registrationStatus" to "ONGOING", "isLeaderboardVisible" to true,
      "competitionStartTime" to nsIn(-3600), "competitionEndTime" to nsIn(7 * 86400), "registrationStartTime" to nsIn(-3600), "registrationEndTime" to nsIn(6 * 86400),
      "participationTime" to t.registered[c.account?.userId], "prizePool" to "10000", "rankBy" to "PNL", "tradingSymbolList" to listOf("BTCUSDT.PERP"), "needInvitationCode" to (t.invitationCode != null),
      "noticeMarkdown" to "Trade ${t.title}", "bannerUrls" to mapOf("desktop" to "", "mobile" to ""))
  })

  fun register(c: Call) {
    val a = c.me(); val t = st.competitions[c.str("competitionUrl")] ?: throw ApiError(404, "api.tradingCompetition.notFound", "no competition ${c.str("competitionUrl")}")
    if (t.invitationCode != null && !t.invitationCode.equals(c.str("invitationCode"), true)) throw ApiError(400, "api.tradingCompetition.invalidInvitationCode", "wrong invitation code")
    if (t.registered.putIfAbsent(a.userId, nowNs()) != null) throw ApiError(400, "api.tradingCompetition.alreadyRegistered", "already registered")
  }

  /** The user's PnL over the competitions it joined, ranked among their registrants. */
  fun rankings(c: Call) = mapOf("myRankings" to st.competitions.values.filter { c.account?.userId in it.registered }.map { t ->
    val ranked = t.registered.keys.mapNotNull { id -> st.accounts.values.firstOrNull { it.userId == id } }.sortedByDescending { weekPnl(it) }
    val a = c.me()
    mapOf("rank" to ranked.indexOf(a) + 1, "rankBy" to "PNL", "rankingStatus" to "RANKED", "userId" to a.userId, "nickName" to a.nickname, "pnl" to weekPnl(a).str(), "volume" to a.volume.str(),
      "competitionUrl" to t.url, "competitionTitle" to t.title, "competitionStartTime" to nsIn(-3600), "competitionEndTime" to nsIn(7 * 86400), "lastUpdatedTime" to nowNs(), "isBiggestLoser" to false)
  })

  fun flash(c: Call) = mapOf("event" to mapOf("id" to FLASH_ID, "currency" to "USDT", "rewardAmount" to flashReward.str(), "startAt" to nsIn(-3600), "endAt" to nsIn(86400),
    "status" to if (c.account?.userId in st.flashJoined) "JOINED" else "OPEN", "tradeVolume" to (c.account?.volume ?: BigDecimal.ZERO).str(), "tradeVolumeCondition" to flashVolume.str(),
    "depositAmount" to "0", "depositAmountCondition" to "0"))

  fun optIn(c: Call) {
    if (c.str("id")?.toLong() != FLASH_ID) throw ApiError(404, "api.flashAirdrop.notFound", "no flash airdrop ${c.str("id")}")
    if (!st.flashJoined.add(c.me().userId)) throw ApiError(400, "api.flashAirdrop.alreadyJoined", "already joined")
  }

  fun weekPnl(a: Account): BigDecimal = a.pnlByDay.tailMap(java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusDays(6)).values.fold(BigDecimal.ZERO, BigDecimal::add)

  /** Every account that traded, by its PnL of the last 7 days; one that opted out keeps its rank but shows no name. */
  fun leaderboard(c: Call, onlyMe: Boolean): Map<String, Any?> {
    val ranked = st.accounts.values.filter { it.volume.signum() > 0 }.sortedByDescending { weekPnl(it) }
    val rows = ranked.mapIndexed { i, a -> a to i + 1 }.filter { !onlyMe || it.first === c.account }.map { (a, rank) -> val out = a.userId in st.leaderboardOptOut
      mapOf("league" to "NORMAL", "nickname" to if (out && a !== c.account) "" else a.nickname, "pnl" to weekPnl(a).str(), "volume" to a.volume.str(), "rank" to rank, "dailyRankChange" to 0,
        "lastRank" to rank, "optOut" to out, "userProfileId" to a.profileId, "isProfileOpen" to !out, "interval" to (c.str("interval") ?: "WEEKLY"), "lastUpdatedAt" to nowNs())
    }
    return mapOf("lastUpdatedAt" to nowNs(), "competitionEndAt" to nsIn(7 * 86400), "lastRank" to ranked.size, "rankings" to rows)
  }
}

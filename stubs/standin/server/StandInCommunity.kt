// Stand-in for the app's server: the community feed of each symbol (posts, edits, deletes, reports) and the piggybank referral campaign, computed from the in-memory state.
package standin.server

import java.math.BigDecimal
import java.util.UUID

class Post(val id: String, val symbol: String, val author: Account, var text: String?, val createdAt: String) {
  val reporters = mutableSetOf<Long>()
  var cardType: String? = null                                         // the position shared with the post: its card's type and fields
  var card: Map<String, Any?>? = null
}

/** One user's part in the referral campaign: what its invitees earned it, and its claim. */
class Piggybank(val owner: Account) {
  var earned: BigDecimal = BigDecimal.ZERO
  var claimedAt: Long? = null                                          // epoch ms of the claim request
}

object Community {
  private val st get() = StandInServer.state
  const val CAMPAIGN = "piggybank"
  val finalReward = BigDecimal("30")
  val stepReward = BigDecimal("10")
  const val WAITING_DAYS = 7L

  fun code(a: Account) = "R" + a.userId.toString(36).uppercase()

  /** A post's text as the server checks it: not blank, at most 280 characters, no links. */
  fun checkText(text: String?) {
    if (text.isNullOrBlank()) throw ApiError(400, "api.community.feed.textTooShort", "empty post")
    if (text.codePointCount(0, text.length) > 280) throw ApiError(400, "api.community.feed.textTooLong", "post too long")
    if (Regex("https?://|www\\.", RegexOption.IGNORE_CASE).containsMatchIn(text)) throw ApiError(400, "api.community.feed.textContentHasUrl", "links are not allowed")
  }

  fun post(c: Call): Post = st.posts[c.str("feedId")]?.takeIf { it.symbol == c.str("symbol") }
    ?: throw ApiError(404, "api.community.feed.notFound", "no post ${c.str("feedId")}")

  fun mine(c: Call): Post = post(c).also { if (it.author !== c.me()) throw ApiError(403, "api.community.feed.notEligibleToAddPost", "not your post") }

  /** The symbol's posts (or [posts]), newest first, [size] a page after the cursor [after] (a post's id or its indexed creation time). */
  fun feed(c: Call, posts: List<Post> = st.posts.values.filter { it.symbol == c.str("symbol") }, size: Int = 20): Map<String, Any?> {
    val all = posts.reversed()
    val from = c.str("after")?.let { at -> all.indexOfFirst { it.id == at || it.createdAt == at } + 1 } ?: 0
    val page = all.drop(from).take(size)
    return mapOf("hasNext" to (from + page.size < all.size), "hasPrev" to (from > 0), "feedItems" to page.map { p ->
      mapOf("feedId" to p.id, "profileId" to p.author.profileId, "isMyFeed" to (p.author === c.account), "nickname" to p.author.nickname,
        "tier" to "TIER_STATUS_BASIC", "createdAt" to p.createdAt, "indexedCreatedAt" to p.createdAt, "textContent" to p.text, "symbol" to p.symbol,
        "positionCardType" to p.cardType, "positionCard" to p.card)
    }, "postWriteEligibility" to c.account?.let { eligibility(it) })
  }

  /** Who may post: identity verified (level 2), and traded since the stand-in opened (it keeps no older trades, and runs for less than 7 days). */
  fun eligibility(a: Account) = mapOf("hasValidKyc" to st.kycVerified, "tradedWithin7d" to (a.volume.signum() > 0))

  /** A position's card as a post shows it. */
  fun openCard(p: Position) = mapOf("symbol" to p.symbol, "side" to if (p.long) "LONG" else "SHORT", "initLeverage" to p.leverage,
    "openQty" to p.qty.str(), "openPrice" to p.entry.str(), "openAt" to (p.openedAt * 1_000_000L).toString())

  /** The caller's latest open position in the symbol, to share with a post; none: no lastTradeInfo. */
  fun lastTrade(c: Call): Map<String, Any?> {
    val sym = st.symbol(c.str("symbol")!!).name
    val p = c.me().positions.values.filter { it.symbol == sym }.maxByOrNull { it.openedAt } ?: return emptyMap()
    return mapOf("lastTradeInfo" to mapOf("positionId" to p.id, "positionCardType" to "OPEN", "positionCard" to openCard(p)))
  }

  fun campaign(name: String?) = if (name == CAMPAIGN) mapOf("campaignId" to 1, "campaignName" to CAMPAIGN, "campaignTitle" to "Invite friends, fill your piggybank",
    "startAt" to (st.startMs * 1_000_000L).toString(), "endAt" to nsIn(30L * 24 * 3600), "finalRewardAmount" to finalReward.str(), "finalRewardCurrency" to "USDT",
    "firstStepRewardAmount" to stepReward.str(), "pageContent" to mapOf("mainImageUrl" to "", "pageTitle" to "Piggybank")) else null

  fun progress(a: Account): Map<String, Any?> {
    val p = st.piggybanks[a.userId] ?: return mapOf("myStatus" to "NOT_PARTICIPATED", "earnedAmount" to "0")
    return mapOf("myStatus" to "ONGOING", "earnedAmount" to p.earned.str(), "referralCode" to code(a),
      "referralLinkUrl" to "https://app.example/referee?referral_code=${code(a)}",
      "rewardClaimRequestedAt" to p.claimedAt?.let { (it * 1_000_000L).toString() },
      "rewardDeliveryTime" to p.claimedAt?.let { ((it + WAITING_DAYS * 86_400_000L) * 1_000_000L).toString() })
  }

  fun referral(c: Call): Map<String, Any?> =
    campaign(c.str("campaignName"))?.let { mapOf("ongoingCampaign" to it, "progress" to c.account?.let(::progress)) } ?: emptyMap()

  fun join(c: Call): Map<String, Any?> {
    val a = c.me()
    campaign(c.str("campaignName")) ?: throw ApiError(400, "api.community.piggybankReferral.campaignInactive", "no campaign")
    if (a.userId in st.piggybanks) throw ApiError(400, "api.community.piggybankReferral.alreadyJoinedCampaign", "already joined")
    st.piggybanks[a.userId] = Piggybank(a)
    return mapOf("progress" to progress(a))
  }

  /** An invitee takes part with an inviter's code: the inviter earns one step, up to the final reward; three codes per invitee. */
  fun participate(c: Call): Map<String, Any?> {
    val a = c.me()
    campaign(c.str("campaignName")) ?: throw ApiError(400, "api.community.piggybankReferral.campaignInactive", "no campaign")
    val bank = st.piggybanks.values.firstOrNull { code(it.owner) == c.str("referralCode") } ?: throw ApiError(400, "api.invalidParameter", "unknown code")
    if (bank.owner === a) throw ApiError(400, "api.community.piggybankReferral.cantParticipateInMyPiggybank", "own code")
    val mine = st.participations.getOrPut(a.userId) { mutableSetOf() }
    if (bank.owner.userId in mine) throw ApiError(400, "api.community.piggybankReferral.alreadyParticipated", "already participated")
    if (mine.size >= 3) throw ApiError(400, "api.community.piggybankReferral.participationLimitReached", "three codes used")
    if (bank.earned >= finalReward) throw ApiError(400, "api.community.piggybankReferral.alreadyFinishedPiggybank", "piggybank full")
    val step = stepReward.min(finalReward - bank.earned)
    bank.earned += step; mine += bank.owner.userId
    return mapOf("ownerNickname" to bank.owner.nickname, "ownerEarnedAmount" to step.str(), "ownerEarnedCurrency" to "USDT")
  }

  fun claim(c: Call): Map<String, Any?> {
    val bank = st.piggybanks[c.me().userId]?.takeIf { campaign(c.str("campaignName")) != null }
      ?: throw ApiError(400, "api.community.piggybankReferral.campaignInactive", "not joined")
    if (bank.claimedAt != null) throw ApiError(400, "api.community.piggybankReferral.alreadyClaimedReward", "already claimed")
    if (bank.earned < finalReward) throw ApiError(400, "api.community.piggybankReferral.insufficientProgress", "piggybank not full")
    bank.claimedAt = System.currentTimeMillis()
    return mapOf("rewardWaitingDays" to WAITING_DAYS, "rewardDeliveryTime" to ((bank.claimedAt!! + WAITING_DAYS * 86_400_000L) * 1_000_000L).toString())
  }

  /** A post, with the author's open position named by positionId if any (then the text may be empty). */
  fun newPost(c: Call): Nothing? {
    val sym = st.symbol(c.str("symbol")!!).name
    val shared = c.str("positionId")?.let { id -> c.me().positions[id] ?: throw ApiError(400, "api.invalidParameter", "no position $id") }
    if (shared == null || !c.str("textContent").isNullOrEmpty()) checkText(c.str("textContent"))
    val p = Post(UUID.randomUUID().toString(), sym, c.me(), c.str("textContent"), nowNs())
    shared?.let { p.cardType = "OPEN"; p.card = openCard(it) }
    st.posts[p.id] = p
    return null
  }
}

/*
 * Chooses a Gson TypeAdapter for a requested type by running a fixed chain of checks in create,
 * returning the first adapter whose check passes and null when none does, so Gson falls back to
 * its other factories. Most checks compare the token's raw class for exact identity, while a few
 * use isAssignableFrom so subtypes also match. Each adapter is built fresh with the calling Gson
 * plus two static helpers shared by every call. The chain runs only after a naming-strategy gate
 * that is checked before any type is inspected.
 */
package o;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.fenrolix.android.domain.data.config.WebViewAppInfo;
import com.fenrolix.android.domain.data.models.websocket.CommandRequestPayloadDto;
import com.fenrolix.android.domain.data.repositories.dto.CountryIsDto;
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthOptionsDTO;
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthenticationResponseDTO;
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareClosedPositionNavArgument;
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareHoldingNavArgument;
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareMyLeaderBoardNavArgument;
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareOpenedPositionNavArgument;
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalVO;
import com.fenrolix.android.entities.BottomSheetDto;
import com.fenrolix.android.entities.PositionSide;
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO;
import com.fenrolix.android.entities.auth.UserPointVO;
import com.fenrolix.android.entities.challenge.AuctionItemVO;
import com.fenrolix.android.entities.challenge.AuctionStatus;
import com.fenrolix.android.entities.challenge.TopBidderVO;
import com.fenrolix.android.entities.common.error.PrexAPIErrorBodyV1VO;
import com.fenrolix.android.entities.common.error.PrexAPIErrorBodyV2VO;
import com.fenrolix.android.entities.common.error.PrexAPIErrorDetailV2VO;
import com.fenrolix.android.entities.common.error.PrexAPIErrorDetailVO;
import com.fenrolix.android.entities.my.displayLeverageSetting.DisplayLeverageType;
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIcon;
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIconType;
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation;
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame;
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO;
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType;
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType;
import com.fenrolix.android.kotlinUtils.number.PrexNumber;
import com.fenrolix.android.prex.data.datasources.websocket.response.Publishment;
import com.fenrolix.android.prex.data.datasources.websocket.response.Update;
import com.fenrolix.android.prex.presentations.ui.component.webview.StorageMessage;
import com.fenrolix.android.prex.presentations.ui.component.webview.WebViewMessage;
import com.fenrolix.android.prex.presentations.ui.withdrawal.result.WithdrawalResultRO;
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaErrorDto;
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaErrorMsgDto;
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaRequestDto;
import com.fenrolix.auth.data.repository.dto.WebAuthnRegistrationRequestDto;
import com.fenrolix.order.domain.alert.data.dto.ChannelPriceAlertDto;
import com.fenrolix.order.domain.alert.data.dto.PercentIntervalPriceAlertDto;
import com.fenrolix.order.domain.alert.data.dto.PriceDirectionTypeDto;
import com.fenrolix.order.domain.alert.data.dto.SimplePriceAlertDto;

import j$.time.Instant;

/**
 * Hands out the generated adapters for the app's model types, but only while Gson
 * uses identity field naming. A raw type that cannot be resolved (NoClassDefFoundError)
 * just skips the check it belongs to.
 */
public final class GsonAdapterFactory implements TypeAdapterFactory {
  /**
   * Single instance created at class load and passed to every adapter built here, for every Gson
   * that registers this factory, so any state it holds is shared across all of them.
   */
  private final static FieldExcluder excluder = new FieldExcluder();

  /**
   * Likewise one shared instance, handed to each adapter as its third constructor argument.
   */
  private final static AccessorPolicy accessorPolicy = new AccessorPolicy();

  /**
   * Called by Gson while it looks up an adapter for a type token; returning null means this
   * factory declines and Gson asks the next registered factory. Checks run top to bottom and the
   * first passing one returns, so where a new entry sits in the chain can decide which adapter a
   * type gets.
   */
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    // Reference comparison with the IDENTITY constant: any other built-in policy or a custom
    // FieldNamingStrategy makes the factory decline every type.
    if (gson.fieldNamingStrategy() != FieldNamingPolicy.IDENTITY) return null;

    // Reused by every exact-match check below and reassigned from the token before each one, so a
    // null left by one failed lookup never carries into the next check.
    Class<? super T> rawType;
    // Holds the result of the isAssignableFrom checks, which, unlike the identity checks, also
    // accept subclasses of the named type.
    boolean assignable;

    // If reading the raw class throws NoClassDefFoundError, rawType becomes null and the identity
    // test below fails, so control moves on to the next check rather than ending the lookup.
    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == PrexAPIErrorBodyV1VO.class) {
      // The unchecked cast relies on the raw type having just matched PrexAPIErrorBodyV1VO
      // exactly; every adapter in this method receives the same three constructor arguments in the
      // same order.
      return (TypeAdapter<T>) new PrexAPIErrorBodyV1VOAdapter(gson, excluder, accessorPolicy);
    }

    // Both the class literal and getRawType sit inside the try, so a NoClassDefFoundError from
    // either yields false. A token whose raw class is IntervalType or any subtype of it gets this
    // adapter.
    try {
      assignable = IntervalType.class.isAssignableFrom(typeToken.getRawType());
    } catch (NoClassDefFoundError e) {
      assignable = false;
    }
    // A new adapter object is created on every matching call; this factory keeps no cache of its
    // own.
    if (assignable) {
      return (TypeAdapter<T>) new IntervalTypeAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    // Exact identity: a subclass of UserPointVO does not match here and carries on down the chain.
    if (rawType != null && rawType == UserPointVO.class) {
      return (TypeAdapter<T>) new UserPointVOAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == GeeTestCaptchaErrorMsgDto.class) {
      return (TypeAdapter<T>) new GeeTestCaptchaErrorMsgDtoAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == PercentIntervalPriceAlertDto.class) {
      return (TypeAdapter<T>) new PercentIntervalPriceAlertDtoAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    // Nested classes are matched separately from the outer WebAuthnRegistrationOptionsVO checked
    // near the end, so each nested type needs its own entry.
    if (rawType != null && rawType == WebAuthnRegistrationOptionsVO.ExcludeCredential.class) {
      return (TypeAdapter<T>) new ExcludeCredentialAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == WebAuthnAuthOptionsDTO.class) {
      return (TypeAdapter<T>) new WebAuthnAuthOptionsDTOAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == BottomSheetDto.class) {
      return (TypeAdapter<T>) new BottomSheetDtoAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == SimplePriceAlertDto.class) {
      return (TypeAdapter<T>) new SimplePriceAlertDtoAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    // This Instant is the j$.time type from the imports; kotlinx.datetime.Instant is a different
    // class with its own check below, and neither check matches the other class.
    if (rawType != null && rawType == Instant.class) {
      return (TypeAdapter<T>) new InstantAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == WithdrawalVO.class) {
      return (TypeAdapter<T>) new WithdrawalVOAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == WebViewAppInfo.class) {
      return (TypeAdapter<T>) new WebViewAppInfoAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    // Only the MarketTableUpdate nested class of Update is named in this method; no other check
    // here names Update itself or its other nested classes.
    if (rawType != null && rawType == Update.MarketTableUpdate.class) {
      return (TypeAdapter<T>) new MarketTableUpdateAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    // Written fully qualified because the simple name Instant already refers to the imported
    // j$.time type.
    if (rawType != null && rawType == kotlinx.datetime.Instant.class) {
      return (TypeAdapter<T>) new KotlinxInstantAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    // The outer DTO and its nested Response class, checked further down, each get a separate
    // adapter, because identity matching does not carry from one to the other.
    if (rawType != null && rawType == WebAuthnAuthenticationResponseDTO.class) {
      return (TypeAdapter<T>) new WebAuthnAuthenticationResponseDTOAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == DeviceSpecificUserDataVO.class) {
      return (TypeAdapter<T>) new DeviceSpecificUserDataVOAdapter(gson, excluder, accessorPolicy);
    }

    // As with IntervalType, subtypes of AuctionStatus are accepted, and a class that fails to load
    // reads as false instead of propagating the error.
    try {
      assignable = AuctionStatus.class.isAssignableFrom(typeToken.getRawType());
    } catch (NoClassDefFoundError e) {
      assignable = false;
    }
    if (assignable) {
      return (TypeAdapter<T>) new AuctionStatusAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == WebAuthnRegistrationRequestDto.Response.class) {
      return (TypeAdapter<T>) new WebAuthnRegistrationRequestDtoResponseAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == AuctionItemVO.class) {
      return (TypeAdapter<T>) new AuctionItemVOAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == PrexNumber.class) {
      return (TypeAdapter<T>) new PrexNumberAdapter(gson, excluder, accessorPolicy);
    }

    // Assignable checks are spread through the chain, so one that sits above an identity check
    // could take a subtype named by that later check; today the first passing check decides.
    try {
      assignable = PositionSide.class.isAssignableFrom(typeToken.getRawType());
    } catch (NoClassDefFoundError e) {
      assignable = false;
    }
    if (assignable) {
      return (TypeAdapter<T>) new PositionSideAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == WebAuthnAuthenticationResponseDTO.Response.class) {
      return (TypeAdapter<T>) new WebAuthnAuthenticationResponseDTOResponseAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    // Rank comes before ShareMyLeaderBoardNavArgument, but since both are exact identity checks on
    // different classes, swapping them would not change which adapter either type gets.
    if (rawType != null && rawType == ShareMyLeaderBoardNavArgument.Rank.class) {
      return (TypeAdapter<T>) new ShareMyLeaderBoardRankAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == WebAuthnRegistrationOptionsVO.AuthenticatorSelection.class) {
      return (TypeAdapter<T>) new AuthenticatorSelectionAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == PrexAPIErrorBodyV2VO.class) {
      return (TypeAdapter<T>) new PrexAPIErrorBodyV2VOAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == CommandRequestPayloadDto.IntervalSnapshot.class) {
      return (TypeAdapter<T>) new IntervalSnapshotAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == GeeTestCaptchaErrorDto.class) {
      return (TypeAdapter<T>) new GeeTestCaptchaErrorDtoAdapter(gson, excluder, accessorPolicy);
    }

    try {
      assignable = DisplayLeverageType.class.isAssignableFrom(typeToken.getRawType());
    } catch (NoClassDefFoundError e) {
      assignable = false;
    }
    if (assignable) {
      return (TypeAdapter<T>) new DisplayLeverageTypeAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    // PrexAPIErrorDetailVO and PrexAPIErrorDetailV2VO, the last check, are matched exactly as
    // separate classes, just as the V1 and V2 body types are.
    if (rawType != null && rawType == PrexAPIErrorDetailVO.class) {
      return (TypeAdapter<T>) new PrexAPIErrorDetailVOAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == ShareHoldingNavArgument.class) {
      return (TypeAdapter<T>) new ShareHoldingNavArgumentAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == TopBidderVO.class) {
      return (TypeAdapter<T>) new TopBidderVOAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == ShareOpenedPositionNavArgument.class) {
      return (TypeAdapter<T>) new ShareOpenedPositionNavArgumentAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == CountryIsDto.class) {
      return (TypeAdapter<T>) new CountryIsDtoAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == WebAuthnRegistrationOptionsVO.User.class) {
      return (TypeAdapter<T>) new UserAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == WebAuthnRegistrationOptionsVO.Rp.class) {
      return (TypeAdapter<T>) new RpAdapter(gson, excluder, accessorPolicy);
    }

    // Accepts ShareTradePerformanceLocation and its subtypes, and the share nav-argument types
    // around it are each matched exactly on their own.
    try {
      assignable = ShareTradePerformanceLocation.class.isAssignableFrom(typeToken.getRawType());
    } catch (NoClassDefFoundError e) {
      assignable = false;
    }
    if (assignable) {
      return (TypeAdapter<T>) new ShareTradePerformanceLocationAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == WebAuthnAuthOptionsDTO.AllowCredential.class) {
      return (TypeAdapter<T>) new AllowCredentialAdapter(gson, excluder, accessorPolicy);
    }

    try {
      assignable = PriceChangeTimeFrame.class.isAssignableFrom(typeToken.getRawType());
    } catch (NoClassDefFoundError e) {
      assignable = false;
    }
    if (assignable) {
      return (TypeAdapter<T>) new PriceChangeTimeFrameAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == ShareClosedPositionNavArgument.class) {
      return (TypeAdapter<T>) new ShareClosedPositionNavArgumentAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == WebAuthnRegistrationOptionsVO.PubKeyCredParams.class) {
      return (TypeAdapter<T>) new PubKeyCredParamsAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == ChannelPriceAlertDto.class) {
      return (TypeAdapter<T>) new ChannelPriceAlertDtoAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == ShareMyLeaderBoardNavArgument.class) {
      return (TypeAdapter<T>) new ShareMyLeaderBoardNavArgumentAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == WithdrawalResultRO.class) {
      return (TypeAdapter<T>) new WithdrawalResultROAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    // WebViewMessage and StorageMessage are separate identity checks, so a StorageMessage token
    // never reaches WebViewMessageAdapter even if one type extends the other.
    if (rawType != null && rawType == WebViewMessage.class) {
      return (TypeAdapter<T>) new WebViewMessageAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == GeeTestCaptchaRequestDto.class) {
      return (TypeAdapter<T>) new GeeTestCaptchaRequestDtoAdapter(gson, excluder, accessorPolicy);
    }

    // This type is matched with its subtypes, while WebViewAppBarLeadingIcon further down is
    // matched exactly; if the latter were a subtype of the former, this earlier check would claim
    // it first.
    try {
      assignable = WebViewAppBarLeadingIconType.class.isAssignableFrom(typeToken.getRawType());
    } catch (NoClassDefFoundError e) {
      assignable = false;
    }
    if (assignable) {
      return (TypeAdapter<T>) new WebViewAppBarLeadingIconTypeAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == Publishment.class) {
      return (TypeAdapter<T>) new PublishmentAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == WebAuthnRegistrationRequestDto.class) {
      return (TypeAdapter<T>) new WebAuthnRegistrationRequestDtoAdapter(gson, excluder, accessorPolicy);
    }

    try {
      assignable = LeagueType.class.isAssignableFrom(typeToken.getRawType());
    } catch (NoClassDefFoundError e) {
      assignable = false;
    }
    if (assignable) {
      return (TypeAdapter<T>) new LeagueTypeAdapter(gson, excluder, accessorPolicy);
    }

    // Last of the assignable checks; every entry after it is an exact identity test.
    try {
      assignable = PriceDirectionTypeDto.class.isAssignableFrom(typeToken.getRawType());
    } catch (NoClassDefFoundError e) {
      assignable = false;
    }
    if (assignable) {
      return (TypeAdapter<T>) new PriceDirectionTypeDtoAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == WebViewAppBarLeadingIcon.class) {
      return (TypeAdapter<T>) new WebViewAppBarLeadingIconAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    if (rawType != null && rawType == StorageMessage.class) {
      return (TypeAdapter<T>) new StorageMessageAdapter(gson, excluder, accessorPolicy);
    }

    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      rawType = null;
    }
    // The outer registration options type is matched here, after its nested ExcludeCredential,
    // AuthenticatorSelection, User, Rp and PubKeyCredParams classes were each matched earlier by
    // identity.
    if (rawType != null && rawType == WebAuthnRegistrationOptionsVO.class) {
      return (TypeAdapter<T>) new WebAuthnRegistrationOptionsVOAdapter(gson, excluder, accessorPolicy);
    }

    // Final check in the chain: here the catch returns null at once instead of setting rawType,
    // which gives the same result as falling through, since no check follows.
    try {
      rawType = typeToken.getRawType();
    } catch (NoClassDefFoundError e) {
      return null;
    }
    // No null guard is needed here because a failed raw-type lookup has already returned.
    if (rawType == PrexAPIErrorDetailV2VO.class) {
      return (TypeAdapter<T>) new PrexAPIErrorDetailV2VOAdapter(gson, excluder, accessorPolicy);
    }

    // Reached when no check passed, for example for String or for a subclass of a type that is
    // only matched exactly; Gson then continues with its remaining factories.
    return null;
  }
}

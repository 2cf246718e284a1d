/*
 * Converts DeviceSpecificUserDataVO objects to and from JSON as a Gson TypeAdapter, with property
 * names handled as numeric ids rather than literal strings. write emits one JSON object, naming
 * each property through fieldNameWriter and handing each value to an adapter obtained via
 * AdapterLookup from the shared Gson. read builds a fresh model, turns each incoming name into an
 * id through fieldNameReader, and dispatches on that id to the Gson adapter for the field's type.
 * Both methods use only the three collaborators passed to the constructor, which are assigned
 * there and not changed afterwards.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO;
import com.fenrolix.android.entities.my.displayLeverageSetting.DisplayLeverageType;
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves a single model type, so both write and read cast or construct DeviceSpecificUserDataVO
 * directly; the raw TypeAdapter means the cast in write fails with ClassCastException if any other
 * object is passed in.
 */
public final class DeviceSpecificUserDataVOTypeAdapter extends TypeAdapter implements AdapterBinding {
    /**
     * Source of the per-type adapters used for every field value, including enums, collections and
     * primitives.
     */
    private Gson gson;
    /**
     * Turns each JSON property name into the int id that read switches on.
     */
    private FieldNameReader fieldNameReader;
    /**
     * Writes the JSON property name that belongs to a given int id.
     */
    private FieldNameWriter fieldNameWriter;

    /**
     * All three collaborators are required; neither method checks them for null before use.
     */
    public DeviceSpecificUserDataVOTypeAdapter(Gson gson, FieldNameReader fieldNameReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldNameReader = fieldNameReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    // Field names are written through numeric ids resolved by fieldNameWriter.
    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null model becomes a JSON null literal, so read's NULL check returns it as null again.
        if (null == value) {
            writer.nullValue();
        } else {
            // The unchecked cast relies on Gson only routing DeviceSpecificUserDataVO values to
            // this adapter.
            DeviceSpecificUserDataVO model = (DeviceSpecificUserDataVO)value;
            // Copies of the fields are kept in locals for the many calls below; they hold the same
            // references as the instance fields.
            Gson gson = this.gson;
            FieldNameWriter fieldNameWriter = this.fieldNameWriter;
            // Every writeName call must come after beginObject and be followed by exactly one
            // value write, or JsonWriter throws IllegalStateException.
            writer.beginObject();
            // Properties are emitted in this fixed order, one name followed by its value, which is
            // also the order the JSON output takes.
            fieldNameWriter.writeName(writer, 243);
            // The adapter is chosen from the declared type plus the current value; the value
            // written may be null for this String field.
            AdapterLookup.adapterFor(gson, String.class, model.addPositionOrderModeRawString).write(writer, model.addPositionOrderModeRawString);
            fieldNameWriter.writeName(writer, 249);
            // Primitive fields use the primitive class, such as Double.TYPE here, and the value is
            // boxed when passed to the adapter.
            AdapterLookup.adapterFor(gson, Double.TYPE, model.autoStopLossDefaultRatio).write(writer, model.autoStopLossDefaultRatio);
            fieldNameWriter.writeName(writer, 117);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.autoStopLossOptionOn).write(writer, model.autoStopLossOptionOn);
            fieldNameWriter.writeName(writer, 159);
            // Enum fields go through Gson's adapter for that enum class, so the written form is
            // whatever that adapter produces for the constant.
            AdapterLookup.adapterFor(gson, DisplayLeverageType.class, model.displayLeverageType).write(writer, model.displayLeverageType);
            fieldNameWriter.writeName(writer, 210);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.enablePipMode).write(writer, model.enablePipMode);
            fieldNameWriter.writeName(writer, 71);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.expandCumulativeEarningDetailBox).write(writer, model.expandCumulativeEarningDetailBox);
            fieldNameWriter.writeName(writer, 39);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.feedRedDotShown).write(writer, model.feedRedDotShown);
            fieldNameWriter.writeName(writer, 222);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.hasSharedToPositionFeed).write(writer, model.hasSharedToPositionFeed);
            fieldNameWriter.writeName(writer, 48);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.hasShownSocialRewardWithBoostBottomSheet).write(writer, model.hasShownSocialRewardWithBoostBottomSheet);
            fieldNameWriter.writeName(writer, 225);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.isDefaultPiPModeEnableChecked).write(writer, model.isDefaultPiPModeEnableChecked);
            fieldNameWriter.writeName(writer, 66);
            // Boxed Boolean.class is used for the three portfolio flags and
            // orderOnboardingV2SheetShown, so these may be written as null, while the Boolean.TYPE
            // fields always carry true or false.
            AdapterLookup.adapterFor(gson, Boolean.class, model.isPortfolioBalanceDetailOpened).write(writer, model.isPortfolioBalanceDetailOpened);
            fieldNameWriter.writeName(writer, 70);
            AdapterLookup.adapterFor(gson, Boolean.class, model.isPortfolioBalanceInPerpetualOpened).write(writer, model.isPortfolioBalanceInPerpetualOpened);
            fieldNameWriter.writeName(writer, 226);
            AdapterLookup.adapterFor(gson, Boolean.class, model.isPortfolioBalanceInSpotOpened).write(writer, model.isPortfolioBalanceInSpotOpened);
            fieldNameWriter.writeName(writer, 119);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.isSparkLaunchPoolBannerClicked).write(writer, model.isSparkLaunchPoolBannerClicked);
            fieldNameWriter.writeName(writer, 105);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.isSparkLaunchPoolJoinBottomSheetShown).write(writer, model.isSparkLaunchPoolJoinBottomSheetShown);
            // This block and the other collection blocks write their property only when the field
            // is not the very same object as the model; when they are skipped, the name and value
            // are both omitted so the object stays well formed.
            if ((Object) model != model.neverShowCurrencyWarningBottomSheetMap) {
                fieldNameWriter.writeName(writer, 41);
                // The TypeToken object carries the generic Map type, so Gson can pick adapters for
                // both keys and values rather than treating the map as raw.
                AdapterLookup.adapterForToken(gson, new CurrencyWarningMapTypeToken(), model.neverShowCurrencyWarningBottomSheetMap).write(writer, model.neverShowCurrencyWarningBottomSheetMap);
            }

            fieldNameWriter.writeName(writer, 152);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.neverShowDiscoverVIPBenefitToolTip).write(writer, model.neverShowDiscoverVIPBenefitToolTip);
            fieldNameWriter.writeName(writer, 43);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.neverShowLowTradeCostBanner).write(writer, model.neverShowLowTradeCostBanner);
            fieldNameWriter.writeName(writer, 129);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.neverShowMissedVIPBenefitsBottomSheet).write(writer, model.neverShowMissedVIPBenefitsBottomSheet);
            fieldNameWriter.writeName(writer, 36);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.neverShowOrderRecurringEntryViewTooltip).write(writer, model.neverShowOrderRecurringEntryViewTooltip);
            fieldNameWriter.writeName(writer, 244);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.neverShowStakeHedgeNudgeTooltip).write(writer, model.neverShowStakeHedgeNudgeTooltip);
            fieldNameWriter.writeName(writer, 58);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.orderOnboardingSheetShown).write(writer, model.orderOnboardingSheetShown);
            fieldNameWriter.writeName(writer, 92);
            AdapterLookup.adapterFor(gson, Boolean.class, model.orderOnboardingV2SheetShown).write(writer, model.orderOnboardingV2SheetShown);
            fieldNameWriter.writeName(writer, 103);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.orderSearchTooltipClicked).write(writer, model.orderSearchTooltipClicked);
            // Same identity guard as the map above, applied to the list of recent symbols.
            if ((Object) model != model.recentSearchSymbols) {
                fieldNameWriter.writeName(writer, 108);
                // RecentSearchSymbolsTypeToken supplies the full List type so element adapters are
                // resolved from it.
                AdapterLookup.adapterForToken(gson, new RecentSearchSymbolsTypeToken(), model.recentSearchSymbols).write(writer, model.recentSearchSymbols);
            }

            // Same guard for the set of symbols whose red dot was shown in the stats tab.
            if ((Object) model != model.redDotShownSymbolsInOrderFormStatsTab) {
                fieldNameWriter.writeName(writer, 42);
                AdapterLookup.adapterForToken(gson, new RedDotSymbolsTypeToken(), model.redDotShownSymbolsInOrderFormStatsTab).write(writer, model.redDotShownSymbolsInOrderFormStatsTab);
            }

            fieldNameWriter.writeName(writer, 65);
            // Perp and spot time frames are separate enum fields, each written under its own id.
            AdapterLookup.adapterFor(gson, PriceChangeTimeFrame.class, model.selectedPriceChangeTimeFrameInPerp).write(writer, model.selectedPriceChangeTimeFrameInPerp);
            fieldNameWriter.writeName(writer, 120);
            AdapterLookup.adapterFor(gson, PriceChangeTimeFrame.class, model.selectedPriceChangeTimeFrameInSpot).write(writer, model.selectedPriceChangeTimeFrameInSpot);
            fieldNameWriter.writeName(writer, 8);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.shareToPositionFeed).write(writer, model.shareToPositionFeed);
            fieldNameWriter.writeName(writer, 219);
            // An int counter written through the Integer.TYPE adapter, so a value such as 3
            // appears as the JSON number 3.
            AdapterLookup.adapterFor(gson, Integer.TYPE, model.shareToPositionFeedNudgeViewedCount).write(writer, model.shareToPositionFeedNudgeViewedCount);
            fieldNameWriter.writeName(writer, 130);
            // Long.TYPE keeps the full 64-bit timestamp rather than narrowing it to an int.
            AdapterLookup.adapterFor(gson, Long.TYPE, model.shareToPositionFeedNudgeViewedTimestamp).write(writer, model.shareToPositionFeedNudgeViewedTimestamp);
            fieldNameWriter.writeName(writer, 95);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.shouldCheckShowAPRAllocationToolTip).write(writer, model.shouldCheckShowAPRAllocationToolTip);
            fieldNameWriter.writeName(writer, 97);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.showAssetCenterRecurringBuyNudge).write(writer, model.showAssetCenterRecurringBuyNudge);
            fieldNameWriter.writeName(writer, 44);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.showRecurringBuyAssetSheetTooltip).write(writer, model.showRecurringBuyAssetSheetTooltip);
            fieldNameWriter.writeName(writer, 157);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.showRecurringBuyMoreActionTooltip).write(writer, model.showRecurringBuyMoreActionTooltip);
            fieldNameWriter.writeName(writer, 171);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.showSocialReferralJoinTooltip).write(writer, model.showSocialReferralJoinTooltip);
            fieldNameWriter.writeName(writer, 254);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.showStakeTabRedDot).write(writer, model.showStakeTabRedDot);
            fieldNameWriter.writeName(writer, 19);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.showWarningAlertWhenTryAddPositionDuringProfitBoosted).write(writer, model.showWarningAlertWhenTryAddPositionDuringProfitBoosted);
            fieldNameWriter.writeName(writer, 165);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.showWarningAlertWhenTryFlipPositionDuringProfitBoosted).write(writer, model.showWarningAlertWhenTryFlipPositionDuringProfitBoosted);
            fieldNameWriter.writeName(writer, 9);
            AdapterLookup.adapterFor(gson, Boolean.TYPE, model.showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted).write(writer, model.showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted);
            // Same guard for the set of launchpool ids already shown.
            if ((Object) model != model.shownLaunchpoolIds) {
                fieldNameWriter.writeName(writer, 20);
                AdapterLookup.adapterForToken(gson, new ShownLaunchpoolIdsTypeToken(), model.shownLaunchpoolIds).write(writer, model.shownLaunchpoolIds);
            }

            // Same guard for the reward hub tooltip map, the last optional property before the
            // object closes.
            if ((Object) model != model.shownRewardHubTooltipTextMap) {
                fieldNameWriter.writeName(writer, 3);
                AdapterLookup.adapterForToken(gson, new RewardHubTooltipMapTypeToken(), model.shownRewardHubTooltipTextMap).write(writer, model.shownRewardHubTooltipTextMap);
            }

            // Closing the object here pairs with beginObject above; an exception thrown by any
            // field adapter leaves the object unclosed.
            writer.endObject();
        }
    }

    // Field names are resolved to numeric ids by fieldNameReader; unknown ids are skipped.
    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null for the whole object is consumed and gives null, matching what write emits
        // for a null model.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // A fresh model is created per call, so fields absent from the JSON keep whatever defaults
        // DeviceSpecificUserDataVO sets.
        DeviceSpecificUserDataVO model = new DeviceSpecificUserDataVO();
        Gson gson = this.gson;
        FieldNameReader fieldNameReader = this.fieldNameReader;
        // beginObject throws if the next token is anything other than an object start, for example
        // an array or a string.
        reader.beginObject();

        // Properties are handled in whatever order they arrive; if a name appears twice, the later
        // value overwrites the earlier one.
        while (reader.hasNext()) {
            // Reading the id consumes the property name, so the reader is now positioned on that
            // property's value.
            int fieldIndex = fieldNameReader.readIndex(reader);
            boolean hasValue;
            // Only a peek is made here, so the value token is still unread when the switch runs.
            if (reader.peek() != JsonToken.NULL) {
                hasValue = true;
            } else {
                hasValue = false;
            }

            // These read ids differ from the write ids for the same field, for example
            // addPositionOrderModeRawString is written under 243 but read as case 225, so each
            // side depends on its own id table and the two must be changed together.
            switch (fieldIndex) {
                // In each case, continue means the value was consumed and the loop moves on, while
                // break means the value is a JSON null that is left for the nextNull call after
                // the switch.
                case 1:
                    if (hasValue) {
                        // For these flags a JSON null simply breaks out, so the model keeps its
                        // default instead of being given null; a non-null value is unboxed into
                        // the field.
                        model.feedRedDotShown = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 5:
                    if (hasValue) {
                        model.showRecurringBuyAssetSheetTooltip = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 6:
                    if (hasValue) {
                        model.isSparkLaunchPoolBannerClicked = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 10:
                    if (hasValue) {
                        model.showRecurringBuyMoreActionTooltip = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 20:
                    if (hasValue) {
                        // Example: a value of 1700000000000 is read as a Long and unboxed with
                        // longValue into the timestamp; a JSON null leaves the existing timestamp
                        // in place.
                        model.shareToPositionFeedNudgeViewedTimestamp = ((Long)gson.getAdapter(Long.class).read(reader)).longValue();
                        continue;
                    }
                    break;
                case 30:
                    if (hasValue) {
                        model.enablePipMode = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 34:
                    if (hasValue) {
                        // The TypeToken instance gives Gson the full Map type, so keys and values
                        // are deserialized with the matching element adapters.
                        model.neverShowCurrencyWarningBottomSheetMap = (Map)gson.getAdapter(new CurrencyWarningMapTypeToken()).read(reader);
                        continue;
                    }

                    // Unlike the flags, reference-typed fields are explicitly set to null when the
                    // JSON holds null, overriding any default the model had.
                    model.neverShowCurrencyWarningBottomSheetMap = null;
                    break;
                case 41:
                    if (hasValue) {
                        model.neverShowMissedVIPBenefitsBottomSheet = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 50:
                    if (hasValue) {
                        model.selectedPriceChangeTimeFrameInPerp = (PriceChangeTimeFrame)gson.getAdapter(PriceChangeTimeFrame.class).read(reader);
                        continue;
                    }

                    model.selectedPriceChangeTimeFrameInPerp = null;
                    break;
                case 52:
                    if (hasValue) {
                        model.orderOnboardingSheetShown = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 55:
                    if (hasValue) {
                        model.shouldCheckShowAPRAllocationToolTip = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 65:
                    if (hasValue) {
                        // Example: 0.25 in the JSON comes back as a Double 0.25 and is unboxed
                        // into the primitive ratio; on null the break path leaves the prior ratio
                        // unchanged.
                        model.autoStopLossDefaultRatio = ((Double)gson.getAdapter(Double.class).read(reader)).doubleValue();
                        continue;
                    }
                    break;
                case 67:
                    if (hasValue) {
                        model.isPortfolioBalanceInPerpetualOpened = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }

                    // This boxed Boolean is a reference field, so a JSON null is stored as null,
                    // which differs from the primitive flags that keep their defaults.
                    model.isPortfolioBalanceInPerpetualOpened = null;
                    break;
                case 82:
                    if (hasValue) {
                        // The set is built by Gson's collection adapter for the type in
                        // RedDotSymbolsTypeToken.
                        model.redDotShownSymbolsInOrderFormStatsTab = (Set)gson.getAdapter(new RedDotSymbolsTypeToken()).read(reader);
                        continue;
                    }

                    model.redDotShownSymbolsInOrderFormStatsTab = null;
                    break;
                case 91:
                    if (hasValue) {
                        // An enum value that Gson's adapter cannot match is returned however that
                        // adapter handles it and stored as is.
                        model.displayLeverageType = (DisplayLeverageType)gson.getAdapter(DisplayLeverageType.class).read(reader);
                        continue;
                    }

                    model.displayLeverageType = null;
                    break;
                case 92:
                    if (hasValue) {
                        model.neverShowDiscoverVIPBenefitToolTip = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 95:
                    if (hasValue) {
                        model.autoStopLossOptionOn = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 99:
                    if (hasValue) {
                        // The list comes from Gson's collection adapter using the type in
                        // RecentSearchSymbolsTypeToken.
                        model.recentSearchSymbols = (List)gson.getAdapter(new RecentSearchSymbolsTypeToken()).read(reader);
                        continue;
                    }

                    model.recentSearchSymbols = null;
                    break;
                case 110:
                    if (hasValue) {
                        model.showStakeTabRedDot = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 121:
                    if (hasValue) {
                        model.expandCumulativeEarningDetailBox = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 123:
                    if (hasValue) {
                        model.neverShowLowTradeCostBanner = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 125:
                    if (hasValue) {
                        model.showWarningAlertWhenTryFlipPositionDuringProfitBoosted = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 130:
                    if (hasValue) {
                        model.selectedPriceChangeTimeFrameInSpot = (PriceChangeTimeFrame)gson.getAdapter(PriceChangeTimeFrame.class).read(reader);
                        continue;
                    }

                    model.selectedPriceChangeTimeFrameInSpot = null;
                    break;
                case 131:
                    if (hasValue) {
                        model.showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 149:
                    if (hasValue) {
                        model.showAssetCenterRecurringBuyNudge = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 151:
                    if (hasValue) {
                        model.showSocialReferralJoinTooltip = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 166:
                    if (hasValue) {
                        // Example: 3 in the JSON is read as an Integer and unboxed into the count;
                        // a JSON null leaves the count untouched.
                        model.shareToPositionFeedNudgeViewedCount = ((Integer)gson.getAdapter(Integer.class).read(reader)).intValue();
                        continue;
                    }
                    break;
                case 178:
                    if (hasValue) {
                        model.neverShowOrderRecurringEntryViewTooltip = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 182:
                    if (hasValue) {
                        model.showWarningAlertWhenTryAddPositionDuringProfitBoosted = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 186:
                    if (hasValue) {
                        model.orderOnboardingV2SheetShown = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }

                    model.orderOnboardingV2SheetShown = null;
                    break;
                case 196:
                    if (hasValue) {
                        model.hasSharedToPositionFeed = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 202:
                    if (hasValue) {
                        model.isDefaultPiPModeEnableChecked = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 209:
                    if (hasValue) {
                        model.isSparkLaunchPoolJoinBottomSheetShown = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 210:
                    if (hasValue) {
                        model.isPortfolioBalanceInSpotOpened = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }

                    model.isPortfolioBalanceInSpotOpened = null;
                    break;
                case 213:
                    if (hasValue) {
                        model.orderSearchTooltipClicked = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 217:
                    if (hasValue) {
                        model.shownRewardHubTooltipTextMap = (Map)gson.getAdapter(new RewardHubTooltipMapTypeToken()).read(reader);
                        continue;
                    }

                    model.shownRewardHubTooltipTextMap = null;
                    break;
                case 225:
                    if (hasValue) {
                        // String values are taken as Gson's String adapter returns them; a JSON
                        // null takes the break path after the field is cleared.
                        model.addPositionOrderModeRawString = (String)gson.getAdapter(String.class).read(reader);
                        continue;
                    }

                    model.addPositionOrderModeRawString = null;
                    break;
                case 229:
                    if (hasValue) {
                        model.neverShowStakeHedgeNudgeTooltip = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 234:
                    if (hasValue) {
                        // A JSON array is read as a Set, so duplicate ids in the input collapse
                        // according to the set's equality rules.
                        model.shownLaunchpoolIds = (Set)gson.getAdapter(new ShownLaunchpoolIdsTypeToken()).read(reader);
                        continue;
                    }

                    model.shownLaunchpoolIds = null;
                    break;
                case 245:
                    if (hasValue) {
                        model.hasShownSocialRewardWithBoostBottomSheet = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 249:
                    if (hasValue) {
                        model.shareToPositionFeed = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    break;
                case 253:
                    if (hasValue) {
                        model.isPortfolioBalanceDetailOpened = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }

                    model.isPortfolioBalanceDetailOpened = null;
                    break;
                // Any id without a case, including properties this model does not know, is skipped
                // whole by skipValue, nulls too, so continue is used to avoid calling nextNull a
                // second time.
                default:
                    reader.skipValue();
                    continue;
            }

            // A known field holding JSON null: consume the null token.
            reader.nextNull();
        }

        // endObject checks that every property was consumed; it throws if the reader is not at the
        // object's end.
        reader.endObject();
        return model;
    }
}

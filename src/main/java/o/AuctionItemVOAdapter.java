/*
 * Converts auction items to and from JSON objects for Gson, handling each property in code instead
 * of by reflection. write opens an object and emits property blocks in a fixed order; each block
 * writes a numeric name index through the name writer, then hands the value to an adapter looked
 * up from the shared Gson instance. read creates an empty item and lets the index reader turn each
 * incoming property name into an integer. It then switches on that integer and parses the value
 * with Gson's adapter for that field's type. Write indexes and read case labels are separate
 * numberings, so one field carries different numbers in the two methods.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.challenge.AuctionItemVO;
import com.fenrolix.android.entities.challenge.AuctionStatus;
import com.fenrolix.android.entities.challenge.TopBidderVO;
import com.fenrolix.android.kotlinUtils.number.PrexNumber;

import java.io.IOException;
import java.util.List;

import kotlinx.datetime.Instant;

// Property names are written and matched by their index in a shared name table.
public final class AuctionItemVOAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    /**
     * Used only by write: each property name is emitted by passing its table index, so changing a
     * JSON name means changing that number, not a string here.
     */
    private NameWriter nameWriter;

    /**
     * Used only by read: it consumes the next property name and yields an integer, and any integer
     * with no matching case falls to the default branch.
     */
    private IndexReader indexReader;

    /**
     * Source of every adapter for nested and primitive values, so their JSON form follows whatever
     * adapters this Gson instance holds.
     */
    private Gson gson;

    /**
     * All three collaborators must be supplied here; neither write nor read checks them for null.
     */
    public AuctionItemVOAdapter(Gson gson, IndexReader indexReader, NameWriter nameWriter) {
        this.gson = gson;
        this.indexReader = indexReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        // A null item becomes a JSON null rather than an empty object, and read turns that null
        // back into null.
        if(object == null) {
            writer.nullValue();
            return;
        }
        AuctionItemVO value = (AuctionItemVO) object;
        Gson gson = this.gson;
        NameWriter nameWriter = this.nameWriter;
        writer.beginObject();
        {
            // Every property block follows the same pattern: take the field, write its name index,
            // then pass the value to an adapter chosen by its declared type. Primitive values are
            // boxed first because the raw adapter's write takes an Object.
            int bidder = value.bidder;
            nameWriter.writeName(writer, 94);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, int.class, bidder);
            adapter.write(writer, Integer.valueOf(bidder));
        }
        {
            // The name is emitted before the value is examined, so a null timestamp still produces
            // its property, with the null form left to the Instant adapter.
            Instant displayEndTimestamp = value.displayEndTimestamp;
            nameWriter.writeName(writer, 113);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, Instant.class, displayEndTimestamp);
            adapter.write(writer, displayEndTimestamp);
        }
        {
            Instant displayStartTimestamp = value.displayStartTimestamp;
            nameWriter.writeName(writer, 235);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, Instant.class, displayStartTimestamp);
            adapter.write(writer, displayStartTimestamp);
        }
        {
            long durationBetweenDisplayAndReveal = value.durationBetweenDisplayAndReveal;
            nameWriter.writeName(writer, 169);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, long.class, Long.valueOf(durationBetweenDisplayAndReveal));
            adapter.write(writer, Long.valueOf(durationBetweenDisplayAndReveal));
        }
        {
            Instant endTimestamp = value.endTimestamp;
            nameWriter.writeName(writer, 45);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, Instant.class, endTimestamp);
            adapter.write(writer, endTimestamp);
        }
        {
            String id = value.id;
            nameWriter.writeName(writer, 143);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, String.class, id);
            adapter.write(writer, id);
        }
        {
            // Amounts go through whatever adapter Gson holds for PrexNumber, so their JSON shape
            // is decided there, not here.
            PrexNumber myBidAmount = value.myBidAmount;
            nameWriter.writeName(writer, 104);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, PrexNumber.class, myBidAmount);
            adapter.write(writer, myBidAmount);
        }
        {
            int myRanking = value.myRanking;
            nameWriter.writeName(writer, 168);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, int.class, myRanking);
            adapter.write(writer, Integer.valueOf(myRanking));
        }
        {
            long remainDurationUntilReveal = value.remainDurationUntilReveal;
            nameWriter.writeName(writer, 230);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, long.class, Long.valueOf(remainDurationUntilReveal));
            adapter.write(writer, Long.valueOf(remainDurationUntilReveal));
        }
        {
            String reward = value.reward;
            nameWriter.writeName(writer, 167);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, String.class, reward);
            adapter.write(writer, reward);
        }
        {
            Instant rewardRevealTimestamp = value.rewardRevealTimestamp;
            nameWriter.writeName(writer, 193);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, Instant.class, rewardRevealTimestamp);
            adapter.write(writer, rewardRevealTimestamp);
        }
        {
            Instant startTimestamp = value.startTimestamp;
            nameWriter.writeName(writer, 187);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, Instant.class, startTimestamp);
            adapter.write(writer, startTimestamp);
        }
        {
            // Status is written through the adapter Gson supplies for AuctionStatus rather than as
            // a name chosen in this method.
            AuctionStatus status = value.status;
            nameWriter.writeName(writer, 6);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, AuctionStatus.class, status);
            adapter.write(writer, status);
        }
        {
            String titleUrl = value.titleUrl;
            nameWriter.writeName(writer, 15);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, String.class, titleUrl);
            adapter.write(writer, titleUrl);
        }
        {
            List<TopBidderVO> topBidders = value.topBidders;
            if((Object) value != topBidders) {
                nameWriter.writeName(writer, 186);
                // A fresh instance of the same token class is used in read, so both directions
                // describe the list's generic element type the same way.
                TypeAdapter adapter = AdapterLookup.adapterForType(gson, new TopBidderListTypeToken(), topBidders);
                adapter.write(writer, topBidders);
            }
        }
        {
            // The count comes from its own field rather than from the size of the list above.
            int topBiddersNum = value.topBiddersNum;
            nameWriter.writeName(writer, 14);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, int.class, topBiddersNum);
            adapter.write(writer, Integer.valueOf(topBiddersNum));
        }
        {
            // Last property in the output; blocks added after it only change output order, since
            // read accepts properties in any order.
            PrexNumber totalBidAmount = value.totalBidAmount;
            nameWriter.writeName(writer, 214);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, PrexNumber.class, totalBidAmount);
            adapter.write(writer, totalBidAmount);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the null token so the caller's reader has moved past this value
        // before null is returned.
        if(jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Starts from the no-arg constructor, so any property absent from the JSON keeps the value
        // that constructor gives it.
        AuctionItemVO result = new AuctionItemVO();
        Gson gson = this.gson;
        IndexReader indexReader = this.indexReader;
        jsonReader.beginObject();
        // Properties may arrive in any order, and if a name repeats, the later value overwrites
        // the earlier one.
        while(jsonReader.hasNext()) {
            int fieldIndex = indexReader.readFieldIndex(jsonReader);
            // Checked before dispatch so each case can either delegate the value or consume the
            // null itself. Every branch must consume exactly one value, or the next readFieldIndex
            // call would start on the wrong token.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch(fieldIndex) {
                // These labels are read-side numbers: id is matched here as 0 but written with
                // 143.
                case 0:
                    if(hasValue) {
                        // Object fields are set to null on a JSON null, replacing anything
                        // assigned earlier in the same object.
                        result.id = gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        result.id = null;
                        jsonReader.nextNull();
                    }
                    continue;
                // For this int field a JSON null is consumed but nothing is assigned, so
                // {"...":null} leaves topBiddersNum at whatever value it already held.
                case 17:
                    if(hasValue) {
                        result.topBiddersNum = gson.getAdapter(Integer.class).read(jsonReader);
                    } else {
                        jsonReader.nextNull();
                    }
                    continue;
                // The long duration fields follow the same rule as the int fields: null keeps the
                // earlier value, and a present value is unboxed into the long field.
                case 39:
                    if(hasValue) {
                        result.durationBetweenDisplayAndReveal = gson.getAdapter(Long.class).read(jsonReader);
                    } else {
                        jsonReader.nextNull();
                    }
                    continue;
                case 43:
                    if(hasValue) {
                        result.remainDurationUntilReveal = gson.getAdapter(Long.class).read(jsonReader);
                    } else {
                        jsonReader.nextNull();
                    }
                    continue;
                case 76:
                    if(hasValue) {
                        // The whole array is parsed by the adapter Gson resolves for the token,
                        // replacing any list already held.
                        result.topBidders = gson.getAdapter(new TopBidderListTypeToken()).read(jsonReader);
                    } else {
                        result.topBidders = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 98:
                    if(hasValue) {
                        result.reward = gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        result.reward = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 106:
                    if(hasValue) {
                        result.rewardRevealTimestamp = gson.getAdapter(Instant.class).read(jsonReader);
                    } else {
                        result.rewardRevealTimestamp = null;
                        jsonReader.nextNull();
                    }
                    continue;
                // Here 113 selects myRanking, while write uses 113 for displayEndTimestamp, so a
                // number cannot be copied between the two methods.
                case 113:
                    if(hasValue) {
                        result.myRanking = gson.getAdapter(Integer.class).read(jsonReader);
                    } else {
                        jsonReader.nextNull();
                    }
                    continue;
                case 116:
                    if(hasValue) {
                        result.bidder = gson.getAdapter(Integer.class).read(jsonReader);
                    } else {
                        jsonReader.nextNull();
                    }
                    continue;
                case 128:
                    if(hasValue) {
                        result.displayEndTimestamp = gson.getAdapter(Instant.class).read(jsonReader);
                    } else {
                        result.displayEndTimestamp = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 129:
                    if(hasValue) {
                        result.titleUrl = gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        result.titleUrl = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 176:
                    if(hasValue) {
                        result.startTimestamp = gson.getAdapter(Instant.class).read(jsonReader);
                    } else {
                        result.startTimestamp = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 187:
                    if(hasValue) {
                        result.displayStartTimestamp = gson.getAdapter(Instant.class).read(jsonReader);
                    } else {
                        result.displayStartTimestamp = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 191:
                    if(hasValue) {
                        // Parsed by Gson's adapter for AuctionStatus, so what an unrecognised
                        // status becomes is decided by that adapter.
                        result.status = gson.getAdapter(AuctionStatus.class).read(jsonReader);
                    } else {
                        result.status = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 208:
                    if(hasValue) {
                        // Both amount fields use Gson's PrexNumber adapter, matching how write
                        // emits them.
                        result.myBidAmount = gson.getAdapter(PrexNumber.class).read(jsonReader);
                    } else {
                        result.myBidAmount = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 223:
                    if(hasValue) {
                        result.endTimestamp = gson.getAdapter(Instant.class).read(jsonReader);
                    } else {
                        result.endTimestamp = null;
                        jsonReader.nextNull();
                    }
                    continue;
                case 232:
                    if(hasValue) {
                        result.totalBidAmount = gson.getAdapter(PrexNumber.class).read(jsonReader);
                    } else {
                        result.totalBidAmount = null;
                        jsonReader.nextNull();
                    }
                    continue;
                // Properties with no case are skipped whole, including any nested object or array
                // they contain.
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        // Consumes the closing brace so the caller's reader ends up positioned after this object.
        jsonReader.endObject();
        return result;
    }
}

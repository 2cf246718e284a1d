/*
 * Converts ChannelPriceAlertDto to and from a JSON object through Gson's streaming API, covering
 * the isEnter flag and the lower and upper bound prices, which are held as strings. write emits
 * the three properties in a fixed order. It names each one through FieldNameWriter by a numeric
 * index and encodes the value with an adapter obtained from TypeAdapterResolver. read maps each
 * incoming property name to an id through FieldIdReader, fills a fresh instance and skips ids it
 * does not know. The write indexes and the read ids are separate numberings: isEnter is written as
 * 5 but matched as 239, and upperBoundPrice is written as 154 but matched as 25.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.order.domain.alert.data.dto.ChannelPriceAlertDto;

import java.io.IOException;

public final class ChannelPriceAlertDtoAdapter extends TypeAdapter implements TypeAdapterBinding {
    /**
     * Set only by the constructor and copied into locals at the start of each call, so one
     * instance serves every write and read.
     */
    private Gson gson;
    private FieldIdReader fieldIdReader;
    private FieldNameWriter fieldNameWriter;

    public ChannelPriceAlertDtoAdapter(Gson gson, FieldIdReader fieldIdReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // A null DTO becomes a bare JSON null rather than an empty object, and read turns that
        // null back into null.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        ChannelPriceAlertDto channelPriceAlertDto = (ChannelPriceAlertDto) value;
        Gson gson = this.gson;
        FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        Boolean bool = channelPriceAlertDto.isEnter;
        fieldNameWriter.writeFieldName(jsonWriter, 5);
        TypeAdapter<Boolean> adapter = TypeAdapterResolver.adapterFor(gson, Boolean.class, bool);
        Boolean bool2 = channelPriceAlertDto.isEnter;
        adapter.write(jsonWriter, bool2);
        String str = channelPriceAlertDto.lowerBoundPrice;
        fieldNameWriter.writeFieldName(jsonWriter, 118);
        TypeAdapter<String> adapter2 = TypeAdapterResolver.adapterFor(gson, String.class, str);
        String str2 = channelPriceAlertDto.lowerBoundPrice;
        adapter2.write(jsonWriter, str2);
        String str3 = channelPriceAlertDto.upperBoundPrice;
        fieldNameWriter.writeFieldName(jsonWriter, 154);
        TypeAdapter<String> adapter3 = TypeAdapterResolver.adapterFor(gson, String.class, str3);
        String str4 = channelPriceAlertDto.upperBoundPrice;
        adapter3.write(jsonWriter, str4);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // This mirrors the null case in write: the token is consumed and no DTO is built.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        ChannelPriceAlertDto channelPriceAlertDto = new ChannelPriceAlertDto();
        Gson gson = this.gson;
        FieldIdReader fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldId = fieldIdReader.readFieldId(jsonReader);
            // This is tested before dispatch so that a null value sets the matched field to null
            // directly instead of going through the value adapter.
            boolean z = jsonReader.peek() != JsonToken.NULL;
            // Example: id 118 followed by "9.5" sets lowerBoundPrice to "9.5" and continues past
            // nextNull, while id 118 followed by null sets it to null. If a name repeats, the
            // later value overwrites the earlier one.
            if (readFieldId == 25) {
                if (z) {
                    channelPriceAlertDto.upperBoundPrice = (String) gson.getAdapter(String.class).read(jsonReader);
                    continue;
                } else {
                    channelPriceAlertDto.upperBoundPrice = null;
                }
            } else if (readFieldId == 118) {
                if (z) {
                    channelPriceAlertDto.lowerBoundPrice = (String) gson.getAdapter(String.class).read(jsonReader);
                    continue;
                } else {
                    channelPriceAlertDto.lowerBoundPrice = null;
                }
            } else if (readFieldId != 239) {
                // Unrecognised properties are consumed whole, including nested objects and arrays,
                // which leaves the reader at the next name.
                jsonReader.skipValue();
                continue;
            } else if (z) {
                channelPriceAlertDto.isEnter = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                continue;
            } else {
                channelPriceAlertDto.isEnter = null;
            }
            // Only reached for a JSON null, which still has to be consumed.
            jsonReader.nextNull();
        }
        // Fields whose names never appeared keep whatever the no-argument constructor gave them.
        jsonReader.endObject();
        return channelPriceAlertDto;
    }
}

/*
 * Reads and writes PercentIntervalPriceAlertDto as a JSON object for Gson. It holds a direction of
 * type PriceDirectionTypeDto plus interval and percent values kept as strings. write emits
 * direction, intervalSec and percent in that order, naming each through FieldNameWriter by index
 * and encoding the value with an adapter from TypeAdapterResolver. read maps each property name to
 * an id through FieldIdReader and sets the matching field on a new instance, skipping ids it does
 * not know. The names are written as 245, 142 and 24 and matched on read as 241, 83 and 57.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.order.domain.alert.data.dto.PercentIntervalPriceAlertDto;
import com.fenrolix.order.domain.alert.data.dto.PriceDirectionTypeDto;

import java.io.IOException;

public final class PercentIntervalPriceAlertDtoAdapter extends TypeAdapter implements TypeAdapterBinding {
    /**
     * Set only in the constructor and copied into locals by write and read.
     */
    private Gson gson;
    private FieldIdReader fieldIdReader;
    private FieldNameWriter fieldNameWriter;

    public PercentIntervalPriceAlertDtoAdapter(Gson gson, FieldIdReader fieldIdReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // A null DTO becomes a JSON null, which read returns as null.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        PercentIntervalPriceAlertDto percentIntervalPriceAlertDto = (PercentIntervalPriceAlertDto) value;
        Gson gson = this.gson;
        FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        PriceDirectionTypeDto priceDirectionTypeDto = percentIntervalPriceAlertDto.direction;
        fieldNameWriter.writeFieldName(jsonWriter, 245);
        // The JSON form of direction is decided by the adapter the resolver yields for
        // PriceDirectionTypeDto, not by this class.
        TypeAdapter<PriceDirectionTypeDto> adapter = TypeAdapterResolver.adapterFor(gson, PriceDirectionTypeDto.class, priceDirectionTypeDto);
        PriceDirectionTypeDto priceDirectionTypeDto2 = percentIntervalPriceAlertDto.direction;
        adapter.write(jsonWriter, priceDirectionTypeDto2);
        String str = percentIntervalPriceAlertDto.intervalSec;
        fieldNameWriter.writeFieldName(jsonWriter, 142);
        TypeAdapter<String> adapter2 = TypeAdapterResolver.adapterFor(gson, String.class, str);
        String str2 = percentIntervalPriceAlertDto.intervalSec;
        adapter2.write(jsonWriter, str2);
        String str3 = percentIntervalPriceAlertDto.percent;
        fieldNameWriter.writeFieldName(jsonWriter, 24);
        TypeAdapter<String> adapter3 = TypeAdapterResolver.adapterFor(gson, String.class, str3);
        String str4 = percentIntervalPriceAlertDto.percent;
        adapter3.write(jsonWriter, str4);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // The null token is consumed and no DTO is built, matching what write produces for null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        PercentIntervalPriceAlertDto percentIntervalPriceAlertDto = new PercentIntervalPriceAlertDto();
        Gson gson = this.gson;
        FieldIdReader fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldId = fieldIdReader.readFieldId(jsonReader);
            // Checked first so that a JSON null sets the matched field to null without calling its
            // adapter.
            boolean z = jsonReader.peek() != JsonToken.NULL;
            // Example: id 57 followed by "2.5" sets percent to "2.5" and continues, while id 83
            // followed by null sets intervalSec to null and falls through to nextNull. A repeated
            // name keeps only its last value.
            if (readFieldId == 57) {
                if (z) {
                    percentIntervalPriceAlertDto.percent = (String) gson.getAdapter(String.class).read(jsonReader);
                    continue;
                } else {
                    percentIntervalPriceAlertDto.percent = null;
                }
            } else if (readFieldId == 83) {
                if (z) {
                    percentIntervalPriceAlertDto.intervalSec = (String) gson.getAdapter(String.class).read(jsonReader);
                    continue;
                } else {
                    percentIntervalPriceAlertDto.intervalSec = null;
                }
            } else if (readFieldId != 241) {
                // Unrecognised properties are consumed whole, so the loop lands on the next name.
                jsonReader.skipValue();
                continue;
            } else if (z) {
                // direction is parsed by the adapter gson holds for PriceDirectionTypeDto, so the
                // handling of a value it does not recognise depends on that adapter.
                percentIntervalPriceAlertDto.direction = (PriceDirectionTypeDto) gson.getAdapter(PriceDirectionTypeDto.class).read(jsonReader);
                continue;
            } else {
                percentIntervalPriceAlertDto.direction = null;
            }
            // Only reached for a JSON null, which still has to be consumed.
            jsonReader.nextNull();
        }
        // Fields never named in the input keep their constructor values.
        jsonReader.endObject();
        return percentIntervalPriceAlertDto;
    }
}

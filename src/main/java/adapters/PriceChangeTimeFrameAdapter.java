/*
 * Maps the four price change time frame constants to numeric indices for JSON and back. Writing
 * goes through the index writer and reading through the enum index reader, and each direction uses
 * its own numbers.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame;

import java.io.IOException;

public final class PriceChangeTimeFrameAdapter extends TypeAdapter implements AdapterFactory {
    private Gson gson;
    private JsonFieldIndex enumIndexReader;
    private JsonIndexWriter indexWriter;

    public PriceChangeTimeFrameAdapter(Gson gson, JsonFieldIndex jsonFieldIndex, JsonIndexWriter jsonIndexWriter) {
        this.gson = gson;
        this.enumIndexReader = jsonFieldIndex;
        this.indexWriter = jsonIndexWriter;
    }

    // Enum constants are encoded as numeric indices.
    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object priceChangeTimeFrame) throws IOException {
        if (priceChangeTimeFrame == null) {
            jsonWriter.nullValue();
        } else {
            // FiveMinutes is written as 156, OneHour as 106, None as 189 and OneDay as 144. Any
            // other non-null value is written as -1.
            this.indexWriter.writeIndex(jsonWriter, priceChangeTimeFrame == PriceChangeTimeFrame.FiveMinutes ? 156 : priceChangeTimeFrame == PriceChangeTimeFrame.OneHour ? 106 : priceChangeTimeFrame == PriceChangeTimeFrame.None ? 189 : priceChangeTimeFrame == PriceChangeTimeFrame.OneDay ? 144 : -1);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        int readEnumIndex = this.enumIndexReader.readEnumIndex(jsonReader);
        // Index 107 yields None, 126 OneHour, 195 FiveMinutes and 197 OneDay. An unmatched index,
        // 156 for example, yields null.
        return readEnumIndex != 107 ? readEnumIndex != 126 ? readEnumIndex != 195 ? readEnumIndex != 197 ? null : PriceChangeTimeFrame.OneDay : PriceChangeTimeFrame.FiveMinutes : PriceChangeTimeFrame.OneHour : PriceChangeTimeFrame.None;
    }
}

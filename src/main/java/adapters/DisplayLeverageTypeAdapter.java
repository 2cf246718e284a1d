/*
 * Maps the three display leverage constants to numeric indices for JSON and back. Writing goes
 * through the index writer and reading through the enum index reader, and each direction uses its
 * own numbers.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.my.displayLeverageSetting.DisplayLeverageType;

import java.io.IOException;

public final class DisplayLeverageTypeAdapter extends TypeAdapter implements AdapterFactory {
    private Gson gson;
    private JsonFieldIndex enumIndexReader;
    private JsonIndexWriter indexWriter;

    public DisplayLeverageTypeAdapter(Gson gson, JsonFieldIndex jsonFieldIndex, JsonIndexWriter jsonIndexWriter) {
        this.gson = gson;
        this.enumIndexReader = jsonFieldIndex;
        this.indexWriter = jsonIndexWriter;
    }

    // Enum constants are encoded as numeric indices.
    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object displayLeverageType) throws IOException {
        if (displayLeverageType == null) {
            jsonWriter.nullValue();
        } else {
            // Position is written as 88, None as 189 and Effective as 239. Any other non-null
            // value is written as -1.
            this.indexWriter.writeIndex(jsonWriter, displayLeverageType == DisplayLeverageType.Position ? 88 : displayLeverageType == DisplayLeverageType.None ? 189 : displayLeverageType == DisplayLeverageType.Effective ? 239 : -1);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        int readEnumIndex = this.enumIndexReader.readEnumIndex(jsonReader);
        // Index 26 yields Position, 107 yields None and 252 yields Effective. Any other index, 88
        // for example, yields null.
        return readEnumIndex != 26 ? readEnumIndex != 107 ? readEnumIndex != 252 ? null : DisplayLeverageType.Effective : DisplayLeverageType.None : DisplayLeverageType.Position;
    }
}

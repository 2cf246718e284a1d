/*
 * Maps the three web view app bar leading icon constants to numeric indices for JSON and back.
 * Writing goes through the index writer and reading through the enum index reader, and each
 * direction uses its own numbers.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIconType;

import java.io.IOException;

public final class WebViewAppBarLeadingIconTypeAdapter extends TypeAdapter implements AdapterFactory {
    private Gson gson;
    private JsonFieldIndex enumIndexReader;
    private JsonIndexWriter indexWriter;

    public WebViewAppBarLeadingIconTypeAdapter(Gson gson, JsonFieldIndex jsonFieldIndex, JsonIndexWriter jsonIndexWriter) {
        this.gson = gson;
        this.enumIndexReader = jsonFieldIndex;
        this.indexWriter = jsonIndexWriter;
    }

    // Enum constants are encoded as numeric indices.
    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object webViewAppBarLeadingIconType) throws IOException {
        if (webViewAppBarLeadingIconType == null) {
            jsonWriter.nullValue();
        } else {
            // Back is written as 28, Close as 206 and None as 189. Any other non-null value is
            // written as -1.
            this.indexWriter.writeIndex(jsonWriter, webViewAppBarLeadingIconType == WebViewAppBarLeadingIconType.Back ? 28 : webViewAppBarLeadingIconType == WebViewAppBarLeadingIconType.Close ? 206 : webViewAppBarLeadingIconType == WebViewAppBarLeadingIconType.None ? 189 : -1);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        int readEnumIndex = this.enumIndexReader.readEnumIndex(jsonReader);
        // Index 107 yields None, 132 yields Back and 201 yields Close. Any unmatched index, 28 for
        // example, returns null instead of a constant.
        return readEnumIndex != 107 ? readEnumIndex != 132 ? readEnumIndex != 201 ? null : WebViewAppBarLeadingIconType.Close : WebViewAppBarLeadingIconType.Back : WebViewAppBarLeadingIconType.None;
    }
}

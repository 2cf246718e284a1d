/*
 * Gson adapter that writes and reads a WebViewAppBarLeadingIcon as a JSON object with its taid and
 * type fields. On write, each property name is produced by the JsonNameWriter from an integer
 * code. On read, the TokenReader converts each incoming name to an integer field id. The type
 * field is delegated to the Gson adapter for WebViewAppBarLeadingIconType, and taid to the String
 * adapter.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIcon;
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIconType;

import java.io.IOException;

public final class WebViewAppBarLeadingIconAdapter extends TypeAdapter implements FieldAdapter {
	private JsonNameWriter nameWriter;
	private Gson gson;
	private TokenReader tokenReader;

	public WebViewAppBarLeadingIconAdapter(Gson gson, TokenReader tokenReader, JsonNameWriter nameWriter) {
		this.gson = gson;
		this.tokenReader = tokenReader;
		this.nameWriter = nameWriter;
	}

	@Override
	public final void write(JsonWriter jsonWriter, Object value) throws IOException {
		// A null icon is emitted as JSON null rather than an object.
		if (value == null) {
			jsonWriter.nullValue();
			return;
		}

		WebViewAppBarLeadingIcon dtoObject = (WebViewAppBarLeadingIcon) value;
		Gson gson = this.gson;
		JsonNameWriter tokenWriter = this.nameWriter;

		jsonWriter.beginObject();

		String str = dtoObject.taid;
		// taid and type are both written on every call, even when null, via the adapter
		// AdapterLookup.adapterFor selects.
		tokenWriter.writeName(jsonWriter, 135);
		AdapterLookup.adapterFor(gson, String.class, dtoObject.taid).write(jsonWriter, dtoObject.taid);

		WebViewAppBarLeadingIconType type = dtoObject.type;
		tokenWriter.writeName(jsonWriter, 136);
		AdapterLookup.adapterFor(gson, WebViewAppBarLeadingIconType.class, dtoObject.type).write(jsonWriter, dtoObject.type);

		jsonWriter.endObject();
	}

	@Override
	public final Object read(JsonReader jsonReader) throws IOException {
		// A JSON null in place of the object is skipped and null is returned.
		if (jsonReader.peek() == JsonToken.NULL) {
			jsonReader.skipValue();
			return null;
		}
		WebViewAppBarLeadingIcon dtoObject = new WebViewAppBarLeadingIcon();
		Gson gson = this.gson;
		TokenReader fieldAdapterTokenReader = this.tokenReader;
		jsonReader.beginObject();
		while (jsonReader.hasNext()) {
			int key = fieldAdapterTokenReader.readFieldId(jsonReader);
			// Determined before the switch so a null value is cleared and consumed by nextNull
			// instead of going to a type adapter.
			boolean read = jsonReader.peek() != JsonToken.NULL;

			switch (key) {
				case 127:
					if (read) {
						dtoObject.taid = (String) gson.getAdapter(String.class).read(jsonReader);
						// continue avoids nextNull since the String adapter already consumed the
						// value.
						continue;
					} else {
						// A JSON null resets taid, and break leads to nextNull, which consumes the
						// token.
						dtoObject.taid = null;
					}
					break;

				case 215:
					if (read) {
						dtoObject.type = (WebViewAppBarLeadingIconType) gson.getAdapter(
								  WebViewAppBarLeadingIconType.class
						).read(jsonReader);
						continue;
					} else {
						dtoObject.type = null;
					}
					break;

				// Any unlisted id, for example 0, has its value skipped, so extra properties are
				// ignored.
				default:
					jsonReader.skipValue();
					continue;
			}
			jsonReader.nextNull();
		}
		// Fields absent from the JSON keep the values from the no-arg constructor.
		jsonReader.endObject();
		return dtoObject;
	}
}

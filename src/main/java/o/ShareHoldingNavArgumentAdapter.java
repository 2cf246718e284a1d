/*
 * Gson adapter that writes and reads a ShareHoldingNavArgument as a JSON object with its from and
 * symbol fields. On write, property names go through the JsonNameWriter as integer codes. On read,
 * the TokenReader maps each incoming name to an integer field id that selects the field. Each
 * field value is handled by the Gson adapter for that field's type.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareHoldingNavArgument;
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation;

import java.io.IOException;

public final class ShareHoldingNavArgumentAdapter extends TypeAdapter implements FieldAdapter {
	private JsonNameWriter nameWriter;
	private Gson gson;
	private TokenReader tokenReader;

	public ShareHoldingNavArgumentAdapter(Gson gson, TokenReader tokenReader, JsonNameWriter nameWriter) {
		this.gson = gson;
		this.tokenReader = tokenReader;
		this.nameWriter = nameWriter;
	}

	@Override
	public final void write(JsonWriter jsonWriter, Object value) throws IOException {
		// A null argument becomes JSON null, not an empty object.
		if (value == null) {
			jsonWriter.nullValue();
			return;
		}

		ShareHoldingNavArgument dtoObject = (ShareHoldingNavArgument) value;
		Gson gson = this.gson;
		JsonNameWriter tokenWriter = this.nameWriter;

		jsonWriter.beginObject();

		ShareTradePerformanceLocation from = dtoObject.from;
		// Both fields are always written, even when null, through the adapter
		// AdapterLookup.adapterFor returns for the declared type and current value.
		tokenWriter.writeName(jsonWriter, 96);
		AdapterLookup.adapterFor(gson, ShareTradePerformanceLocation.class, dtoObject.from).write(jsonWriter, dtoObject.from);

		String symbol = dtoObject.symbol;
		tokenWriter.writeName(jsonWriter, 146);
		AdapterLookup.adapterFor(gson, String.class, dtoObject.symbol).write(jsonWriter, dtoObject.symbol);

		jsonWriter.endObject();
	}

	@Override
	public final Object read(JsonReader jsonReader) throws IOException {
		// A top-level JSON null is consumed and yields null, leaving the reader positioned after
		// it.
		if (jsonReader.peek() == JsonToken.NULL) {
			jsonReader.skipValue();
			return null;
		}
		ShareHoldingNavArgument dtoObject = new ShareHoldingNavArgument();
		Gson gson = this.gson;
		TokenReader fieldAdapterTokenReader = this.tokenReader;
		jsonReader.beginObject();
		while (jsonReader.hasNext()) {
			int key = fieldAdapterTokenReader.readFieldId(jsonReader);
			// This is peeked before dispatch so a JSON null can be consumed by nextNull below
			// instead of reaching a type adapter.
			boolean read = jsonReader.peek() != JsonToken.NULL;

			switch (key) {
				case 31:
					if (read) {
						dtoObject.symbol = (String) gson.getAdapter(String.class).read(jsonReader);
						// continue skips the trailing nextNull, since the type adapter already
						// consumed the value.
						continue;
					} else {
						// An explicit null clears the field. break then falls through to nextNull,
						// which consumes the null token.
						dtoObject.symbol = null;
					}
					break;

				case 183:
					if (read) {
						dtoObject.from = (ShareTradePerformanceLocation) gson.getAdapter(
								  ShareTradePerformanceLocation.class
						).read(jsonReader);
						continue;
					} else {
						dtoObject.from = null;
					}
					break;

				// Unknown ids, for example 0, have their whole value skipped, so unexpected
				// properties are ignored.
				default:
					jsonReader.skipValue();
					continue;
			}
			jsonReader.nextNull();
		}
		// Fields missing from the input keep what the no-arg constructor gave them.
		jsonReader.endObject();
		return dtoObject;
	}
}

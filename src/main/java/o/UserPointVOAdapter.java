/*
 * Gson adapter that writes and reads a UserPointVO as a JSON object with displayedPoints, points
 * and updatedAt. When writing, each property name is emitted by the JsonNameWriter from an integer
 * code. When reading, the TokenReader turns each name into an integer field id that picks the
 * target field. Values of each field pass through the Gson adapter registered for that field's
 * type, including PrexNumber and Instant.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.auth.UserPointVO;
import com.fenrolix.android.kotlinUtils.number.PrexNumber;

import java.io.IOException;

import kotlinx.datetime.Instant;

public final class UserPointVOAdapter extends TypeAdapter implements FieldAdapter {
	private JsonNameWriter nameWriter;
	private Gson gson;
	private TokenReader tokenReader;

	public UserPointVOAdapter(Gson gson, TokenReader tokenReader, JsonNameWriter nameWriter) {
		this.gson = gson;
		this.tokenReader = tokenReader;
		this.nameWriter = nameWriter;
	}

	@Override
	public final void write(JsonWriter jsonWriter, Object value) throws IOException {
		// A null UserPointVO is written as JSON null with no object wrapper.
		if (value == null) {
			jsonWriter.nullValue();
			return;
		}

		UserPointVO dtoObject = (UserPointVO) value;
		Gson gson = this.gson;
		JsonNameWriter tokenWriter = this.nameWriter;

		jsonWriter.beginObject();

		String displayedPoints = dtoObject.displayedPoints;
		// All three properties are emitted on every write, null or not, in the order
		// displayedPoints, points, updatedAt.
		tokenWriter.writeName(jsonWriter, 195);
		AdapterLookup.adapterFor(gson, String.class, dtoObject.displayedPoints).write(jsonWriter, dtoObject.displayedPoints);

		PrexNumber points = dtoObject.points;
		tokenWriter.writeName(jsonWriter, 61);
		AdapterLookup.adapterFor(gson, PrexNumber.class, dtoObject.points).write(jsonWriter, dtoObject.points);

		Instant updatedAt = dtoObject.updatedAt;
		tokenWriter.writeName(jsonWriter, 208);
		AdapterLookup.adapterFor(gson, Instant.class, dtoObject.updatedAt).write(jsonWriter, dtoObject.updatedAt);

		jsonWriter.endObject();
	}

	@Override
	public final Object read(JsonReader jsonReader) throws IOException {
		// A JSON null at the top level is skipped and returns null, so no empty UserPointVO is
		// built.
		if (jsonReader.peek() == JsonToken.NULL) {
			jsonReader.skipValue();
			return null;
		}
		UserPointVO dtoObject = new UserPointVO();
		Gson gson = this.gson;
		TokenReader fieldAdapterTokenReader = this.tokenReader;
		jsonReader.beginObject();
		while (jsonReader.hasNext()) {
			int key = fieldAdapterTokenReader.readFieldId(jsonReader);
			// The null check happens before the switch so nulls are cleared and consumed here
			// rather than handed to the type adapters.
			boolean read = jsonReader.peek() != JsonToken.NULL;

			switch (key) {
				case 69:
					if (read) {
						// After the adapter reads the value, continue bypasses nextNull, which
						// applies only to the null branch.
						dtoObject.updatedAt = (Instant) gson.getAdapter(Instant.class).read(jsonReader);
						continue;
					} else {
						// For a JSON null, the field is set to null and the break leads to
						// nextNull, which consumes the token.
						dtoObject.updatedAt = null;
					}
					break;

				case 147:
					if (read) {
						dtoObject.displayedPoints = (String) gson.getAdapter(String.class).read(jsonReader);
						continue;
					} else {
						dtoObject.displayedPoints = null;
					}
					break;

				case 206:
					if (read) {
						dtoObject.points = (PrexNumber) gson.getAdapter(PrexNumber.class).read(jsonReader);
						continue;
					} else {
						dtoObject.points = null;
					}
					break;

				// Any id not listed, for example 0, has its value skipped so extra properties do
				// not break parsing.
				default:
					jsonReader.skipValue();
					continue;
			}
			jsonReader.nextNull();
		}
		// Properties never seen keep the values set by the UserPointVO constructor.
		jsonReader.endObject();
		return dtoObject;
	}
}

/*
 * Gson adapter that writes and reads a WebAuthnAuthOptionsDTO as a JSON object holding
 * allowCredentials, challenge, rpId, timeout and userVerification. When writing, the
 * JsonNameWriter emits each property name from an integer code. When reading, the TokenReader maps
 * each name to an integer field id that a switch dispatches on. The credential list goes through
 * AllowCredentialListToken so Gson sees its generic element type, and the other fields go through
 * the adapter for their own type.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthOptionsDTO;

import java.io.IOException;
import java.util.List;

public final class WebAuthnAuthOptionsDTOAdapter extends TypeAdapter implements FieldAdapter {
	private JsonNameWriter nameWriter;
	private Gson gson;
	private TokenReader tokenReader;

	public WebAuthnAuthOptionsDTOAdapter(Gson gson, TokenReader tokenReader, JsonNameWriter nameWriter) {
		this.gson = gson;
		this.tokenReader = tokenReader;
		this.nameWriter = nameWriter;
	}

	@Override
	public final void write(JsonWriter jsonWriter, Object value) throws IOException {
		// A null DTO is written as JSON null.
		if (value == null) {
			jsonWriter.nullValue();
			return;
		}

		WebAuthnAuthOptionsDTO dtoObject = (WebAuthnAuthOptionsDTO) value;
		Gson gson = this.gson;
		JsonNameWriter tokenWriter = this.nameWriter;

		jsonWriter.beginObject();

		// Identity check against the object itself, so the list is always written
		if ((Object) dtoObject != dtoObject.allowCredentials) {
			// The list adapter is resolved from an AllowCredentialListToken, which carries the
			// List element type that a plain Class cannot.
			tokenWriter.writeName(jsonWriter, 255);
			AllowCredentialListToken allowCredentialListToken = new AllowCredentialListToken();
			List<WebAuthnAuthOptionsDTO.AllowCredential> value0 = dtoObject.allowCredentials;
			AdapterLookup.adapterForType(gson, allowCredentialListToken, value0).write(jsonWriter, value0);
		}

		String challenge = dtoObject.challenge;
		// challenge, rpId, timeout and userVerification are written on every call, nulls included.
		tokenWriter.writeName(jsonWriter, 112);
		AdapterLookup.adapterFor(gson, String.class, dtoObject.challenge).write(jsonWriter, dtoObject.challenge);

		String rpId = dtoObject.rpId;
		tokenWriter.writeName(jsonWriter, 74);
		AdapterLookup.adapterFor(gson, String.class, dtoObject.rpId).write(jsonWriter, dtoObject.rpId);

		Double timeout = dtoObject.timeout;
		tokenWriter.writeName(jsonWriter, 77);
		AdapterLookup.adapterFor(gson, double.class, timeout).write(jsonWriter, timeout);

		String userVerification = dtoObject.userVerification;
		tokenWriter.writeName(jsonWriter, 1);
		AdapterLookup.adapterFor(gson, String.class, dtoObject.userVerification).write(jsonWriter, dtoObject.userVerification);

		jsonWriter.endObject();
	}

	@Override
	public final Object read(JsonReader jsonReader) throws IOException {
		// A top-level JSON null is consumed and null is returned instead of an empty DTO.
		if (jsonReader.peek() == JsonToken.NULL) {
			jsonReader.skipValue();
			return null;
		}
		WebAuthnAuthOptionsDTO dtoObject = new WebAuthnAuthOptionsDTO();
		Gson gson = this.gson;
		TokenReader fieldAdapterTokenReader = this.tokenReader;
		jsonReader.beginObject();
		while (jsonReader.hasNext()) {
			int key = fieldAdapterTokenReader.readFieldId(jsonReader);
			// Checked before dispatch so a JSON null is consumed by nextNull after the switch, not
			// passed to a type adapter.
			boolean read = jsonReader.peek() != JsonToken.NULL;

			switch (key) {
				// Unlike the other fields, a JSON null here leaves timeout as it was, and only
				// nextNull runs to consume the token.
				case 236:
					if (read) {
						dtoObject.timeout = (Double) gson.getAdapter(Double.class).read(jsonReader);
						continue;
					}
					break;

				case 60:
					if (read) {
						dtoObject.challenge = (String) gson.getAdapter(String.class).read(jsonReader);
						continue;
					} else {
						dtoObject.challenge = null;
					}
					break;

				case 189:
					// A fresh AllowCredentialListToken is used so Gson builds a List of
					// AllowCredential from the JSON array.
					if (read) {
						dtoObject.allowCredentials =
								(List<WebAuthnAuthOptionsDTO.AllowCredential>) gson.getAdapter(
										  new AllowCredentialListToken()
								  ).read(jsonReader);
						// continue skips nextNull because the list adapter already consumed the
						// whole array.
						continue;
					} else {
						// An explicit null clears the list, and break hands the null token to
						// nextNull.
						dtoObject.allowCredentials = null;
					}
					break;

				case 173:
					if (read) {
						dtoObject.rpId = (String) gson.getAdapter(String.class).read(jsonReader);
						continue;
					} else {
						dtoObject.rpId = null;
					}
					break;

				case 84:
					if (read) {
						dtoObject.userVerification = (String) gson.getAdapter(String.class).read(jsonReader);
						continue;
					} else {
						dtoObject.userVerification = null;
					}
					break;

				// Unrecognized ids, for example 0, have their value skipped, so unknown properties
				// are ignored.
				default:
					jsonReader.skipValue();
					continue;
			}
			jsonReader.nextNull();
		}
		// Fields missing from the input keep whatever the no-arg constructor set.
		jsonReader.endObject();
		return dtoObject;
	}
}

/*
 * Gson adapter that turns LeagueType values into integer codes and back. On write, the code goes
 * out through the JsonNameWriter. On read, the TokenReader supplies the code.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType;

import java.io.IOException;

public final class LeagueTypeAdapter extends TypeAdapter implements FieldAdapter {
	private JsonNameWriter nameWriter;
	private Gson gson;
	private TokenReader tokenReader;

	public LeagueTypeAdapter(Gson gson, TokenReader tokenReader, JsonNameWriter nameWriter) {
		this.gson = gson;
		this.tokenReader = tokenReader;
		this.nameWriter = nameWriter;
	}

	@Override
	public final void write(JsonWriter jsonWriter, Object value) throws IOException {
		// A null league is written as JSON null, without going through the code writer.
		if (value == null) {
			jsonWriter.nullValue();
			return;
		}
		JsonNameWriter tokenWriter = this.nameWriter;

		// Values are matched by identity: MASTER writes 62, NONE 138 and NORMAL 248, and any other
		// value falls through to -1.
		tokenWriter.writeEnumCode(jsonWriter,
				value == LeagueType.MASTER ? 62 : value == LeagueType.NONE ? 138 : value == LeagueType.NORMAL ? 248 : -1);
	}

	@Override
	public final Object read(JsonReader jsonReader) throws IOException {
		int token = tokenReader.readEnumCode(jsonReader);

		// A code with no case, for example 0, yields null instead of throwing.
		return switch (token) {
			case 105 -> LeagueType.NORMAL;
			case 58 -> LeagueType.MASTER;
			case 171 -> LeagueType.NONE;
			default -> null;
		};
	}
}

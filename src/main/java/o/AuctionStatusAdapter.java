/*
 * Converts the five auction status constants to and from single JSON values for Gson, using
 * numeric table indexes in place of string literals. write picks an index by identity comparison
 * and passes it to the name writer. read switches on the integer the index reader returns. The
 * numbers differ by direction, such as Paused written as 166 but read as 11.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.challenge.AuctionStatus;

import java.io.IOException;

// Enum constants are written and matched by their index in a shared name table.
public final class AuctionStatusAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private NameWriter nameWriter;

    private IndexReader indexReader;

    private Gson gson;

    public AuctionStatusAdapter(Gson gson, IndexReader indexReader, NameWriter nameWriter) {
        this.gson = gson;
        this.indexReader = indexReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
            return;
        }
        // A non-null value matching none of the five constants reaches writeValue with -1.
        this.nameWriter.writeValue(writer, value == AuctionStatus.Upcoming ? 247 : value == AuctionStatus.Unknown ? 26 : value == AuctionStatus.Closed ? 83 : value == AuctionStatus.Ongoing ? 179 : value == AuctionStatus.Paused ? 166 : -1);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        switch(this.indexReader.readEnumIndex(jsonReader)) {
            case 11:
                return AuctionStatus.Paused;
            case 29:
                return AuctionStatus.Ongoing;
            case 59:
                return AuctionStatus.Closed;
            case 199:
                return AuctionStatus.Upcoming;
            case 219:
                return AuctionStatus.Unknown;
            // Any unmatched index yields null rather than an exception.
            default:
                return null;
        }
    }
}

/*
 * Maps the leaderboard interval enum to and from JSON as an integer index, which IndexWriter
 * writes and IndexReader reads back. Each of the three constants WEEKLY, MONTHLY and NONE has its
 * own index in each direction.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType;

import java.io.IOException;

public final class IntervalTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private IndexReader indexReader;
    private IndexWriter indexWriter;

    public IntervalTypeAdapter(Gson gson, IndexReader indexReader, IndexWriter indexWriter) {
        this.gson = gson;
        this.indexReader = indexReader;
        this.indexWriter = indexWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        int i;
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        IndexWriter indexWriter = this.indexWriter;
        // WEEKLY is written as 54, MONTHLY as 201 and NONE as 138; any other value is passed to
        // writeEnumIndex as -1.
        if (value == IntervalType.WEEKLY) {
            i = 54;
        } else if (value == IntervalType.MONTHLY) {
            i = 201;
        } else {
            i = value == IntervalType.NONE ? 138 : -1;
        }
        indexWriter.writeEnumIndex(jsonWriter, i);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // On read, 2 yields WEEKLY, 171 yields NONE and 231 yields MONTHLY; any other index
        // returns null rather than throwing.
        int readEnumIndex = this.indexReader.readEnumIndex(jsonReader);
        if (readEnumIndex == 2) {
            return IntervalType.WEEKLY;
        }
        if (readEnumIndex == 171) {
            return IntervalType.NONE;
        }
        if (readEnumIndex != 231) {
            return null;
        }
        return IntervalType.MONTHLY;
    }
}

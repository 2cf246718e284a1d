/*
 * Converts ShareMyLeaderBoardNavArgument.Rank to and from JSON objects for Gson, using numeric ids
 * as keys instead of property names. write emits all thirteen properties in a fixed order. Each
 * key goes through NameWriter and each value through an adapter fetched by
 * TypeAdapters.adapterFor. read walks the keys in whatever order they arrive, asks FieldNameReader
 * for each key's id and dispatches on it in a switch. Both directions share the Gson instance
 * given to the constructor, which supplies the value adapters for enums, Instant, PrexNumber,
 * strings and boxed numbers.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareMyLeaderBoardNavArgument;
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType;
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType;
import com.fenrolix.android.kotlinUtils.number.PrexNumber;

import java.io.IOException;

import kotlinx.datetime.Instant;

public final class RankTypeAdapter extends TypeAdapter implements AdapterMarker {
   /**
    * Supplies the per-property value adapters in both write and read; set once by the constructor.
    */
   private Gson gson;
   /**
    * Turns each key read from the JSON stream into the int id that read switches on.
    */
   private FieldNameReader nameReader;
   /**
    * Writes each property key as a numeric id ahead of its value in write.
    */
   private NameWriter nameWriter;

   public RankTypeAdapter(Gson gson, FieldNameReader nameReader, NameWriter nameWriter) {
      this.gson = gson;
      this.nameReader = nameReader;
      this.nameWriter = nameWriter;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      // A null Rank becomes a JSON null, not an empty object, and read's NULL check turns that
      // back into null.
      if (value == null) {
         writer.nullValue();
      } else {
         // The cast throws ClassCastException if anything other than a Rank is passed in.
         ShareMyLeaderBoardNavArgument.Rank rank = (ShareMyLeaderBoardNavArgument.Rank)value;
         Gson gson = this.gson;
         NameWriter nameWriter = this.nameWriter;
         writer.beginObject();
         // Field names are written as numeric ids.
         nameWriter.writeId(writer, 177);
         // int properties use the primitive class Integer.TYPE as the declared type while the
         // boxed value is passed along; Boolean.TYPE plays the same role for the three flags
         // below.
         Class primitiveType = Integer.TYPE;
         Object boxed = rank.dailyRankChange;
         // adapterFor receives gson, the declared type and the value, and the value itself, even
         // if null, is handed to the returned adapter's write.
         TypeAdapters.adapterFor(gson, primitiveType, (Integer)boxed).write(writer, boxed);
         IntervalType intervalType = rank.intervalType;
         nameWriter.writeId(writer, 82);
         Class intervalClass = IntervalType.class;
         value = rank.intervalType;
         TypeAdapters.adapterFor(gson, intervalClass, (IntervalType)value).write(writer, value);
         nameWriter.writeId(writer, 207);
         primitiveType = Boolean.TYPE;
         boxed = rank.isInfluencer;
         TypeAdapters.adapterFor(gson, primitiveType, (Boolean)boxed).write(writer, boxed);
         nameWriter.writeId(writer, 211);
         primitiveType = Boolean.TYPE;
         boxed = rank.isOptIn;
         TypeAdapters.adapterFor(gson, primitiveType, (Boolean)boxed).write(writer, boxed);
         nameWriter.writeId(writer, 183);
         primitiveType = Boolean.TYPE;
         boxed = rank.isProfileOpen;
         TypeAdapters.adapterFor(gson, primitiveType, (Boolean)boxed).write(writer, boxed);
         nameWriter.writeId(writer, 30);
         primitiveType = Integer.TYPE;
         boxed = rank.lastRank;
         TypeAdapters.adapterFor(gson, primitiveType, (Integer)boxed).write(writer, boxed);
         Instant lastUpdatedAt = rank.lastUpdatedAt;
         nameWriter.writeId(writer, 192);
         Class type = Instant.class;
         value = rank.lastUpdatedAt;
         TypeAdapters.adapterFor(gson, type, (Instant)value).write(writer, value);
         LeagueType leagueType = rank.leagueType;
         nameWriter.writeId(writer, 64);
         Class leagueClass = LeagueType.class;
         value = rank.leagueType;
         TypeAdapters.adapterFor(gson, leagueClass, (LeagueType)value).write(writer, value);
         value = rank.periodString;
         nameWriter.writeId(writer, 229);
         type = String.class;
         value = rank.periodString;
         TypeAdapters.adapterFor(gson, type, (String)value).write(writer, value);
         PrexNumber pnl = rank.pnl;
         nameWriter.writeId(writer, 231);
         type = PrexNumber.class;
         value = rank.pnl;
         TypeAdapters.adapterFor(gson, type, (PrexNumber)value).write(writer, value);
         nameWriter.writeId(writer, 163);
         primitiveType = Integer.TYPE;
         boxed = rank.rank;
         TypeAdapters.adapterFor(gson, primitiveType, (Integer)boxed).write(writer, boxed);
         value = rank.userProfileId;
         nameWriter.writeId(writer, 199);
         type = String.class;
         value = rank.userProfileId;
         TypeAdapters.adapterFor(gson, type, (String)value).write(writer, value);
         value = rank.username;
         nameWriter.writeId(writer, 242);
         type = String.class;
         value = rank.username;
         TypeAdapters.adapterFor(gson, type, (String)value).write(writer, value);
         // The key order here is fixed, but read accepts keys in any order, so reordering these
         // blocks does not change what read reconstructs.
         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      // A JSON null at the top level consumes the token and yields a null Rank rather than an
      // empty one.
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      } else {
         // Starts from the no-argument constructor's defaults, so any property absent from the
         // JSON keeps its default and an empty object yields a default Rank.
         ShareMyLeaderBoardNavArgument.Rank rank = new ShareMyLeaderBoardNavArgument.Rank();
         Gson gson = this.gson;
         FieldNameReader nameReader = this.nameReader;
         reader.beginObject();

         // A key seen twice is read twice, and the later value overwrites the earlier one.
         while (reader.hasNext()) {
            // Field names are read back as numeric ids.
            int fieldId = nameReader.readId(reader);
            boolean present;
            // Peeks at the value without consuming it, so each case can choose between reading a
            // real value and consuming a null.
            if (reader.peek() != JsonToken.NULL) {
               present = true;
            } else {
               present = false;
            }
            switch (fieldId) {
               case 23:
                  // After a successful read, continue skips the nextNull at the bottom of the
                  // loop, because the value token is already consumed.
                  if (present) {
                     rank.isOptIn = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                     continue;
                  }
                  // For the Boolean and Integer properties a JSON null is consumed but the field
                  // keeps its current value, unlike the object properties, which are set to null
                  // explicitly.
                  break;
               case 44:
                  if (present) {
                     rank.pnl = (PrexNumber)gson.getAdapter(PrexNumber.class).read(reader);
                     continue;
                  }

                  // Object-typed properties such as pnl are cleared to null when the JSON carries
                  // null, then fall through to nextNull.
                  rank.pnl = null;
                  break;
               case 64:
                  if (present) {
                     rank.isProfileOpen = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                     continue;
                  }
                  break;
               case 66:
                  if (present) {
                     rank.leagueType = (LeagueType)gson.getAdapter(LeagueType.class).read(reader);
                     continue;
                  }

                  rank.leagueType = null;
                  break;
               case 89:
                  if (present) {
                     rank.lastUpdatedAt = (Instant)gson.getAdapter(Instant.class).read(reader);
                     continue;
                  }

                  rank.lastUpdatedAt = null;
                  break;
               case 97:
                  if (present) {
                     rank.intervalType = (IntervalType)gson.getAdapter(IntervalType.class).read(reader);
                     continue;
                  }

                  rank.intervalType = null;
                  break;
               case 135:
                  if (present) {
                     rank.dailyRankChange = (Integer)gson.getAdapter(Integer.class).read(reader);
                     continue;
                  }
                  break;
               case 137:
                  if (present) {
                     rank.periodString = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  rank.periodString = null;
                  break;
               case 145:
                  if (present) {
                     rank.username = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  rank.username = null;
                  break;
               case 172:
                  if (present) {
                     rank.isInfluencer = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                     continue;
                  }
                  break;
               case 212:
                  if (present) {
                     rank.userProfileId = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  rank.userProfileId = null;
                  break;
               case 222:
                  if (present) {
                     rank.rank = (Integer)gson.getAdapter(Integer.class).read(reader);
                     continue;
                  }
                  break;
               case 235:
                  if (present) {
                     rank.lastRank = (Integer)gson.getAdapter(Integer.class).read(reader);
                     continue;
                  }
                  break;
               // Ids with no matching case have their whole value skipped, nested objects or
               // arrays included, so unknown keys do not stop parsing.
               default:
                  reader.skipValue();
                  continue;
            }

            // Reached only through break, that is when the value was JSON null; consuming it here
            // leaves the reader at the next key, otherwise the next key read would land on this
            // null token.
            reader.nextNull();
         }

         // hasNext returned false, so the closing brace is next and endObject consumes it before
         // the populated Rank is returned.
         reader.endObject();
         return rank;
      }
   }
}

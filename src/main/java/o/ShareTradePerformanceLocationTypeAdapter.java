/*
 * Converts the trade-performance share location enum to and from JSON as an integer index. write
 * maps each of six constants to a number for IndexWriter, and read maps numbers from IndexReader
 * back to those constants.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation;

import java.io.IOException;

public final class ShareTradePerformanceLocationTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private IndexReader indexReader;
    private IndexWriter indexWriter;

    public ShareTradePerformanceLocationTypeAdapter(Gson gson, IndexReader indexReader, IndexWriter indexWriter) {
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
        // Write indices are: OrderFormOrAssetPositionPanel 228, PositionClosedConfirmation 196,
        // HistoryPosition 185, AssetHoldingsPanel 203, PositionPartialClosedConfirmation 79,
        // LeaderBoard 109; any other value goes out as -1.
        if (value == ShareTradePerformanceLocation.OrderFormOrAssetPositionPanel) {
            i = 228;
        } else if (value == ShareTradePerformanceLocation.PositionClosedConfirmation) {
            i = 196;
        } else if (value == ShareTradePerformanceLocation.HistoryPosition) {
            i = 185;
        } else if (value == ShareTradePerformanceLocation.AssetHoldingsPanel) {
            i = 203;
        } else if (value == ShareTradePerformanceLocation.PositionPartialClosedConfirmation) {
            i = 79;
        } else {
            i = value == ShareTradePerformanceLocation.LeaderBoard ? 109 : -1;
        }
        indexWriter.writeEnumIndex(jsonWriter, i);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Read indices form their own table, tested in ascending order: 54, 70, 112, 188, 190 and
        // 207 each select one constant. Any other index yields null, so an unrecognised location
        // reads back as null rather than throwing.
        int readEnumIndex = this.indexReader.readEnumIndex(jsonReader);
        if (readEnumIndex == 54) {
            return ShareTradePerformanceLocation.PositionClosedConfirmation;
        }
        if (readEnumIndex == 70) {
            return ShareTradePerformanceLocation.AssetHoldingsPanel;
        }
        if (readEnumIndex == 112) {
            return ShareTradePerformanceLocation.LeaderBoard;
        }
        if (readEnumIndex == 188) {
            return ShareTradePerformanceLocation.HistoryPosition;
        }
        if (readEnumIndex == 190) {
            return ShareTradePerformanceLocation.PositionPartialClosedConfirmation;
        }
        if (readEnumIndex != 207) {
            return null;
        }
        return ShareTradePerformanceLocation.OrderFormOrAssetPositionPanel;
    }
}

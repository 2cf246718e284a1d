/*
 * Subclassing TypeToken keeps the List of Rank element type available at runtime despite erasure.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareMyLeaderBoardNavArgument;

import java.util.List;

public final class RankListTypeToken extends TypeToken<List<ShareMyLeaderBoardNavArgument.Rank>> {
}

/*
 * Subclassing TypeToken captures List<TopBidderVO> so Gson can resolve the element type at
 * runtime.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.fenrolix.android.entities.challenge.TopBidderVO;

import java.util.List;

public final class TopBidderVOListTypeToken extends TypeToken<List<TopBidderVO>> {
}

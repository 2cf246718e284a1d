/*
 * Converts WebViewAppInfo, a record of app, device, user and WebView details plus a remote_config
 * map, to and from a JSON object. write emits its fields in a fixed order, each preceded by a
 * NameWriter id, and takes String, boolean and Map adapters from the shared Gson instance. read
 * loops over the object's properties, resolves each name to an id with the NameReader and
 * dispatches on that id in a switch. The map goes through StringObjectMapToken so that Gson keeps
 * its generic Map<String, Object> type. Unknown properties are skipped, and a top-level null maps
 * to a null object.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.domain.data.config.WebViewAppInfo;

import java.io.IOException;
import java.util.Map;

public final class WebViewAppInfoAdapter extends TypeAdapter implements AdapterMarker {
    private Gson gson;
    private NameReader nameReader;
    private NameWriter nameWriter;

    /**
     * The three collaborators are stored as given, and all later name ids are interpreted by
     * nameReader and nameWriter.
     */
    public WebViewAppInfoAdapter(Gson gson, NameReader nameReader, NameWriter nameWriter) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        WebViewAppInfo webViewAppInfo = (WebViewAppInfo) value;
        Gson gson = this.gson;
        NameWriter nameWriter = this.nameWriter;
        out.beginObject();
        String appBuildNumber = webViewAppInfo.appBuildNumber;
        // Each field goes out under its own writer id, and these differ from the ids that read
        // matches: appBuildNumber, for example, is written with 91 but read as 53.
        nameWriter.writeName(out, 91);
        AdapterLookup.adapterFor(gson, String.class, webViewAppInfo.appBuildNumber).write(out, webViewAppInfo.appBuildNumber);
        String appVersion = webViewAppInfo.appVersion;
        nameWriter.writeName(out, 46);
        AdapterLookup.adapterFor(gson, String.class, webViewAppInfo.appVersion).write(out, webViewAppInfo.appVersion);
        String device = webViewAppInfo.device;
        nameWriter.writeName(out, 2);
        AdapterLookup.adapterFor(gson, String.class, webViewAppInfo.device).write(out, webViewAppInfo.device);
        String deviceId = webViewAppInfo.deviceId;
        nameWriter.writeName(out, 147);
        AdapterLookup.adapterFor(gson, String.class, webViewAppInfo.deviceId).write(out, webViewAppInfo.deviceId);
        String email = webViewAppInfo.email;
        nameWriter.writeName(out, 233);
        AdapterLookup.adapterFor(gson, String.class, webViewAppInfo.email).write(out, webViewAppInfo.email);
        nameWriter.writeName(out, 161);
        // fromBackground is written through the adapter for the primitive boolean type, while read
        // uses the Boolean wrapper adapter.
        AdapterLookup.adapterFor(gson, Boolean.TYPE, webViewAppInfo.fromBackground).write(out, webViewAppInfo.fromBackground);
        String prevPage = webViewAppInfo.prevPage;
        nameWriter.writeName(out, 17);
        AdapterLookup.adapterFor(gson, String.class, webViewAppInfo.prevPage).write(out, webViewAppInfo.prevPage);
        String prexInstallationID = webViewAppInfo.prexInstallationID;
        nameWriter.writeName(out, 140);
        AdapterLookup.adapterFor(gson, String.class, webViewAppInfo.prexInstallationID).write(out, webViewAppInfo.prexInstallationID);
        Map<String, Object> map = webViewAppInfo.remote_config;
        if ((Object) webViewAppInfo != map) {
            nameWriter.writeName(out, 160);
            // The adapter is looked up with a StringObjectMapToken so that Gson resolves the full
            // Map<String, Object> type rather than a raw Map.
            AdapterLookup.adapterForToken(gson, new StringObjectMapToken(), webViewAppInfo.remote_config).write(out, webViewAppInfo.remote_config);
        }
        String systemWebviewName = webViewAppInfo.systemWebviewName;
        nameWriter.writeName(out, 162);
        AdapterLookup.adapterFor(gson, String.class, webViewAppInfo.systemWebviewName).write(out, webViewAppInfo.systemWebviewName);
        String systemWebviewVersion = webViewAppInfo.systemWebviewVersion;
        nameWriter.writeName(out, 49);
        AdapterLookup.adapterFor(gson, String.class, webViewAppInfo.systemWebviewVersion).write(out, webViewAppInfo.systemWebviewVersion);
        String userId = webViewAppInfo.userId;
        nameWriter.writeName(out, 34);
        AdapterLookup.adapterFor(gson, String.class, webViewAppInfo.userId).write(out, webViewAppInfo.userId);
        // The output order is fixed by the sequence of writeName calls above, ending with userId
        // before the object closes.
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        WebViewAppInfo webViewAppInfo = new WebViewAppInfo();
        Gson gson = this.gson;
        NameReader nameReader = this.nameReader;
        in.beginObject();
        // The loop runs until hasNext is false and then closes the object and returns from inside
        // the loop, so nothing follows it.
        while (true) {
            // i is reset to 1 for each property and set to 0 when the value is a JSON null, and
            // each named case checks it to choose between its adapter and nextNull.
            int i = 1;
            if (!in.hasNext()) {
                in.endObject();
                return webViewAppInfo;
            }
            // Property names are resolved to numeric ids by the name reader.
            int readName = nameReader.readName(in);
            if (in.peek() == JsonToken.NULL) {
                i = 0;
            }
            // The read-side ids are 27 deviceId, 32 systemWebviewVersion, 38 device, 40
            // remote_config, 53 appBuildNumber, 77 email, 104 userId, 140 fromBackground, 163
            // appVersion, 192 prexInstallationID, 198 systemWebviewName and 226 prevPage.
            switch (readName) {
                case 27:
                    if (i != 0) {
                        // Each String case asks Gson for the String adapter on every matching
                        // property instead of holding one in a local variable.
                        webViewAppInfo.deviceId = (String) gson.getAdapter(String.class).read(in);
                        break;
                    } else {
                        webViewAppInfo.deviceId = null;
                        in.nextNull();
                        break;
                    }
                case 32:
                    if (i != 0) {
                        webViewAppInfo.systemWebviewVersion = (String) gson.getAdapter(String.class).read(in);
                        break;
                    } else {
                        webViewAppInfo.systemWebviewVersion = null;
                        in.nextNull();
                        break;
                    }
                case 38:
                    if (i != 0) {
                        webViewAppInfo.device = (String) gson.getAdapter(String.class).read(in);
                        break;
                    } else {
                        webViewAppInfo.device = null;
                        in.nextNull();
                        break;
                    }
                case 40:
                    if (i != 0) {
                        // The map is parsed with the adapter Gson returns for the type captured by
                        // StringObjectMapToken.
                        webViewAppInfo.remote_config = (Map) gson.getAdapter(new StringObjectMapToken()).read(in);
                        break;
                    } else {
                        webViewAppInfo.remote_config = null;
                        in.nextNull();
                        break;
                    }
                case 53:
                    if (i != 0) {
                        webViewAppInfo.appBuildNumber = (String) gson.getAdapter(String.class).read(in);
                        break;
                    } else {
                        webViewAppInfo.appBuildNumber = null;
                        in.nextNull();
                        break;
                    }
                case 77:
                    if (i != 0) {
                        webViewAppInfo.email = (String) gson.getAdapter(String.class).read(in);
                        break;
                    } else {
                        webViewAppInfo.email = null;
                        in.nextNull();
                        break;
                    }
                case 104:
                    if (i != 0) {
                        webViewAppInfo.userId = (String) gson.getAdapter(String.class).read(in);
                        break;
                    } else {
                        webViewAppInfo.userId = null;
                        in.nextNull();
                        break;
                    }
                case 140:
                    if (i != 0) {
                        // fromBackground is read with the Boolean wrapper adapter and cast to
                        // Boolean before assignment.
                        webViewAppInfo.fromBackground = (Boolean) gson.getAdapter(Boolean.class).read(in);
                        break;
                    } else {
                        // Unlike the other fields, a JSON null for fromBackground is consumed
                        // without any assignment, so the field keeps its prior value, which is the
                        // constructor's value unless an earlier duplicate set it.
                        in.nextNull();
                        break;
                    }
                case 163:
                    if (i != 0) {
                        webViewAppInfo.appVersion = (String) gson.getAdapter(String.class).read(in);
                        break;
                    } else {
                        webViewAppInfo.appVersion = null;
                        in.nextNull();
                        break;
                    }
                case 192:
                    if (i != 0) {
                        webViewAppInfo.prexInstallationID = (String) gson.getAdapter(String.class).read(in);
                        break;
                    } else {
                        webViewAppInfo.prexInstallationID = null;
                        in.nextNull();
                        break;
                    }
                case 198:
                    if (i != 0) {
                        webViewAppInfo.systemWebviewName = (String) gson.getAdapter(String.class).read(in);
                        break;
                    } else {
                        webViewAppInfo.systemWebviewName = null;
                        in.nextNull();
                        break;
                    }
                case 226:
                    if (i != 0) {
                        webViewAppInfo.prevPage = (String) gson.getAdapter(String.class).read(in);
                        break;
                    } else {
                        webViewAppInfo.prevPage = null;
                        in.nextNull();
                        break;
                    }
                default:
                    // Any id not named in the switch has its value skipped whole, so the next name
                    // can be read. A repeated property overwrites the earlier value, and
                    // properties absent from the input keep the defaults of the WebViewAppInfo
                    // constructor.
                    in.skipValue();
                    break;
            }
        }
    }
}

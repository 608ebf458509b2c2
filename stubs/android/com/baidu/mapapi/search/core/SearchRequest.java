// Part of the Baidu search stand-in (the SDK is not served by any registry): the searches have no
// map service here, so they ask the stand-in server, found through the app's own setting
// "api.base.url". A request runs off the main thread; its answer is handed back on the main
// thread. The answer is the "result" of the server's {"code":200,"msg":...,"result":...} envelope;
// any other code, or no answer, gives an error.
package com.baidu.mapapi.search.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SearchRequest {

    public interface Callback {
        void onAnswer(JsonElement result, SearchResult.ERRORNO error);
    }

    private SearchRequest() {
    }

    public static void get(final String path, final Map<String, String> params, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonElement result = null;
                SearchResult.ERRORNO error;
                try {
                    JsonObject envelope = JsonParser.parseString(fetch(url(path, params))).getAsJsonObject();
                    if (envelope.has("code") && envelope.get("code").getAsInt() == 200) {
                        result = envelope.get("result");
                        error = result == null || result.isJsonNull()
                                ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
                    } else {
                        error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                    }
                } catch (Exception e) {
                    error = SearchResult.ERRORNO.NETWORK_ERROR;
                }
                final JsonElement answer = result;
                final SearchResult.ERRORNO answerError = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAnswer(answer, answerError);
                    }
                });
            }
        }, "baidu-search").start();
    }

    /** Reads the POI list the server gives: [{"name","address","city","lat","lng"}, ...]. */
    public static List<PoiInfo> pois(JsonElement element) {
        List<PoiInfo> pois = new ArrayList<>();
        if (element == null || !element.isJsonArray()) {
            return pois;
        }
        JsonArray array = element.getAsJsonArray();
        for (JsonElement item : array) {
            JsonObject object = item.getAsJsonObject();
            PoiInfo poi = new PoiInfo();
            poi.name = string(object, "name");
            poi.address = string(object, "address");
            poi.city = string(object, "city");
            if (object.has("lat") && object.has("lng")) {
                poi.location = new LatLng(object.get("lat").getAsDouble(), object.get("lng").getAsDouble());
            }
            pois.add(poi);
        }
        return pois;
    }

    public static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String url(String path, Map<String, String> params) {
        String base = System.getProperty("api.base.url", "https://www.store.example/mobile/");
        Uri.Builder builder = Uri.parse(base.endsWith("/") ? base + path : base + "/" + path).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build().toString();
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}

// Stand-in for the Baidu search SDK's GeoCoder (not served by any registry). A reverse geocode asks
// the stand-in server: GET <api.base.url>stub/geocoder?lat=..&lng=.., whose result is
// {"province","city","district","street","streetNumber","address","pois":[{"name","address","city","lat","lng"}]}.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchRequest;
import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only reverse geocoding is offered, while the SDK's GeoCoder also has geocode(GeoCodeOption), so
 * nothing here ever calls onGetGeoCodeResult.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final LatLng location = option.location;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("lat", String.valueOf(location.latitude));
        params.put("lng", String.valueOf(location.longitude));
        SearchRequest.get("stub/geocoder", params, new SearchRequest.Callback() {
            @Override
            public void onAnswer(JsonElement answer, SearchResult.ERRORNO error) {
                if (destroyed || listener == null) {
                    return;
                }
                ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                result.error = error;
                result.location = location;
                if (error == SearchResult.ERRORNO.NO_ERROR && answer.isJsonObject()) {
                    JsonObject object = answer.getAsJsonObject();
                    ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
                    component.province = SearchRequest.string(object, "province");
                    component.city = SearchRequest.string(object, "city");
                    component.district = SearchRequest.string(object, "district");
                    component.street = SearchRequest.string(object, "street");
                    component.streetNumber = SearchRequest.string(object, "streetNumber");
                    result.addressDetail = component;
                    result.address = SearchRequest.string(object, "address");
                    result.poiList = SearchRequest.pois(object.get("pois"));
                } else if (error == SearchResult.ERRORNO.NO_ERROR) {
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                }
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}

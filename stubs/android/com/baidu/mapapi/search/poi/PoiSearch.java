// Stand-in for the Baidu search SDK's PoiSearch (not served by any registry). A city search asks
// the stand-in server: GET <api.base.url>stub/poi?city=..&keyword=..&pageNum=.., whose result is
// the list [{"name","address","city","lat","lng"}, ...] (empty when nothing matches).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchRequest;
import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only city search is offered, while the SDK's PoiSearch also searches nearby, within bounds and
 * for details, so nothing here calls onGetPoiDetailResult or onGetPoiIndoorResult.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.keyword == null) {
            return false;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("city", option.city);
        params.put("keyword", option.keyword);
        params.put("pageNum", String.valueOf(option.pageNum));
        SearchRequest.get("stub/poi", params, new SearchRequest.Callback() {
            @Override
            public void onAnswer(JsonElement answer, SearchResult.ERRORNO error) {
                if (destroyed || listener == null) {
                    return;
                }
                PoiResult result = new PoiResult();
                result.error = error;
                if (error == SearchResult.ERRORNO.NO_ERROR) {
                    result.allPoi = SearchRequest.pois(answer);
                    if (result.allPoi.isEmpty()) {
                        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                    }
                }
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}

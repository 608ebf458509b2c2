// Stand-in for the Baidu search SDK's PoiDetailResult (not served by any registry; the stand-in
// search makes no detail searches).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}

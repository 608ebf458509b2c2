// Stand-in for the Baidu search SDK's PoiIndoorResult (not served by any registry; the stand-in
// search makes no indoor searches).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}

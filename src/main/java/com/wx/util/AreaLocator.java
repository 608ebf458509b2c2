/*
 * Finds which named sub-area of a city contains a map point, using polygon data stored in a file
 * as a serialized JSON string. findArea calls getAreasByCity, which calls loadAreaMap, which
 * parses the text from loadGlobalInfo, so every lookup re-reads and re-parses the file.
 * saveGlobalInfo writes that file through StorageUtil.writeObject and loadGlobalInfo reads it
 * back. Both pick the directory the same way, so they resolve the same path. A missing or
 * unreadable file, a JSONException, or an unknown city all end as a null result.
 */
package com.wx.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.google.gson.Gson;
import com.wx.basic.BasicApp;
import com.wx.retrofit.bean.CoordinateArea;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AreaLocator {
    private static String areaJson = "{\"厦门市\":[{\"id\":\"DDDXMFJZG\",\"xys\":\"118.326456,24.584175#118.30116,24.572082#118.305184,24.551048#118.337954,24.54316#118.366125,24.542634#118.373024,24.558936#118.36555,24.571556#118.358651,24.57734#\",\"name\":\"\u5927\u8e6c\u5c9b\u65b0\u533a\"},{\"id\":\"GLYXMFJZG\",\"xys\":\"118.074859,24.461747#118.066235,24.4603#118.060127,24.451353#118.066666,24.441879#118.078093,24.44076#118.086716,24.44155#118.08607,24.449642#118.08262,24.454905#\",\"name\":\"鼓浪屿\"},{\"id\":\"HCXQXMFJZG\",\"xys\":\"118.044945,24.505583#118.031291,24.497232#118.026189,24.485262#118.026979,24.469673#118.043436,24.470594#118.048323,24.482763#118.062696,24.496311#\",\"name\":\"海沧新区\"},{\"id\":\"GYSXQXMFJZG\",\"xys\":\"118.199508,24.500618#118.195052,24.499533#118.194549,24.491444#118.203496,24.489537#118.206514,24.49493#118.206443,24.503117#118.206335,24.502887#\",\"name\":\"观音山新区\"}],\"漳州市\":[{\"id\":\"LHXQZZFJZG\",\"xys\":\"117.8401,24.520118#117.849011,24.519855#117.747538,24.468294#117.768235,24.454611#117.682285,24.536423#117.796693,24.536423#117.796693,24.461453#117.682285,24.461453#117.73604,24.497497#117.73604,24.497497#117.73604,24.497497#117.73604,24.497497#\",\"name\":\"龙海新区\"}]}";


    /**
     * 查找定位所在地区
     */
    public static CoordinateArea findArea(String cityCode, LatLng latLng) {
        // An empty or null city key returns null before any file is read.
        if (TextUtils.isEmpty(cityCode)) {
            return null;
        }
        List<CoordinateArea> areas = getAreasByCity(cityCode);
        if (areas != null) {
            for (CoordinateArea area : areas) {
                // Areas are tested in stored order, and the first polygon containing the point
                // wins, so where areas overlap the earlier one is returned. An area whose vertex
                // list is null is skipped.
                List<LatLng> list = area.toLatLngList();
                if (list != null) {
                    if (SpatialRelationUtil.isPolygonContainsPoint(list, latLng)) {
                        return area;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据城市查找地区集合
     *
     * @param cityCode 城市名称
     * @return 地区数据
     */
    private static List<CoordinateArea> getAreasByCity(String cityCode) {
        HashMap<String, List<CoordinateArea>> areasMap = loadAreaMap();

        if (areasMap == null || areasMap.size() == 0) {
            return null;
        }

        // The lookup needs an exact match with a top-level key of the stored JSON.
        if (areasMap.containsKey(cityCode)) {
            return areasMap.get(cityCode);
        }

        return null;
    }

    private static HashMap<String, List<CoordinateArea>> loadAreaMap() {
        // The map is created lazily below, so this method returns null rather than an empty map
        // when no city produced a list.
        HashMap<String, List<CoordinateArea>> areasMap = null;

        try {
            JSONObject areaJsonObject = getAreaJsonObject();
            if (areaJsonObject != null) {
                Iterator<String> iterator = areaJsonObject.keys();
                while (iterator.hasNext()) {
                    String cityCode = iterator.next();
                    // getString yields the raw text of the city's value, a JSON array, which Gson
                    // then parses into CoordinateArea objects.
                    String areaJson = areaJsonObject.getString(cityCode);
                    Gson gson = new Gson();
                    List<CoordinateArea> areas = gson.fromJson(areaJson, CoordinateArea.getListType());
                    if (areas != null) {
                        if (areasMap == null) {
                            areasMap = new HashMap<>();
                        }
                        areasMap.put(cityCode, areas);
                    }
                }
            }
        } catch (JSONException e) {
            // Only JSONException ends up here. Cities added before the failing key stay in the
            // map, so a partial map can be returned.
            e.printStackTrace();
        }

        return areasMap;
    }


    private static JSONObject getAreaJsonObject() throws JSONException {
        // A null string, meaning no file or a failed read, yields null instead of a JSONException.
        String areasString = loadGlobalInfo();
        return areasString == null ? null : new JSONObject(areasString);
    }


    /**
     * 这里存地区数据json
     */
    public static void saveGlobalInfo(String json) {
        // The directory is the hidden .wxStore folder on external storage, falling back to the
        // external cache dir and then the internal files dir. loadGlobalInfo repeats this exact
        // chain, so the two must change together or reads will miss the written file.
        File baseDir = new File(Environment.getExternalStorageDirectory(), ".wxStore");
        baseDir.mkdirs();
        if (!baseDir.canWrite()) {
            baseDir = BasicApp.instance.getExternalCacheDir();
            if (baseDir == null || !baseDir.canWrite()) {
                baseDir = BasicApp.instance.getFilesDir();
            }
        }
        String globalDir = new File(baseDir, "globalInfo").getPath();
        // The string is stored with Java object serialization, not as plain text, which is why
        // readStoredString reads it through an ObjectInputStream.
        StorageUtil.writeObject(globalDir, json);
    }

    public static String loadGlobalInfo() {
        File baseDir = new File(Environment.getExternalStorageDirectory(), ".wxStore");
        baseDir.mkdirs();
        if (!baseDir.canWrite()) {
            baseDir = BasicApp.instance.getExternalCacheDir();
            if (baseDir == null || !baseDir.canWrite()) {
                baseDir = BasicApp.instance.getFilesDir();
            }
        }
        String globalDir = new File(baseDir, "globalInfo").getPath();
        String ret = null;
        // Any failure, including a missing file or a rejected class, prints a stack trace and
        // leaves the result null.
        try {
            ret = readStoredString(globalDir);
            Log.i("", "success = " + ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 读取以对象流写入的字符串，只接受String
     */
    private static String readStoredString(String path) throws Exception {
        // The overridden resolveClass makes any class descriptor other than String throw
        // InvalidClassException before an instance is built. Proxy classes are refused outright.
        ObjectInputStream stream = new ObjectInputStream(new FileInputStream(path)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!String.class.getName().equals(desc.getName())) {
                    throw new InvalidClassException(desc.getName());
                }
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                throw new InvalidClassException("proxy");
            }
        };
        try {
            return (String) stream.readObject();
        } finally {
            // Closing the object stream also closes the FileInputStream it wraps.
            stream.close();
        }
    }


}

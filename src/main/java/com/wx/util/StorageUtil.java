/*
 * Local persistence of two kinds: files written and read with Java object serialization, and
 * String or boolean values in the private SharedPreferences file wxstore. The file methods never
 * throw. Their failures are printed, or become a null result or a missing file.
 */
package com.wx.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wx.basic.BasicApp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地文件存取工具接口
 */
public class StorageUtil {

    /**
     * 将对象写入文件
     */
    public static void writeObject(String path, Object object) {
        // A null object does nothing and leaves any existing file untouched.
        if (object == null) {
            return;
        }
        File f = new File(path);
        // The old file is removed before writing, and the catch deletes the new one on any
        // failure, such as a non-Serializable object. So a failed write leaves no file rather than
        // stale data.
        if (f.exists())
            f.delete();

        DataOutputStream streamOut = null;
        ObjectOutputStream stream = null;
        try {
            streamOut = new DataOutputStream(new FileOutputStream(f));
            stream = new ObjectOutputStream(streamOut);
            stream.writeObject(object);

        } catch (Exception ex) {
            f.delete();

        } finally {
            if (streamOut != null)
                try {
                    streamOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (stream != null)
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    public static Object readObject(String path) {
        Object object = null;
        // A null or empty path returns null. A missing file or bad stream also ends as null, so
        // callers cannot tell absence from failure, and they must cast the result themselves.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File f = new File(path);
        DataInputStream streamIn = null;
        ObjectInputStream stream = null;
        try {
            streamIn = new DataInputStream(new FileInputStream(f));
            stream = new ObjectInputStream(streamIn);
            object = stream.readObject();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (streamIn != null)
                try {
                    streamIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (stream != null)
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return object;
    }


    public static void deleteFile(String path) {
        // The boolean result is ignored, so a missing file is skipped silently.
        new File(path).delete();
    }

    /**
     * 存储键值对的字符串
     */
    public static void putString(String key, String value) {
        SharedPreferences preferences = BasicApp.instance.getSharedPreferences("wxstore", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, and its success flag is discarded.
        editor.commit();
    }

    public static String getString(String key, String defValue) {
        SharedPreferences preferences = BasicApp.instance.getSharedPreferences("wxstore", Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    /**
     * 布尔类型存储
     */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences preferences = BasicApp.instance.getSharedPreferences("wxstore", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * 从sharePreference 读取 布尔类型
     */
    public static Boolean getBoolean(String key, boolean value) {
        SharedPreferences preferences = BasicApp.instance.getSharedPreferences("wxstore", Context.MODE_PRIVATE);
        // value is the default returned when key is absent. The result is boxed to Boolean.
        return preferences.getBoolean(key, value);
    }
}

/*
 * Keeps saved product customizations in one shared instance backed by a serialized file named
 * "product" in the cache directory. read() loads it once, and each add or remove rewrites the
 * file.
 */
package com.wx.retrofit.bean;

import com.wx.basic.BasicApp;
import com.wx.util.StorageUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 自定义产品缓存
 */
public class CustomProductCache implements Serializable {
    private ArrayList<CustomPartSpec> list;
    private static CustomProductCache instance;

    public static CustomProductCache read() {
        if (instance != null) {
            return instance;
        }
        File file = new File(BasicApp.instance.getCacheDir(), "product");
        try {
            // Any read failure, such as a missing or unreadable file, is swallowed, and the null
            // check below falls back to an empty cache.
            instance = (CustomProductCache) StorageUtil.readObject(file.getPath());
        } catch (Exception e) {

        }
        if (instance == null)
            instance = new CustomProductCache();
        return instance;
    }

    private static void saveToFile() {
        File file = new File(BasicApp.instance.getCacheDir(), "product");
        // Writes the static instance rather than this, so only changes made on the object that
        // read() returned are saved.
        StorageUtil.writeObject(file.getPath(), instance);
    }

    public CustomProductCache() {
        list = new ArrayList<>();
    }

    public ArrayList<CustomPartSpec> getList() {
        return list;
    }

    public void setList(ArrayList<CustomPartSpec> list) {
        this.list = list;
    }

    public boolean addCustomInfo(CustomPartSpec customPartSpec) {
        // Uses CustomPartSpec.equals, so a spec with the same id and numbers is refused and the
        // file is not rewritten.
        if (list.contains(customPartSpec)) {
            return false;
        } else {
            list.add(customPartSpec);
            saveToFile();
            return true;
        }
    }

    public void removeCustomInfo(CustomPartSpec customPartSpec) {
        list.remove(customPartSpec);
        saveToFile();
    }

    public void removeCustomInfo(int position) {
        list.remove(position);
        saveToFile();
    }
}

/*
 * Keeps recent search keywords in four lists, most recent first, as one process-wide object loaded
 * from and written to a searchHistory file in the app cache directory. read() has to run before
 * save() does anything, because save() writes the static instance and returns without writing
 * while that is null. Each add method removes an existing copy of the keyword and inserts it at
 * index 0, so added keywords never repeat within a list.
 */
package com.wx.retrofit.bean;

import android.text.TextUtils;

import com.wx.basic.BasicApp;
import com.wx.util.StorageUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class SearchHistory implements Serializable {
    private static SearchHistory instance;
    private ArrayList<String> goodsList = new ArrayList<>();
    private ArrayList<String> lifeList = new ArrayList<>();
    private ArrayList<String> shopList = new ArrayList<>();
    private ArrayList<String> merchantGoodsList = new ArrayList<>();

    public ArrayList<String> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<String> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Moves the keyword to the front but does not call save(), so the change reaches the file only
     * on a later save.
     */
    public void addGoodsKeyWord(String keyword){
        // For [a, b, c], adding b removes index 1 and then inserts at the front, giving [b, a, c].
        int index=goodsList.indexOf(keyword);
        if (index!=-1){
            goodsList.remove(index);
        }
        goodsList.add(0,keyword);
    }

    public ArrayList<String> getLifeList() {
        return lifeList;
    }

    public void setLifeList(ArrayList<String> lifeList) {
        this.lifeList = lifeList;
    }


    public void addLifeKeyWord(String keyword){
        int index=lifeList.indexOf(keyword);
        if (index!=-1){
            lifeList.remove(index);
        }
        lifeList.add(0,keyword);
        save();
    }

    public ArrayList<String> getShopList() {
        return shopList;
    }

    public void setShopList(ArrayList<String> shopList) {
        this.shopList = shopList;
    }

    public void addShopKeyWord(String keyword){
        // Null or empty keywords are ignored and nothing is saved.
        if (!TextUtils.isEmpty(keyword)){
            int index=shopList.indexOf(keyword);
            if (index!=-1){
                shopList.remove(index);
            }
            shopList.add(0,keyword);
            save();
        }
    }

    public ArrayList<String> getMerchantGoodsList() {
        return merchantGoodsList;
    }

    public void setMerchantGoodsList(ArrayList<String> merchantGoodsList) {
        this.merchantGoodsList = merchantGoodsList;
    }

    public static SearchHistory read() {
        if (instance != null) {
            return instance;
        }
        String fileName = new File(BasicApp.instance.getCacheDir(), "searchHistory").getPath();
        instance = (SearchHistory) StorageUtil.readObject(fileName);
        if (instance == null) {
            instance = new SearchHistory();
        }
        return instance;
    }

    /**
     * Writes the shared instance, not the object it is called through.
     */
    public static void save() {
        if (instance == null) {
            return;
        }
        String fileName = new File(BasicApp.instance.getCacheDir(), "searchHistory").getPath();
        StorageUtil.writeObject(fileName, instance);
    }
}

/*
 * Goods search response. handleField prunes typeProps to type "3" entries that have choice names,
 * then flattens them into filterItems: one leading item per property, followed by one item per
 * comma-separated choice.
 */
package com.wx.retrofit.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

public class GoodsFilterBean extends BaseResponse {
    /**
     * Read from "result", or from "list" when the JSON uses that key instead.
     */
    @SerializedName(alternate = {"list",},value = "result")
    private ArrayList<GoodsItemBean> goodsList;
    @SerializedName("typeProps")
    private ArrayList<TypeProp> typeProps;
    /**
     * Has no JSON key and is built only by handleField, which appends to it without clearing, so a
     * second call adds every entry again.
     */
    private ArrayList<FilterItem> filterItems;
    @SerializedName("totalPageCount")
    private int totalPageCount;

    public ArrayList<FilterItem> getFilterItems() {
        return filterItems;
    }

    public ArrayList<GoodsItemBean> getGoodsList() {
        return goodsList;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    @Override
    public void handleField() {
        if(typeProps==null){
            typeProps = new ArrayList<>();
        }
        if(filterItems==null){
            filterItems = new ArrayList<>();
        }
        // Removing through the iterator avoids ConcurrentModificationException while typeProps is
        // pruned in place.
        Iterator<TypeProp> iterator = typeProps.iterator();
        while (iterator.hasNext()) {
            TypeProp typeProp = iterator.next();
            if(TextUtils.isEmpty(typeProp.getChooseNameStr())||!"3".equals(typeProp.getType())){
                iterator.remove();
            }else{
                String[] chooseNames = typeProp.getChooseNameStr().split(",");
                typeProp.setChooseNames(chooseNames);
                // A string made only of commas, such as ",,", splits to zero elements because
                // trailing empty strings are dropped, so that property adds no filter items.
                if(chooseNames.length==0) continue;
                // For choices "S,M,L" this adds the leading entry plus three choice entries, four
                // items in all.
                filterItems.add(new FilterItem(true,typeProp.getType(),typeProp.getPropName(),null));
                for (String chooseName : chooseNames) {
                    filterItems.add(new FilterItem(typeProp.getType(),typeProp.getPropName(),chooseName));
                }
            }
        }

    }
}

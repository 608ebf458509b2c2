/*
 * Gson-mapped home menu entry that launches its own screen. navigate reads menuType and, for type
 * 4, functionId, then starts the matching activity with extras built from the other fields. The
 * life circle ids and names, or the store ids and names, are wrapped in a MerchantFilterItem for
 * the list screens. For function "livingCircleMerchantList", extraParam is parsed as JSON to get a
 * tag and a round filter. An unknown type or function shows a toast asking the user to update
 * instead.
 */
package com.wx.retrofit.bean;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.wx.index.shake.ShakeActivity;
import com.wx.life.LifeMerchantListActivity;
import com.wx.mine.response.ResponseActivity;
import com.wx.retrofit.ApiConverterFactory;
import com.wx.store.StoreMerchantListActivity;
import com.wx.web.WebActivity;

public class AppMenuItem {

    @SerializedName("imagePath")
    private String imagePath;

    @SerializedName("menuName")
    private String menuName;

    @SerializedName("menuType")
    private int menuType;

    @SerializedName("h5Url")
    private String h5Url;

    @SerializedName("lifeCircleIds")
    private String lifeCircleIds;

    @SerializedName("lifeCircleNames")
    private String lifeCircleNames;

    @SerializedName("entityStoreIds")
    private String entityStoreIds;

    @SerializedName("entityStoreNames")
    private String entityStoreNames;

    /**
     * Read only when menuType is 4; values other than the three handled strings end in the update
     * toast.
     */
    @SerializedName("functionId")
    private String functionId;

    /**
     * JSON text, read only for function "livingCircleMerchantList", where the keys tag, roundId
     * and roundName are looked up.
     */
    @SerializedName("extraParam")
    private String extraParam;

    public String getImagePath() {
        return imagePath;
    }

    public String getMenuName() {
        return menuName;
    }

    /**
     * type=1时代表页面是H5
     type=2时代表页面是商圈列表页，字段lifeCircleIds、lifeCircleNames分别代表商圈的id和名称
     type=3时代表页面是实体列表页，字段entityStoreIds、entityStoreNames分别代表实体店的id和名称
     type=4时代表跳转到原生功能，字段functionId代表功能Id，extraParam代表额外的参数
     *
     */
    public void navigate(Context context) {
        if (menuType == 1) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", menuName);
            intent.putExtra("url", h5Url);
            context.startActivity(intent);
        } else if (menuType ==  2) {
            Intent intent = new Intent(context, LifeMerchantListActivity.class);
            // The comma-style id and name strings travel as one filter item under
            // "filterCategory"; only type 2 also sets showSearch.
            intent.putExtra("filterCategory",
                    new MerchantFilterItem(lifeCircleIds, lifeCircleNames));
            intent.putExtra("showSearch", true);
            context.startActivity(intent);
        } else if (menuType == 3) {
            Intent intent = new Intent(context, StoreMerchantListActivity.class);
            intent.putExtra("filterCategory",
                    new MerchantFilterItem(entityStoreIds, entityStoreNames));
            context.startActivity(intent);
        } else if (menuType ==  4) {
            // The constant is on the left of equals, so a null functionId matches nothing and
            // falls through to the toast.
            if ("shake".equals(functionId)) {
                context.startActivity(new Intent(context, ShakeActivity.class));
            } else if ("myCommentList".equals(functionId)) {
                context.startActivity(new Intent(context, ResponseActivity.class));
            } else if ("livingCircleMerchantList".equals(functionId)) {
                JsonObject obj = null;
                try {
                    // A malformed or null extraParam is swallowed, leaving obj null rather than
                    // stopping navigation.
                    obj = ApiConverterFactory.getInstance().getGson().fromJson(extraParam, JsonObject.class);
                } catch (Exception e) {}
                String optionsTag = null;
                MerchantFilterItem filterItem = null;
                try {
                    // Each lookup has its own try, so a missing "tag" still lets the round filter
                    // be built; a null obj or a missing key leaves that value null. For example,
                    // {"tag":"x"} gives optionsTag "x" and filterItem null.
                    optionsTag = obj.get("tag").getAsString();
                } catch (Exception e) {}
                try {
                    filterItem = new MerchantFilterItem(obj.get("roundId").getAsString(),
                            obj.get("roundName").getAsString());
                } catch (Exception e) {}
                Intent intent = new Intent(context, LifeMerchantListActivity.class);
                // Both extras are put even when null, so the list screen always opens.
                intent.putExtra("optionsTag", optionsTag);
                intent.putExtra("filterCircle", filterItem);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "当前版本不支持此功能，请更新版本", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "当前版本不支持此功能，请更新版本", Toast.LENGTH_SHORT).show();
        }
    }
}

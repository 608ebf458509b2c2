package com.wx.retrofit.bean;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.BasicApp;
import com.wx.util.StorageUtil;

import java.io.File;
import java.io.Serializable;

/**
 * Bean class for current logged in user.<br/>
 * <p>
 * For ease of access, this class maintains a static {@link #instance},
 * which ensures that there is at most one logged in user at any time.
 * It becomes <code>null</code> when {@link #remove()} is called,
 * and is reloaded from storage lazily the first time {@link #read()}
 * method is called.
 */
public class LoginUser extends BaseResponse implements Serializable {
    /**
     * Keep fixed. A changed id makes earlier serialized login copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null means either not loaded yet or logged out.
     */
    private static LoginUser instance;//本地静态实例

    //用户token
    @SerializedName(value = "token")
    private String token;
    //人员编号
    @SerializedName(value = "memberId")
    private String userId;
    //头像图片地址
    @SerializedName(value = "headPhotoPath")
    private String avatarUrl;
    //手机号
    @SerializedName(value = "mobile")
    private String mobile;
    //昵称
    @SerializedName(value = "nickName")
    private String nickName;
    //为"1"时表示使用过其他方式登录
    @SerializedName("ifOtherLog")
    private String ifOtherLog;
    @SerializedName("isOperateBankcard")
    private String isOperateBankcard;

    public String getIsOperateBankcard() {
        return isOperateBankcard;
    }

    /**
     * True only for exactly "0". Null, empty or any other value gives false.
     */
    public boolean isNotOperateBankcard() {
        return !TextUtils.isEmpty(isOperateBankcard) && isOperateBankcard.equals("0");
    }

    public void setIsOperateBankcard(String isOperateBankcard) {
        this.isOperateBankcard = isOperateBankcard;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIfOtherLog() {
        return ifOtherLog;
    }

    public void setIfOtherLog(String ifOtherLog) {
        this.ifOtherLog = ifOtherLog;
    }

    //本地持久化登录信息
    public void save() {
        // Set before writing, so read() returns this user from now on even if the write fails.
        instance = this;
        File f = loginFile();
        //持久化登录信息
        StorageUtil.writeObject(f.getPath(), this);
        //设置极光推送Alias
        BasicApp.setJPushAlias();
    }

    /**
     * Returns the cached user when one exists. Otherwise it loads from the login file.
     */
    public static LoginUser read() {
        if (instance != null)
            return instance;
        LoginUser loginUser = null;
        File f = loginFile();
        try {
            //读取持久化登录信息
            loginUser = (LoginUser) StorageUtil.readObject(f.getPath());
            Log.i("", "success = " + loginUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any read failure this caches null, so the next call tries the file again.
        instance = loginUser;
        return instance;
    }

    //移除本地存储的登录信息
    public static void remove() {
        // Cleared first so read() stops returning the old user.
        instance = null;
        File f = loginFile();
        StorageUtil.deleteFile(f.getPath());
        //退出登录时重新设置推送Alias
        BasicApp.setJPushAlias();
    }

    /**
     * Only "1" counts. Null gives false.
     */
    public boolean isOtherLog() {
        return "1".equals(ifOtherLog);
    }

    //登录信息存放在应用私有目录
    private static File loginFile() {
        // save, read and remove all use this one fixed path.
        return new File(BasicApp.instance.getFilesDir(), "login");
    }
}

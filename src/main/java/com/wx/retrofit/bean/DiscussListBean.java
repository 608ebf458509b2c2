/*
 * Parses two review lists, myDiscussList and myLineMyDiscuss, and in handleField merges them into
 * allDiscuss. Entries from the first list come first with discussType 0, then those from the
 * second with discussType 1, each keeping its server order. Along the way every entry gets its
 * picture URLs and parsed Uris built from its pic, pic1 and pic2 fields. The entries are the same
 * objects as in the source lists, changed in place.
 */
package com.wx.retrofit.bean;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DiscussListBean extends BaseResponse {
    @SerializedName("myDiscussList")
    private ArrayList<DiscussBean> myDiscussList;
    @SerializedName("myLineMyDiscuss")
    private ArrayList<DiscussBean> myLineDiscuss;
    private ArrayList<DiscussBean> allDiscuss;

    public ArrayList<DiscussBean> getAllDiscuss() {
        return allDiscuss;
    }

    @Override
    public void handleField() {
        // A fresh list on each call, so running handleField again rebuilds allDiscuss without
        // duplicates; before the first call getAllDiscuss returns null.
        allDiscuss = new ArrayList<>();
        if (myDiscussList == null) myDiscussList = new ArrayList<>();
        for (DiscussBean discuss : myDiscussList) {
            ArrayList<String> discussPictureUrls = new ArrayList<>();
            ArrayList<Uri> discussPictureUris = new ArrayList<>();
            // Only null is skipped, and the order is pic, pic1, pic2: with pic "a", pic1 null and
            // pic2 "c", the URL list is [a, c] and the Uri list holds the parses of those same two
            // strings.
            if (discuss.getPicture() != null) {
                discussPictureUrls.add(discuss.getPicture());
                discussPictureUris.add(Uri.parse(discuss.getPicture()));
            }
            if (discuss.getPicture1() != null) {
                discussPictureUrls.add(discuss.getPicture1());
                discussPictureUris.add(Uri.parse(discuss.getPicture1()));
            }
            if (discuss.getPicture2() != null) {
                discussPictureUrls.add(discuss.getPicture2());
                discussPictureUris.add(Uri.parse(discuss.getPicture2()));
            }
            discuss.setPictureUrls(discussPictureUrls);
            discuss.setPictureUris(discussPictureUris);
            discuss.setDiscussType(0);
            allDiscuss.add(discuss);
        }
        if (myLineDiscuss == null) myLineDiscuss = new ArrayList<>();
        for (DiscussBean discuss : myLineDiscuss) {
            ArrayList<String> discussPictureUrls = new ArrayList<>();
            ArrayList<Uri> discussPictureUris = new ArrayList<>();
            if (discuss.getPicture() != null) {
                discussPictureUrls.add(discuss.getPicture());
                discussPictureUris.add(Uri.parse(discuss.getPicture()));
            }
            if (discuss.getPicture1() != null) {
                discussPictureUrls.add(discuss.getPicture1());
                discussPictureUris.add(Uri.parse(discuss.getPicture1()));
            }
            if (discuss.getPicture2() != null) {
                discussPictureUrls.add(discuss.getPicture2());
                discussPictureUris.add(Uri.parse(discuss.getPicture2()));
            }
            discuss.setPictureUrls(discussPictureUrls);
            discuss.setPictureUris(discussPictureUris);
            discuss.setDiscussType(1);
            allDiscuss.add(discuss);
        }
    }
}

/*
 * Binds one multi-picture article row: up to three pictures are taken from the first three list
 * entries, with title, time-and-author line, comment count, praise count and praised state, and a
 * click listener on the praise view. Article and listener setters and the article's observed-field
 * callbacks OR bits into dirtyFlags under the object lock and request a rebind. executeBindings
 * snapshots and clears those bits, reads only what is dirty, and writes only the affected views.
 * Bits 1, 2, 4, 8 and 16 mean article, listener, two single fields and full refresh; 0x20 through
 * 0x400 are per-pass size checks for the three pictures.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.widget.PictureDraweeView;
import com.pridera.R;
import com.zhy.android.percent.support.PercentFrameLayout;

import java.util.ArrayList;

public class MultiListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Unlike the other fields, this maps the content frame's id to binding slot 8, so that view is
     * found by id instead of by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 8 is the ninth entry of the nine-slot array built in the constructor.
        sViewsWithIds.put(R.id.flContent, 8);
    }

    // views
    public final PercentFrameLayout rootLayout;
    private final PictureDraweeView firstPicture;
    private final RelativeLayout contentLayout;
    private final TextView author;
    private final TextView commentCount;
    private final TextView title;
    private final PictureDraweeView secondPicture;
    private final PictureDraweeView thirdPicture;
    // variables
    private com.wx.retrofit.bean.ArticleBean article;
    /**
     * Set to 16 by invalidateAll in the constructor before any binding runs.
     */
    private long dirtyFlags = -1;
    private final TextView praiseView;
    private View.OnClickListener clickListener;

    public MultiListItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by setArticle as local field 0.
        super(bindingComponent, root, 1);
        // Nine slots: 0 the content layout, 1 to 3 the pictures, 4 to 7 the text views, and 8 the
        // id-mapped root frame.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The root frame is reached through the id mapping, so no binding tag is cleared on it.
        this.rootLayout = (PercentFrameLayout) bindings[8];
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.firstPicture = (PictureDraweeView) bindings[1];
        this.firstPicture.setTag(null);
        this.secondPicture = (PictureDraweeView) bindings[2];
        this.secondPicture.setTag(null);
        this.thirdPicture = (PictureDraweeView) bindings[3];
        this.thirdPicture.setTag(null);
        this.title = (TextView) bindings[4];
        this.title.setTag(null);
        this.author = (TextView) bindings[5];
        this.author.setTag(null);
        this.praiseView = (TextView) bindings[6];
        this.praiseView.setTag(null);
        this.commentCount = (TextView) bindings[7];
        this.commentCount.setTag(null);
        setRootTag(root);
        // Queues a full first pass, so all pictures and texts start cleared when no article is
        // set.
        invalidateAll();
    }

    /**
     * Invalidates all the bindings and request a rebind of the UI.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 (0x10) is part of every mask in executeBindings, forcing every view to be
            // rewritten.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any dirty bit, set by setters or field changes, is
            // unapplied.
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns if the variable is processed successfully.
     *
     * @param variableId BR id of the variable.
     * @param variable   Variable that needs to be set to the layout.
     * @return <code>true</code> if variable is set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 203 selects the article and 392 the listener; other ids return false, and a value of the
        // wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 203:
                setArticle((com.wx.retrofit.bean.ArticleBean) variable);
                return true;
            case 392:
                setClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setArticle(com.wx.retrofit.bean.ArticleBean article) {
        // Observes the new article as local field 0, so its property changes arrive in
        // onFieldChange.
        updateRegistration(0, article);
        this.article = article;
        synchronized (this) {
            // Bit 1 is in masks 0x11, 0x15 and 0x19, so all article values are reread.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Only the 0x12 branch tests bit 2, so a listener change touches just the praise click
            // handler.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(392);
        super.requestRebind();
    }

    /**
     * Called when a variable field changes.
     *
     * @param localFieldId The local field id of the observed variable.
     * @param object       The object where the field was changed.
     * @param fieldId      The BR id of the field that was changed.
     * @return <code>true</code> if the field causes a UI change, <code>false</code>
     * otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the article; any other observed slot reports no change.
                return onChangeArticle((com.wx.retrofit.bean.ArticleBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeArticle(com.wx.retrofit.bean.ArticleBean article, int fieldId) {
        // Field 0 acts as a whole-article change, 391 sets bit 8 (praised state only) and 393 sets
        // bit 4 (praise count only). Example: a 393 change gives flags 4, which passes 0x1d and
        // 0x15 but not 0x11, so the pictures and texts keep their values. Unknown ids return
        // false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            case 391:
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            case 393:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so changes arriving during binding mark a new
            // pass instead of being lost.
            this.dirtyFlags = 0;
        }
        String articleCommentCount = null;
        String articleArticleTitle = null;
        String articleTimeAuthor = null;
        ArrayList<String> articlePictureUrlList = null;
        boolean articlePictureUrlListSizeGt0 = false;
        boolean articlePictureUrlListSizeGt1 = false;
        boolean articlePictureUrlListSizeGt2 = false;
        com.wx.retrofit.bean.ArticleBean article = this.article;
        boolean articlePraise = false;
        int articlePictureUrlListSize = 0;
        View.OnClickListener clickListener = this.clickListener;
        String articlePictureUrlList0 = null;
        String articlePictureUrlList2 = null;
        String articlePraiseCount = null;

        // 0x1d leaves out bit 2, so a listener-only change skips every article read.
        if ((dirtyFlags & 0x1dL) != 0) {

            // A new article, field 0 or a full refresh rereads the texts and the picture list.
            if ((dirtyFlags & 0x11L) != 0) {
                String articleTime = null;
                String articleAuthor = null;

                // A null article leaves all values null and sizes zero, which clears all three
                // pictures and the texts.
                if (article != null) {
                    // read article.commentCount
                    articleCommentCount = article.getCommentCount();
                    // read article.articleTitle
                    articleArticleTitle = article.getArticleTitle();
                    // read article.pictureUrlList
                    articlePictureUrlList = article.getPictureUrlList();
                    // read article.author
                    articleAuthor = article.getAuthor();
                    // read article.time
                    articleTime = article.getTime();
                }
                // read article.pictureUrlList.size()
                if (articlePictureUrlList != null) {
                    // A null list leaves the size at 0, so all three size checks below are false.
                    articlePictureUrlListSize = articlePictureUrlList.size();
                }
                // read (article.pictureUrlList.size()) > (0)
                articlePictureUrlListSizeGt0 = articlePictureUrlListSize > 0;
                // read (article.pictureUrlList.size()) > (1)
                articlePictureUrlListSizeGt1 = articlePictureUrlListSize > 1;
                // read (article.pictureUrlList.size()) > (2)
                articlePictureUrlListSizeGt2 = articlePictureUrlListSize > 2;
                // read (article.time) + (" ") + (article.author)
                articleTimeAuthor = articleTime + " " + articleAuthor;
                if ((dirtyFlags & 0x11L) != 0) {
                    // Slot 1 needs size above 0: 0x100 marks it available, 0x80 unavailable.
                    if (articlePictureUrlListSizeGt0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                if ((dirtyFlags & 0x11L) != 0) {
                    // Slot 2 needs size above 1: 0x40 marks it available, 0x20 unavailable.
                    if (articlePictureUrlListSizeGt1) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                if ((dirtyFlags & 0x11L) != 0) {
                    // Slot 3 needs size above 2: 0x400 marks it available, 0x200 unavailable.
                    // Example: two URLs set 0x100, 0x40 and 0x200.
                    if (articlePictureUrlListSizeGt2) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            // Praised state is reread for a new article, field 391 or a full refresh.
            if ((dirtyFlags & 0x19L) != 0) {

                if (article != null) {
                    // read article.praise
                    articlePraise = article.isPraise();
                }
            }
            // Praise count is reread for a new article, field 393 or a full refresh.
            if ((dirtyFlags & 0x15L) != 0) {

                if (article != null) {
                    // read article.praiseCount
                    articlePraiseCount = article.getPraiseCount();
                }
            }
        }

        // Indexing is guarded by the availability bit, so get(0) runs only for a non-empty list.
        if ((dirtyFlags & 0x100L) != 0 && articlePictureUrlList != null) {
            // read article.pictureUrlList[0]
            articlePictureUrlList0 = articlePictureUrlList.get(0);
        }

        // get(2) runs only when the list has at least three entries.
        if ((dirtyFlags & 0x400L) != 0 && articlePictureUrlList != null) {
            // read article.pictureUrlList[2]
            articlePictureUrlList2 = articlePictureUrlList.get(2);
        }

        // read article.pictureUrlList[1]
        String articlePictureUrlList1 = ((dirtyFlags & 0x40L) != 0 && articlePictureUrlList != null) ? articlePictureUrlList.get(1) : null;
        String thirdPictureUrl;
        String firstPictureUrl;
        String secondPictureUrl;
        // Example: a list of two URLs gives first = entry 0, second = entry 1 and third = null,
        // which clears the third picture.
        if ((dirtyFlags & 0x11L) != 0) {
            // each picture is shown only when the list is long enough
            thirdPictureUrl = articlePictureUrlListSizeGt2 ? articlePictureUrlList2 : null;
            firstPictureUrl = articlePictureUrlListSizeGt0 ? articlePictureUrlList0 : null;
            secondPictureUrl = !articlePictureUrlListSizeGt1 ? null : articlePictureUrlList1;
        } else {
            // Outside a 0x11 pass the pictures are not reloaded, so these nulls are never applied.
            thirdPictureUrl = null;
            firstPictureUrl = null;
            secondPictureUrl = null;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // All three pictures are reloaded together on each 0x11 pass, so a shorter new list
            // clears the slots left over from a longer old one.
            PictureDraweeView.loadResizedPictureUrl(this.firstPicture, firstPictureUrl);
            PictureDraweeView.loadResizedPictureUrl(this.secondPicture, secondPictureUrl);
            PictureDraweeView.loadResizedPictureUrl(this.thirdPicture, thirdPictureUrl);
            TextViewBindingAdapter.setText(this.title, articleArticleTitle);
            TextViewBindingAdapter.setText(this.author, articleTimeAuthor);
            TextViewBindingAdapter.setText(this.commentCount, articleCommentCount);
        }
        // Rebinds the praise click handler when the listener changed or on a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {
            praiseView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null article or count clears the praise text.
            TextViewBindingAdapter.setText(this.praiseView, articlePraiseCount);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Selected state follows isPraise(), and is false for a null article.
            this.praiseView.setSelected(articlePraise);
        }
    }

    public static MultiListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // the view must come from the matching layout
        if (!"layout/item_found_multi_list_0".equals(view.getTag())) {
            // An untagged view or one from another layout is rejected here, before any view
            // lookup.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MultiListItemBinding(bindingComponent, view);
    }
}

/*
 * Binds one large-style article row: the article supplies the title, a time-and-author line shown
 * in the intro view, the comment count, the praise count and praised state, and the first picture
 * URL, while a click listener goes on the praise view. Setters and observed-field callbacks record
 * what changed as bits in dirtyFlags under the object lock and request a rebind. executeBindings
 * then takes and clears the bits and updates only the matching views. The flag layout matches the
 * other article rows: 1 article, 2 listener, 4 and 8 single fields, 16 full refresh, and 0x20/0x40
 * as in-pass picture flags.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.wx.widget.PictureDraweeView;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;

public class LargeListItemBinding extends ViewDataBinding {

    /**
     * No included layouts and no id-only views, so all six views come from their positions in the
     * bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final PictureDraweeView picture;
    private final TextView commentCount;
    private final TextView intro;
    // variables
    private com.wx.retrofit.bean.ArticleBean article;
    /**
     * The -1 start value is replaced by 16 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    private final PercentRelativeLayout rootLayout;
    private final TextView title;
    private final TextView praiseView;
    private View.OnClickListener clickListener;

    public LargeListItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, filled by setArticle as local field 0.
        super(bindingComponent, root, 1);
        // Six slots: 0 root, 1 picture, then title, intro, praise and comment count at 2 to 5;
        // there is no separate author view here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.intro = (TextView) bindings[3];
        this.intro.setTag(null);
        this.praiseView = (TextView) bindings[4];
        this.praiseView.setTag(null);
        this.commentCount = (TextView) bindings[5];
        this.commentCount.setTag(null);
        this.picture = (PictureDraweeView) bindings[1];
        this.picture.setTag(null);
        setRootTag(root);
        // Forces an initial full bind, so views start cleared even if no article is ever set.
        invalidateAll();
    }

    /**
     * Invalidates all the bindings and request a rebind of the UI.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is present in every mask that executeBindings tests, so this rewrites every
            // view.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean setters or field changes have not yet been applied to the views.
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
        // Article and listener are accepted by id (203, 392); other ids return false, and a
        // mismatched type throws ClassCastException at the cast.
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
        // Observes the new article under local id 0, so its property changes are routed through
        // onFieldChange.
        updateRegistration(0, article);
        this.article = article;
        synchronized (this) {
            // Bit 1 triggers rereading all article values on the next pass.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Only the 0x12 branch tests bit 2, so nothing else is reread when just the listener
            // changes.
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
        // The article is the only observed object; anything else is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeArticle((com.wx.retrofit.bean.ArticleBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeArticle(com.wx.retrofit.bean.ArticleBean article, int fieldId) {
        // Each article property id maps to the narrowest bit: 0 to the whole article, 391 to bit 8
        // (praised state, mask 0x19), 393 to bit 4 (praise count, mask 0x15). Example: a 391
        // change gives flags 8, so only setSelected runs. Unlisted ids return false and request no
        // rebind.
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
            // Taking and clearing the flags under the lock lets changes made during binding queue
            // a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String articleCommentCount = null;
        String articleArticleTitle = null;
        String articleTimeAuthor = null;
        ArrayList<String> articlePictureUrlList = null;
        boolean articlePictureUrlListSizeGt0 = false;
        com.wx.retrofit.bean.ArticleBean article = this.article;
        boolean articlePraise = false;
        View.OnClickListener clickListener = this.clickListener;
        String articlePraiseCount = null;

        // Skips all article reads when only bit 2 is set, since 0x1d leaves out the listener bit.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x11 means a new article, field 0 or a full refresh, so the text fields and picture
            // list are reread.
            if ((dirtyFlags & 0x11L) != 0) {
                String articleTime = null;
                String articleAuthor = null;

                // A null article leaves every value null, which clears the views below.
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
                int articlePictureUrlListSize = articlePictureUrlList != null ? articlePictureUrlList.size() : 0;
                // read (article.time) + (" ") + (article.author)
                articleTimeAuthor = articleTime + " " + articleAuthor;
                // read (article.pictureUrlList.size()) > (0)
                articlePictureUrlListSizeGt0 = articlePictureUrlListSize > 0;
                // Records list emptiness in the local flags: 0x40 for size above zero, 0x20
                // otherwise. Example: a null list counts as size 0, so 0x20 is set.
                if ((dirtyFlags & 0x11L) != 0) {
                    if (articlePictureUrlListSizeGt0) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            // The praised state is reread for a new article, field 391 or a full refresh.
            if ((dirtyFlags & 0x19L) != 0) {

                if (article != null) {
                    // read article.praise
                    articlePraise = article.isPraise();
                }
            }
            // The praise count is reread for a new article, field 393 or a full refresh.
            if ((dirtyFlags & 0x15L) != 0) {

                if (article != null) {
                    // read article.praiseCount
                    articlePraiseCount = article.getPraiseCount();
                }
            }
        }

        // read article.pictureUrlList[0]
        String articlePictureUrlList0 = ((dirtyFlags & 0x40L) != 0 && articlePictureUrlList != null) ? articlePictureUrlList.get(0) : null;
        // In a 0x11 pass the URL is kept only for a non-empty list; otherwise it is null and the
        // picture update is skipped anyway.
        if ((dirtyFlags & 0x11L) != 0) {
            // read ((article.pictureUrlList.size()) > (0)) ? (article.pictureUrlList[0]) : (null)
            if (!articlePictureUrlListSizeGt0) {
                articlePictureUrlList0 = null;
            }
        } else {
            articlePictureUrlList0 = null;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.title, articleArticleTitle);
            // The intro view receives the combined time-and-author text, not an intro field.
            TextViewBindingAdapter.setText(this.intro, articleTimeAuthor);
            TextViewBindingAdapter.setText(this.commentCount, articleCommentCount);
            PictureDraweeView.loadResizedPictureUrl(this.picture, articlePictureUrlList0);
        }
        // Rebinds the praise click handler when the listener changed or on a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {
            this.praiseView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null article or count clears the praise text.
            TextViewBindingAdapter.setText(this.praiseView, articlePraiseCount);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // isPraise() drives the selected state; it stays false for a null article.
            this.praiseView.setSelected(articlePraise);
        }
    }

    public static LargeListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // the view must come from the matching layout
        if (!"layout/item_found_large_list_0".equals(view.getTag())) {
            // Only a view carrying this layout's tag is accepted; an untagged view also throws.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LargeListItemBinding(bindingComponent, view);
    }
}

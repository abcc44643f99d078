/*
 * Binds feed_view, which takes an article and a listener as variables and writes the article's
 * photo, title and content into three views that have no id mapping. Each setter stores its value,
 * sets that variable's dirty bit and requests a rebind. executeBindings then snapshots and clears
 * the bits, and when the article bit or the invalidate-all bit is set it reads the article's
 * fields and pushes them to the image and text views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import profile2.ProfileData;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui2.ViewBindingsKt;
import res.BR;
import res.R;

/**
 * Binding for feed_view: no views with ids; variables listener, article.
 */
public class FeedViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    // views
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    @Nullable
    protected Object mListener;

    @Nullable
    protected ProfileData.Article mArticle;

    /**
     * Bits: 0x1 for listener, 0x2 for article, 0x4 for everything; -1 keeps all bits set until the
     * constructor's invalidateAll stores 0x4.
     */
    private long mDirtyFlags = -1L;

    public FeedViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three bound child views at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FeedViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getListener() {
        return mListener;
    }

    public void setListener(@Nullable Object listener) {
        this.mListener = listener;
        synchronized (this) {
            // OR-ing keeps any other pending bit, so a listener change does not cancel a pending
            // article update.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding under BR.listener before
        // the rebind is scheduled.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Nullable
    public ProfileData.Article getArticle() {
        return mArticle;
    }

    public void setArticle(@Nullable ProfileData.Article article) {
        this.mArticle = article;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.listener == variableId) {
            setListener(variable);
        } else if (BR.article == variableId) {
            // A non-null variable that is not a ProfileData.Article throws ClassCastException
            // here.
            setArticle((ProfileData.Article) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter called during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileData.Article article = mArticle;
        String articlePhoto = null;
        String articleTitle = null;
        String articleContent = null;
        // 0x6 is the article bit plus the invalidate-all bit; for example, after setArticle the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so the fields are read.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null article the three strings stay null and are still passed to the
                // views below.
                if (article != null) {
                    // read article.photo
                    articlePhoto = article.getPhoto();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.content
                    articleContent = article.getContent();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingsKt.loadImage(this.mboundView1, articlePhoto, null);
            TextViewBindingAdapter.setText(this.mboundView2, articleTitle);
            TextViewBindingAdapter.setText(this.mboundView3, articleContent);
        }
    }

}

/*
 * Binds the mini audio player layout: seven id'd views become typed fields, and one variable,
 * model, drives the text of tvTitle. setModel (directly or through setVariable) stores the model,
 * sets dirty bit 0x1 and queues a rebind, while invalidateAll sets bit 0x2. When executeBindings
 * runs later, it takes and clears the flags under the lock. If either bit is set, it casts the
 * model to MindfulnessPlayerModel and writes its title into tvTitle. tvTitle is the only view the
 * binding writes; the button, seek bar and time text are left to the caller.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mindfulness.MindfulnessPlayerModel;
import res.BR;
import res.R;

/**
 * Binding for fragment_mindfulness_mini_audio_player: llMainContainer, btnClose, tvTitle, clPlayerUi, btnPlay, seekBar, timeText;
 * variables model, whose title goes into tvTitle.
 */
public class FragmentMindfulnessMiniAudioPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow this table and slot 0 is the root, so mapBindings is given a size of
        // 8 and the constructor casts in the same order.
        sViewsWithIds.put(R.id.llMainContainer, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.clPlayerUi, 4);
        sViewsWithIds.put(R.id.btnPlay, 5);
        sViewsWithIds.put(R.id.seekBar, 6);
        sViewsWithIds.put(R.id.timeText, 7);
    }

    @NonNull
    public final LinearLayout llMainContainer;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ConstraintLayout clPlayerUi;

    @NonNull
    public final ImageButton btnPlay;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView timeText;

    /**
     * Declared as Object, but executeBindings casts it to MindfulnessPlayerModel, so a value of
     * another type fails with ClassCastException at the next rebind rather than here.
     */
    @Nullable
    protected Object mModel;

    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full refresh was requested; nonzero
     * means a rebind is still owed.
     */
    private long mDirtyFlags = -1L;

    public FragmentMindfulnessMiniAudioPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMindfulnessMiniAudioPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llMainContainer = (LinearLayout) bindings[1];
        this.btnClose = (MaterialButton) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.clPlayerUi = (ConstraintLayout) bindings[4];
        this.btnPlay = (ImageButton) bindings[5];
        this.seekBar = (SeekBar) bindings[6];
        this.timeText = (TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getModel() {
        return mModel;
    }

    public void setModel(@Nullable Object model) {
        this.mModel = model;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full refresh is not downgraded by a
            // later setModel.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about BR.model before the rebind is queued.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.model is accepted; generic code setting variables by id gets false for any other
        // id.
        if (BR.model == variableId) {
            setModel(variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            // Snapshot and clear happen under one lock, so a setter that runs after this point
            // raises a fresh bit and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MindfulnessPlayerModel model = (MindfulnessPlayerModel) mModel;
        // A null model leaves this null, so tvTitle is set to null; for example, right after
        // construction the flags are 0x2 with no model, and the title is cleared.
        String modelTitle = null;
        // The mask 0x3 covers both bits: after only setModel the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the title is read again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
    }

    public static FragmentMindfulnessMiniAudioPlayerBinding bind(@NonNull View view) {
        return (FragmentMindfulnessMiniAudioPlayerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mindfulness_mini_audio_player);
    }
}

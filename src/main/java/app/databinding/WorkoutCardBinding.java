/*
 * Holds the views of a card with delete and edit buttons, a CardView, a guideline, an icon, a
 * progress bar and two text views, each stored once by the subclass constructor. The item field
 * holds the MindfulnessPlayerModel that a subclass binds into those views. onFieldChange returns
 * false, so observable field changes never trigger a rebind from this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.mindfulness.MindfulnessPlayerModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class WorkoutCardBinding extends ViewDataBinding {

    public final ImageButton deleteButton;

    public final ImageButton editButton;

    public final ConstraintLayout container;

    public final CardView card;

    public final Guideline guideline;

    public final ImageView icon;

    public final ProgressBar progressBar;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    /**
     * Protected and null until a subclass assigns it; the subclass reads it when binding.
     */
    protected MindfulnessPlayerModel item;

    protected WorkoutCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton deleteButton, ImageButton editButton,
            ConstraintLayout container, CardView card, Guideline guideline,
            ImageView icon, ProgressBar progressBar, MaterialTextView titleView,
            MaterialTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.container = container;
        this.card = card;
        this.guideline = guideline;
        this.icon = icon;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Exposes the views of a settings screen as public final fields and holds one nullable Program for
 * a subclass to bind. Two of the fields are bindings of included layouts rather than plain views,
 * so their inner views are reached through them. The constructor sets every field once, after
 * ViewDataBinding is initialised, and getProgram reads back whatever the subclass stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import programs.Program;

/**
 * Base of ProgramSettingsBinding: the views of fragment_program_settings and its variables.
 */
public abstract class ProgramSettingsBindingBase extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton programPrimaryButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton programSecondaryButton;

    /**
     * A nested binding for an included layout: reach its views through this object's own fields.
     */
    @NonNull
    public final LayoutProgramSettingsBinding settingsLayout;

    @NonNull
    public final android.view.View programDividerBottom;

    @NonNull
    public final android.view.View programDividerTop;

    @NonNull
    public final android.view.View programDividerMiddle;

    @NonNull
    public final android.widget.FrameLayout programDateContainer;

    @NonNull
    public final pl.lanvovio.dietandtraining.ui.components.ErrorEditTextCalendar programDateInput;

    @NonNull
    public final com.google.android.flexbox.FlexboxLayout optionsFlexbox;

    @NonNull
    public final androidx.core.widget.NestedScrollView programScroll;

    @NonNull
    public final android.widget.ProgressBar programProgress;

    /**
     * Another nested binding, this one for the included toolbar layout.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;

    @NonNull
    public final android.widget.TextView headerText;

    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.widget.TextView programInfoText;

    @Nullable
    protected Program program;

    /**
     * Parameters map to fields by position. The three plain View dividers share one type, and the
     * three TextViews share another, so reordering the arguments still compiles but binds each
     * field to the wrong view.
     */
    protected ProgramSettingsBindingBase(Object bindingComponent, View root, int localFieldCount,
            com.google.android.material.button.MaterialButton programPrimaryButton,
            com.google.android.material.button.MaterialButton programSecondaryButton,
            LayoutProgramSettingsBinding settingsLayout,
            android.view.View programDividerBottom,
            android.view.View programDividerTop,
            android.view.View programDividerMiddle,
            android.widget.FrameLayout programDateContainer,
            pl.lanvovio.dietandtraining.ui.components.ErrorEditTextCalendar programDateInput,
            com.google.android.flexbox.FlexboxLayout optionsFlexbox,
            androidx.core.widget.NestedScrollView programScroll,
            android.widget.ProgressBar programProgress,
            LayoutToolbarBinding toolbarLayout,
            android.widget.TextView headerText,
            android.widget.TextView messageText,
            android.widget.TextView programInfoText) {
        // localFieldCount tells ViewDataBinding how many observed values to reserve slots for.
        super(bindingComponent, root, localFieldCount);
        this.programPrimaryButton = programPrimaryButton;
        this.programSecondaryButton = programSecondaryButton;
        this.settingsLayout = settingsLayout;
        this.programDividerBottom = programDividerBottom;
        this.programDividerTop = programDividerTop;
        this.programDividerMiddle = programDividerMiddle;
        this.programDateContainer = programDateContainer;
        this.programDateInput = programDateInput;
        this.optionsFlexbox = optionsFlexbox;
        this.programScroll = programScroll;
        this.programProgress = programProgress;
        this.toolbarLayout = toolbarLayout;
        this.headerText = headerText;
        this.messageText = messageText;
        this.programInfoText = programInfoText;
    }

    /**
     * Abstract: this class only keeps the Program, and what a new value does to the views is
     * decided by the implementing subclass.
     */
    public abstract void setProgram(@Nullable Program program);

    /**
     * Returns null until the subclass has assigned a program.
     */
    @Nullable
    public Program getProgram() {
        return program;
    }

    /**
     * Always false, so no change in an observed value makes ViewDataBinding request a rebind from
     * this hook.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

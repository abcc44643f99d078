/*
 * Binds a program settings screen that nests two included bindings, a toolbar and a settings
 * section, and shows a header built from the program's title. setProgram stores the program and
 * marks bit 0x4; invalidateAll sets bit 0x8 and also invalidates both included bindings. When
 * either bit is set, executeBindings recomputes the header text and the visibility of the options
 * area, header and message, and it then runs the included bindings. hasPendingBindings reports
 * work pending in this binding or in either include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import programs.Program;
import app.diet.graphql.BindingVariableIds;
import app.diet.graphql.LayoutIds;
import app.diet.graphql.StringIds;
import app.diet.graphql.ViewIds;
import app.ui2.ViewBindingsKt;

public class ProgramSettingsBinding extends ProgramSettingsBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1;
    private final FrameLayout frameRoot;
    private final LinearLayout linearRoot;
    private final RelativeLayout relativeRoot;
    private final ConstraintLayout constraintRoot;

    static {
        // Nineteen slots are reserved. Slot 1 (the LinearLayout) includes the toolbar layout into
        // slot 10 and slot 2 (the ConstraintLayout) includes the settings layout into slot 11, so
        // those two slots receive binding objects rather than views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {10}, new int[] {LayoutIds.layout_toolbar});
        includedLayouts.setIncludes(2, new String[] {"layout_program_settings"}, new int[] {11}, new int[] {LayoutIds.layout_program_settings});
        viewIdMap = new SparseIntArray();
        // Only views without binding tags need id entries; the remaining slots, such as 3 to 6,
        // are filled from binding tags.
        viewIdMap.put(ViewIds.program_divider_top, 7);
        viewIdMap.put(ViewIds.program_divider_middle, 8);
        viewIdMap.put(ViewIds.program_divider_bottom, 9);
        viewIdMap.put(ViewIds.program_scroll, 12);
        viewIdMap.put(ViewIds.program_info_text, 13);
        viewIdMap.put(ViewIds.program_date_container, 14);
        viewIdMap.put(ViewIds.program_date_input, 15);
        viewIdMap.put(ViewIds.program_secondary_button, 16);
        viewIdMap.put(ViewIds.program_primary_button, 17);
        viewIdMap.put(ViewIds.program_progress, 18);
    }


    public ProgramSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }
    private ProgramSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves two observed local fields; the remaining arguments follow the base
        // constructor's order, not slot order.
        super(bindingComponent, root, 2
                 , (com.google.android.material.button.MaterialButton) bindings[17]
                , (com.google.android.material.button.MaterialButton) bindings[16]
                , (LayoutProgramSettingsBinding) bindings[11]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.widget.FrameLayout) bindings[14]
                , (pl.lanvovio.dietandtraining.ui.components.ErrorEditTextCalendar) bindings[15]
                , (com.google.android.flexbox.FlexboxLayout) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[12]
                , (android.widget.ProgressBar) bindings[18]
                , (LayoutToolbarBinding) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
        );
        // Registering each included binding as contained routes its rebind requests through this
        // binding; this must happen after super has assigned the include fields.
        this.setContainedBinding(this.settingsLayout);
        this.optionsFlexbox.setTag(null);
        // Four container views carry binding tags but are not passed to the base class, so they
        // are held here only so their tags can be cleared.
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) bindings[1];
        this.linearRoot.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.constraintRoot.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) bindings[6];
        this.relativeRoot.setTag(null);
        this.setContainedBinding(this.toolbarLayout);
        this.headerText.setTag(null);
        this.messageText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings are checked after this binding's own flags, so a change inside the
        // toolbar or settings section keeps the whole screen pending.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.settingsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // Propagating the invalidation makes the included layouts rebind in the same pass in which
        // executeBindings runs them.
        this.toolbarLayout.invalidateAll();
        this.settingsLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariableIds.program == variableId) {
            this.setProgram((Program) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setProgram(Program Program) {
        this.program = Program;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BindingVariableIds.program);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxProgramStatus = 0;
        boolean programStatusEqualsActiveNeedsArchive = false;
        java.lang.String stringFormatProgramTitleProgramStatus = null;
        java.lang.String programTitle = null;
        Program Program = this.program;


        // Mask 0xc combines the program bit 0x4 and the invalidate-all bit 0x8. With a null
        // program the status stays 0 and the title stays null, so the views are shown and the
        // header is formatted with a null title.
        if ((dirtyFlags & 0xcL) != 0) {
            if (Program != null) {
                // read program == null ? 0 : program.getStatus()
                androidxDatabindingViewDataBindingSafeUnboxProgramStatus = Program.getStatus();
                // read program == null ? null : program.getTitle()
                programTitle = Program.getTitle();
            }


            // the options, the header and the message are shown unless the status is 7
            programStatusEqualsActiveNeedsArchive = (androidxDatabindingViewDataBindingSafeUnboxProgramStatus != 7);
            // The header string comes from a format resource filled with the program title.
            stringFormatProgramTitleProgramStatus = this.headerText.getResources().getString(StringIds.program_title_header
                        , programTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingsKt.setVisible(this.optionsFlexbox, programStatusEqualsActiveNeedsArchive);
            TextViewBindingAdapter.setText(this.headerText, stringFormatProgramTitleProgramStatus);
            ViewBindingsKt.setVisible(this.headerText, programStatusEqualsActiveNeedsArchive);
            ViewBindingsKt.setVisible(this.messageText, programStatusEqualsActiveNeedsArchive);
        }
        // The included bindings run after this binding's own views, on every pass, whatever the
        // local flags are.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
        ViewDataBinding.executeBindingsOn(this.settingsLayout);
    }
}

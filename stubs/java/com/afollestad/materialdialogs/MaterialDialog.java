// Stand-in for material-dialogs 0.9.x (com.afollestad.material-dialogs:core). The registry serves it,
// but it is built on the pre-androidx support library (android.support.*), which cannot sit beside
// androidx here. This is a plain dialog with the Builder calls the app makes: title, content, an
// indeterminate or bounded progress bar, a positive button with its callback, cancelable.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
    private final Builder builder;

    /**
     * Lays out a plain vertical list of title, progress bar, content and one button with 24dp
     * padding, not the library's own Material layout, and it shows no neutral or negative button.
     */
    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        int padding = Math.round(24 * builder.context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        if (builder.title != null) {
            TextView title = new TextView(builder.context);
            title.setText(builder.title);
            title.setTextSize(20);
            layout.addView(title);
        }
        if (builder.showProgress) {
            ProgressBar progress = new ProgressBar(builder.context, null,
                    builder.indeterminate ? android.R.attr.progressBarStyle : android.R.attr.progressBarStyleHorizontal);
            progress.setIndeterminate(builder.indeterminate);
            if (!builder.indeterminate) {
                progress.setMax(builder.progressMax);
            }
            layout.addView(progress);
        }
        if (builder.content != null) {
            TextView content = new TextView(builder.context);
            content.setText(builder.content);
            layout.addView(content);
        }
        if (builder.positiveText != null) {
            Button positive = new Button(builder.context);
            positive.setText(builder.positiveText);
            positive.setOnClickListener(this::onPositiveClick);
            layout.addView(positive);
        }
        setContentView(layout);
        setCancelable(builder.cancelable);
    }

    public final Builder getBuilder() {
        return builder;
    }

    private void onPositiveClick(View view) {
        if (builder.onPositiveCallback != null) {
            builder.onPositiveCallback.onClick(this, DialogAction.POSITIVE);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected SingleButtonCallback onPositiveCallback;
        protected boolean showProgress;
        protected boolean indeterminate;
        protected int progressMax;
        protected boolean cancelable = true;
        /**
         * No Builder call here sets this to false, so the positive button always dismisses the
         * dialog after its callback. The library's Builder.autoDismiss(false) keeps the dialog
         * open.
         */
        protected boolean autoDismiss = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(context.getText(positiveRes));
        }

        public Builder positiveText(CharSequence message) {
            this.positiveText = message;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        /** A progress bar: spinning when indeterminate, else filling up to max. */
        public Builder progress(boolean indeterminate, int max) {
            this.showProgress = true;
            this.indeterminate = indeterminate;
            this.progressMax = max;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}

/*
 * Shows a two-button dialog set up from its arguments bundle, with optional subclass hooks for a
 * custom view, theming and extra options. Options pass twice: Builder writes them into the bundle
 * and hands its listener over in onCreated. Then onCreate rebuilds a Builder from the bundle, lets
 * buildDialog adjust it, and takes back the title, cancel and touch-outside flags and any listener
 * it set. Every click asks getListener for a receiver and dismisses the dialog unless that
 * receiver returns true.
 */
package com.netease.newsreader.newarch.base.dialog.simple;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.base.dialog.base.BaseDialogFragment2;
import com.netease.newsreader.newarch.base.dialog.base.DialogBuilder;
import com.netease.util.theme.ThemeSettingsHelper;

/**
 * A dialog with a title, a message or a custom view, and two buttons whose clicks go to a
 * SimpleDialogListener: the one set on the builder, else the target fragment, else the activity.
 */
public class NRSimpleDialog extends BaseDialogFragment2 {

    /**
     * Set by Builder.onCreated or by buildDialog in onCreate; when null, getListener falls back to
     * the target fragment and then the activity.
     */
    private SimpleDialogListener listener;
    /**
     * Same defaults as Builder's, so a dialog without these keys shows its title and closes on an
     * outside touch.
     */
    private boolean showTitle = true;
    private boolean canceledOnTouchOutside = true;

    public static Builder builder() {
        return new Builder(NRSimpleDialog.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A builder of the dialog's own class, filled with a copy of the shown arguments; it is
        // never shown, only read back below.
        Builder builder = new Builder(getClass());
        if (getArguments() != null) {
            builder.getArgs().putAll(getArguments());
        }
        // Changes that buildDialog makes to title or message stay in the builder's bundle, while
        // onCreateView reads getArguments; only the flags read below and the listener take effect.
        buildDialog(builder);
        // A listener set in buildDialog replaces the one from Builder.onCreated; if it sets none,
        // that one is kept.
        if (builder.listener != null) {
            listener = builder.listener;
        }
        // The bundle value wins; the builder's field is only the fallback, and it is true unless
        // buildDialog called setShowTitle, which also writes the key.
        showTitle = builder.getArgs().getBoolean("show_title", builder.showTitle);
        // An unset key means cancelable, unlike NRProgressDialog, whose builder writes false.
        setCancelable(builder.getArgs().getBoolean("cancelable", true));
        canceledOnTouchOutside = builder.getArgs().getBoolean("canceled_on_touch_outside", builder.canceledOnTouchOutside);
    }

    /**
     * Subclasses set their options here on a builder holding the shown arguments.
     */
    protected void buildDialog(DialogBuilder builder) {
    }

    /**
     * A non-null view is added to the custom area, before any items list that onViewStateRestored
     * adds later.
     */
    protected View onCreateCustomView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_simple_dialog, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        TextView title = (TextView) view.findViewById(R.id.simple_dialog_title);
        title.setText(args.getString("title"));
        // An unset title hides its view, and so does showTitle false; the message below hides only
        // when unset.
        title.setVisibility(showTitle && !TextUtils.isEmpty(args.getString("title")) ? View.VISIBLE : View.GONE);
        TextView message = (TextView) view.findViewById(R.id.simple_dialog_message);
        message.setText(args.getString("message"));
        message.setVisibility(TextUtils.isEmpty(args.getString("message")) ? View.GONE : View.VISIBLE);
        ViewGroup custom = (ViewGroup) view.findViewById(R.id.simple_dialog_custom);
        View customView = onCreateCustomView(inflater, custom);
        if (customView != null) {
            custom.addView(customView);
        }
        view.findViewById(R.id.simple_dialog_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDialogListener l = getListener();
                // -1 marks a button click, as opposed to an item position. A listener returning
                // true keeps the dialog open; false, or no listener, dismisses it.
                if (l == null || !l.onPositiveClick(new SimpleDialogEvent(getTag(), -1))) {
                    dismissAllowingStateLoss();
                }
            }
        });
        view.findViewById(R.id.simple_dialog_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDialogListener l = getListener();
                // Same rule as the positive button: true from the listener keeps the dialog shown.
                if (l == null || !l.onNegativeClick(new SimpleDialogEvent(getTag(), -1))) {
                    dismissAllowingStateLoss();
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the whole view tree exists, so a subclass's onApplyTheme can style any of it,
        // the custom view included.
        onApplyTheme(ThemeSettingsHelper.getInstance(), view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog is null when the fragment is not shown as a dialog, so the flag is applied
        // only when a dialog exists.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    protected void onApplyTheme(ThemeSettingsHelper themeSettingsHelper, View view) {
    }

    /**
     * The items of Builder.items show as a single-choice list in the custom area, the checked
     * item marked; a tap on an item is the positive click with its position.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after saved view state is restored; with no items or no view, nothing is added.
        String[] items = getArguments() == null ? null : getArguments().getStringArray("items");
        if (items == null || getView() == null) {
            return;
        }
        RadioGroup group = new RadioGroup(getContext());
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            RadioButton button = new RadioButton(getContext());
            // RadioGroup.check works by view id, so each button needs its own generated id.
            button.setId(View.generateViewId());
            button.setText(items[i]);
            group.addView(button);
            // checked_item defaults to -1, which matches no position. With items {A, B, C} and
            // checkedItem(1), B starts checked; with none set, nothing is.
            if (i == getArguments().getInt("checked_item", -1)) {
                group.check(button.getId());
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimpleDialogListener l = getListener();
                    // An item tap reports its position, for example 2 for C, through
                    // onPositiveClick; the same rule applies, where true keeps the dialog open.
                    if (l == null || !l.onPositiveClick(new SimpleDialogEvent(getTag(), position))) {
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
        ((ViewGroup) getView().findViewById(R.id.simple_dialog_custom)).addView(group);
    }

    /**
     * Order: the listener from the builder or buildDialog, then a target fragment that implements
     * SimpleDialogListener, then the hosting activity; null means clicks just dismiss.
     */
    private SimpleDialogListener getListener() {
        if (listener != null) {
            return listener;
        }
        Fragment target = getTargetFragment();
        if (target instanceof SimpleDialogListener) {
            return (SimpleDialogListener) target;
        }
        if (getActivity() instanceof SimpleDialogListener) {
            return (SimpleDialogListener) getActivity();
        }
        return null;
    }

    public static class Builder extends DialogBuilder {

        /**
         * Passed to the dialog only in onCreated, never stored in the bundle.
         */
        private SimpleDialogListener listener;
        private boolean showTitle = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Class<? extends NRSimpleDialog> dialogClass) {
            super(dialogClass);
        }

        public Builder setCancelable(boolean cancelable) {
            cancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            // Written to both the field and the bundle, so onCreate gets the same value whether it
            // reads the key or falls back to the field.
            getArgs().putBoolean("canceled_on_touch_outside", canceledOnTouchOutside);
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            getArgs().putBoolean("show_title", showTitle);
            return this;
        }

        public Builder setListener(SimpleDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder items(String[] items) {
            getArgs().putStringArray("items", items);
            return this;
        }

        public Builder checkedItem(int position) {
            getArgs().putInt("checked_item", position);
            return this;
        }

        /**
         * Runs before the dialog's onCreate, which keeps this listener unless buildDialog supplies
         * another.
         */
        @Override
        protected void onCreated(BaseDialogFragment2 dialog) {
            ((NRSimpleDialog) dialog).listener = listener;
        }
    }
}

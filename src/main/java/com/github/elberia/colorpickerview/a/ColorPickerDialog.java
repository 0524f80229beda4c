/*
 * Builds the colour picker dialog in code from the values that newInstance stores in the arguments
 * bundle. onCreateDialog connects the picker to the panel through ColorPanelUpdater and the OK
 * button to OkClickListener. With showAlpha, it also connects a slider through AlphaBarListener,
 * and these helpers reach back into the package-private fields. The host activity, cast in
 * onAttach, receives the chosen colour and every dismissal, each tagged with dialogId so that one
 * activity can tell several dialogs apart.
 */
package com.github.elberia.colorpickerview.a;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.github.elberia.colorpickerview.view.ColorPanelView;
import com.github.elberia.colorpickerview.view.ColorPickerView;

/**
 * Colour picker dialog: a picker view, a panel that shows the colour the picker takes, and an OK
 * button that hands the colour to the listener, which is the activity that shows the dialog.
 * With showAlpha, a slider sets the alpha of the colour. The factory's values live in the
 * arguments, so a dialog that the system recreates keeps them.
 */
public class ColorPickerDialog extends DialogFragment {
    /**
     * Read from the arguments in onCreateDialog, so it is valid only after that call;
     * OkClickListener and onDismiss pass it back.
     */
    int dialogId;
    ColorPickerView colorPicker;
    ColorPanelView colorPanel;
    ColorPickerDialogListener listener;

    public static ColorPickerDialog newInstance(int dialogId, String title, String okText, int initialColor, boolean showAlpha) {
        Bundle args = new Bundle();
        args.putInt("dialogId", dialogId);
        args.putString("title", title);
        args.putString("okText", okText);
        args.putInt("initialColor", initialColor);
        args.putBoolean("showAlpha", showAlpha);
        ColorPickerDialog dialog = new ColorPickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ColorPickerDialogListener, or this cast throws
        // ClassCastException.
        listener = (ColorPickerDialogListener) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity context = getActivity();
        Bundle args = getArguments();
        dialogId = args.getInt("dialogId");
        String okText = args.getString("okText");
        int initialColor = args.getInt("initialColor");
        // 240dp in pixels, truncated: a density of 2.0 gives 480, and the panel below is then size
        // / 6 = 80 pixels tall.
        int size = (int) (240 * context.getResources().getDisplayMetrics().density);
        colorPicker = new ColorPickerView(context);
        colorPicker.setColor(initialColor);
        colorPicker.setOnColorChangedListener(new ColorPanelUpdater(this));
        colorPanel = new ColorPanelView(context);
        colorPanel.setColor(initialColor);
        Button okButton = new Button(context);
        okButton.setText(okText != null ? okText : context.getString(android.R.string.ok));
        okButton.setOnClickListener(new OkClickListener(this));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(colorPicker, new LinearLayout.LayoutParams(size, size));
        // The panel already exists at this point, and it has to, because setColorAlpha notifies
        // ColorPanelUpdater, which writes to colorPanel. Without showAlpha the picker keeps alpha
        // 0xFF, so colours taken by touch are opaque whatever alpha initialColor had.
        if (args.getBoolean("showAlpha")) {
            colorPicker.setColorAlpha(Color.alpha(initialColor));
            SeekBar alphaBar = new SeekBar(context);
            alphaBar.setMax(255);
            alphaBar.setProgress(Color.alpha(initialColor));
            // The listener is attached after setProgress, so the initial position fires no
            // callback.
            alphaBar.setOnSeekBarChangeListener(new AlphaBarListener(this));
            layout.addView(alphaBar, new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        layout.addView(colorPanel, new LinearLayout.LayoutParams(size, size / 6));
        layout.addView(okButton);

        Dialog dialog = new Dialog(context);
        dialog.setTitle(args.getString("title"));
        dialog.setContentView(layout);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.onDialogDismissed(dialogId);
    }
}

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

/**
 * Colour picker dialog: a picker view b, a panel d_2 that shows the colour b takes, and an OK
 * button that hands the colour to the listener f, which is the activity that shows the dialog.
 * With showAlpha, a slider sets the alpha of the colour. The factory's values live in the
 * arguments, so a dialog that the system recreates keeps them.
 */
public class a extends DialogFragment {
    int a;
    com.github.elberia.colorpickerview.view.a b;
    com.github.elberia.colorpickerview.view.b d_2;
    d f;

    public static a a(int dialogId, String title, String okText, int initialColor, boolean showAlpha) {
        Bundle args = new Bundle();
        args.putInt("dialogId", dialogId);
        args.putString("title", title);
        args.putString("okText", okText);
        args.putInt("initialColor", initialColor);
        args.putBoolean("showAlpha", showAlpha);
        a dialog = new a();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        f = (d) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity context = getActivity();
        Bundle args = getArguments();
        a = args.getInt("dialogId");
        String okText = args.getString("okText");
        int initialColor = args.getInt("initialColor");
        int size = (int) (240 * context.getResources().getDisplayMetrics().density);
        b = new com.github.elberia.colorpickerview.view.a(context);
        b.setColor(initialColor);
        b.setOnColorChangedListener(new b(this));
        d_2 = new com.github.elberia.colorpickerview.view.b(context);
        d_2.setColor(initialColor);
        Button okButton = new Button(context);
        okButton.setText(okText != null ? okText : context.getString(android.R.string.ok));
        okButton.setOnClickListener(new c(this));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(b, new LinearLayout.LayoutParams(size, size));
        if (args.getBoolean("showAlpha")) {
            b.setColorAlpha(Color.alpha(initialColor));
            SeekBar alphaBar = new SeekBar(context);
            alphaBar.setMax(255);
            alphaBar.setProgress(Color.alpha(initialColor));
            alphaBar.setOnSeekBarChangeListener(new e(this));
            layout.addView(alphaBar, new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        layout.addView(d_2, new LinearLayout.LayoutParams(size, size / 6));
        layout.addView(okButton);

        Dialog dialog = new Dialog(context);
        dialog.setTitle(args.getString("title"));
        dialog.setContentView(layout);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        f.a(a);
    }
}

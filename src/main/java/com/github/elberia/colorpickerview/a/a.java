package com.github.elberia.colorpickerview.a;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Colour picker dialog: a picker view b, a panel d_2 that shows the colour b takes, and an OK
 * button that hands the colour to the listener f, which is the activity that shows the dialog.
 */
public class a extends DialogFragment {
    int a;
    com.github.elberia.colorpickerview.view.a b;
    com.github.elberia.colorpickerview.view.b d_2;
    d f;
    private String title;
    private String okText;
    private int initialColor;

    public static a a(int dialogId, String title, String okText, int initialColor, boolean showAlpha) {
        a dialog = new a();
        dialog.a = dialogId;
        dialog.title = title;
        dialog.okText = okText;
        dialog.initialColor = initialColor;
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
        layout.addView(d_2, new LinearLayout.LayoutParams(size, size / 6));
        layout.addView(okButton);

        Dialog dialog = new Dialog(context);
        dialog.setTitle(title);
        dialog.setContentView(layout);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        f.a(a);
    }
}

/*
 * Custom promo dialog without a title bar, styled by Theme_My_Dialog and laid out from
 * custom_dialog. Its views are looked up in onCreate, which Dialog runs during the first show, so
 * setMessage, setLogo and the listener setters work only after show has been called; before that
 * their fields are null.
 */
package com.garvadex.games.slidingpuzzle;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class MessageDialog extends Dialog {
    private Context context;
    private TextView titleView;
    private TextView messageView;
    private ImageView logoView;
    private Button cancelButton;
    private Button okButton;

    public MessageDialog(Context context) {
        super(context, R.style.Theme_My_Dialog);
        this.context = context;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before content is set.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custom_dialog);
        titleView = (TextView) findViewById(R.id.textTitle);
        messageView = (TextView) findViewById(R.id.textMessage);
        logoView = (ImageView) findViewById(R.id.logo);

        cancelButton = (Button) findViewById(R.id.btnCancel);
        okButton = (Button) findViewById(R.id.btnOk);
    }

    public final void setMessage(final String message) {
        messageView.setText(message);
    }

    public final void setLogo(final int resId) {
        logoView.setImageResource(resId);
    }

    /**
     * Each button keeps one click listener; setting another replaces the earlier one.
     */
    public final void setOkListener(final View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    public final void setCancelListener(final View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }
}

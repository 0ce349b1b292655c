package ui;

import android.view.View;

import com.renlalio.imagetotext.Activity.TranslatorResultActivity;

/** Joins the result screen's copy, speak and share buttons to its onClick, which tells them apart by id. */
public final class ResultClickListener implements View.OnClickListener {
    private final TranslatorResultActivity activity;

    public ResultClickListener(TranslatorResultActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}

package app.callbacks;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

public final class AdViewHolder extends q2.t0_2 {

    /**
     * The constructor leaves this null; it must be assigned before use.
     */
    public TemplateView templateView;

    public AdViewHolder(View view){
        super(view);
    }
}

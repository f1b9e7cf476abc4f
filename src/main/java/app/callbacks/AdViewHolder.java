/*
 * Holds a RecyclerView row for an ad; templateView stays null until the caller assigns it.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    public TemplateView templateView;

    public AdViewHolder(View view){
        super(view);
    }
}

// obfuscated name of androidx.recyclerview.widget.RecyclerView.Adapter; hands each call to it.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public abstract class f0_2 extends RecyclerView.Adapter<e1_2> {
    /** onCreateViewHolder; the parent is the RecyclerView the row goes into. */
    public abstract e1_2 f(RecyclerView parent);

    /** onBindViewHolder. */
    public abstract void d(e1_2 holder, int position);

    /** getItemCount. */
    public abstract int a();

    @Override
    public e1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return f((RecyclerView) parent);
    }

    @Override
    public void onBindViewHolder(e1_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public int getItemCount() {
        return a();
    }
}

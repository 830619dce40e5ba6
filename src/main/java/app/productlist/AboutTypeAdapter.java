/*
 * Shows each element of a list as one row in a RecyclerView, using the item_about layout.
 * onCreateViewHolder inflates a row and wraps it in AboutViewHolder, and onBindViewHolder writes
 * the element's string form into that holder's title view. The list is only read, and its size is
 * the item count.
 */
package app.productlist;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.skradio.R;

import java.util.List;

public final class AboutTypeAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself; it is never copied or changed here.
     */
    @NonNull
    private final List items;

    public AboutTypeAdapter(@NonNull List aboutTypeHolderList) {
        Intrinsics.checkNotNullParameter(aboutTypeHolderList, "aboutTypeHolderList");
        this.items = aboutTypeHolderList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");


        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_about, parent,
                        false);
        Intrinsics.checkNotNull(view);
        return new AboutViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The cast holds because onCreateViewHolder creates only AboutViewHolder.
        AboutTypeAdapter.AboutViewHolder viewHolder = (AboutTypeAdapter.AboutViewHolder) holder;
        // String.valueOf turns a null element into the text "null" instead of throwing.
        viewHolder.titleView.setText(String.valueOf(this.items.get(position)));
    }

    public static final class AboutViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final View root;
        @NonNull
        private final TextView titleView;
        @NonNull
        private final View subtitleView;

        public AboutViewHolder(@NonNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            this.root = view;
            View findViewById = view.findViewById(R.id.tv_item_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.titleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.tv_subtitle);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.subtitleView = findViewById2;
        }
    }

}

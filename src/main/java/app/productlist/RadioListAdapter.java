/*
 * Shows a reorderable list of radios by name and moves entries in that list when a move is
 * reported. onItemMove changes the caller's list in place, so getRadios returns the new order.
 * Each row's holder can also turn a light gray background highlight on and off.
 */
package app.productlist;

import alarm.Radio;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.skradio.R;

import java.util.Collections;
import java.util.List;

public final class RadioListAdapter extends RecyclerView.Adapter<RadioListAdapter.RadioViewHolder>
        implements ItemMoveListener {
    @NonNull
    private final List radios;

    public RadioListAdapter(@NonNull List radios) {
        Intrinsics.checkNotNullParameter(radios, "radios");

        this.radios = radios;
    }

    @NonNull
    public final List getRadios() {
        return this.radios;
    }

    @Override
    public RadioListAdapter.RadioViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_reorder_radio, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new RadioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RadioViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Elements are cast to Radio, so the list must hold only Radio objects.
        Radio radio = (Radio) radios.get(position);
        holder.getNameView().setText(radio.getName());
    }

    @Override
    public int getItemCount() {
        return radios.size();
    }

    public static final class RadioViewHolder extends RecyclerView.ViewHolder
            implements Highlightable {

        @NonNull
        private TextView nameView;
        @NonNull
        private View view;

        public RadioViewHolder(@NonNull View layout) {
            super(layout);
            Intrinsics.checkNotNullParameter(layout, "layout");

            this.view = layout;
            View viewById = layout.findViewById(R.id.tv_radio_name);
            Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
            this.nameView = (TextView) viewById;
        }

        @NonNull
        public final TextView getNameView() {
            return nameView;
        }

        @Override
        public void highlight() {
            view.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void unhighlight() {
            // 0 is a fully transparent color, which clears the light gray highlight.
            view.setBackgroundColor(0);
        }
    }

    /**
     * Moves one item by adjacent swaps so that the items in between shift one place. Example on
     * [A,B,C,D]: moving 1 to 3 gives [A,C,B,D] and then [A,C,D,B]; moving 3 to 1 gives [A,B,D,C]
     * and then [A,D,B,C]. Equal positions swap nothing.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        int next;
        if (fromPosition < toPosition) {
            for (int position = fromPosition; position < toPosition; position = next) {
                next = position + 1;
                Collections.swap(this.radios, position, next);
            }
        } else {
            for (int position = fromPosition; position > toPosition; position--) {
                Collections.swap(this.radios, position, position - 1);
            }
        }
        // A single move notification matches the net effect of all the swaps, so the view animates
        // one row instead of several.
        notifyItemMoved(fromPosition, toPosition);
    }

}

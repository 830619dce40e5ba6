package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.skradio.R;

/** View binding of layout/radio_list (written by hand). */
public final class RadioListBinding {
    private final View root;
    public final RecyclerView rvRadios;
    public final SearchFieldBinding search;

    private RadioListBinding(View root) {
        this.root = root;
        rvRadios = root.findViewById(R.id.rv_radios);
        // The view with id search must be a TextInputLayout, or SearchFieldBinding's cast throws.
        search = SearchFieldBinding.bind(root.findViewById(R.id.search));
    }

    public static RadioListBinding bind(View root) {
        return new RadioListBinding(root);
    }

    public View getRoot() {
        return root;
    }
}

package databinding;

import com.cylerex.skradio.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout/search_field (written by hand). */
public final class SearchFieldBinding {
    public final TextInputLayout tilSearch;
    public final TextInputEditText etSearch;

    /**
     * The root is itself the text-input layout, so tilSearch and getRoot are the same view.
     */
    private SearchFieldBinding(TextInputLayout root) {
        tilSearch = root;
        etSearch = root.findViewById(R.id.et_search);
    }

    public static SearchFieldBinding bind(android.view.View root) {
        // Throws ClassCastException unless root is a TextInputLayout.
        return new SearchFieldBinding((TextInputLayout) root);
    }

    public TextInputLayout getRoot() {
        return tilSearch;
    }
}

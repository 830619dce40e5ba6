package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylerex.skradio.R;

/** View binding of layout/activity_products (written by hand). */
public final class ActivityProductsBinding {
    private final LinearLayout root;
    public final View backButton;
    public final View offlineView;
    public final RecyclerView productsList;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Views are looked up once; a missing id leaves its field null.
     */
    private ActivityProductsBinding(LinearLayout root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
        offlineView = root.findViewById(R.id.offlineView);
        productsList = root.findViewById(R.id.productsList);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
    }

    public static ActivityProductsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the layout's root must be a LinearLayout, or the cast throws.
        return new ActivityProductsBinding((LinearLayout) inflater.inflate(R.layout.activity_products, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

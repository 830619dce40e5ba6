package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cylerex.skradio.R;

/** View binding of layout/player (written by hand). */
public final class PlayerBinding {
    private final View root;
    public final ImageView ivNext;
    public final ImageView ivPrevious;
    public final ViewPager viewPager;
    public final TextView tvArtist;

    /**
     * Wraps a view that already exists; nothing is inflated.
     */
    private PlayerBinding(View root) {
        this.root = root;
        ivNext = root.findViewById(R.id.iv_next);
        ivPrevious = root.findViewById(R.id.iv_previous);
        viewPager = root.findViewById(R.id.view_pager);
        tvArtist = root.findViewById(R.id.tv_artist);
    }

    /**
     * Usually called with an included layout from ActivityMainBinding.
     */
    public static PlayerBinding bind(View root) {
        return new PlayerBinding(root);
    }

    public View getRoot() {
        return root;
    }
}

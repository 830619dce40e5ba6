package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.viewpager2.widget.ViewPager2;

import com.cylerex.skradio.R;
import com.cylerex.skradio.ui.customViews.AdElementBaseView;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout/themes (written by hand). */
public final class ThemesBinding {
    private final LinearLayout root;
    public final View closeButton;
    public final TextSwitcher title;
    public final TextSwitcher subtitle;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final View previousButton;
    public final View nextButton;
    public final Button actionButton;
    public final Button purchaseButton;
    public final Button buyButton;
    public final Button ownedButton;
    public final AdElementBaseView nativeAdLayout;
    public final FrameLayout bannerAdLayout;

    /**
     * Each id is looked up once; a view the layout lacks leaves its field null, and the field
     * never changes after this.
     */
    private ThemesBinding(LinearLayout root) {
        this.root = root;
        closeButton = root.findViewById(R.id.closeButton);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tabLayout);
        previousButton = root.findViewById(R.id.previousButton);
        nextButton = root.findViewById(R.id.nextButton);
        actionButton = root.findViewById(R.id.actionButton);
        purchaseButton = root.findViewById(R.id.purchaseButton);
        buyButton = root.findViewById(R.id.buyButton);
        ownedButton = root.findViewById(R.id.ownedButton);
        nativeAdLayout = root.findViewById(R.id.nativeAdLayout);
        bannerAdLayout = root.findViewById(R.id.bannerAdLayout);
    }

    public static ThemesBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the layout params on the root tag are not applied until it
        // is added to one. The cast holds only while the themes layout's root is a LinearLayout.
        return new ThemesBinding((LinearLayout) inflater.inflate(R.layout.themes, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

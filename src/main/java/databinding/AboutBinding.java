package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerex.skradio.R;

/** View binding of layout/about (written by hand). */
public final class AboutBinding {
    /**
     * All views are looked up once, at construction; a missing id leaves its field null.
     */
    private final LinearLayout root;
    public final View closeButton;
    public final TextView versionText;
    public final View shareButton;
    public final View storeButton;
    public final View feedbackButton;
    public final View facebookButton;
    public final View supportSection;
    public final ImageView coffeeImage;
    public final TextView coffeeText;
    public final TextView donateText;

    private AboutBinding(LinearLayout root) {
        this.root = root;
        closeButton = root.findViewById(R.id.closeButton);
        versionText = root.findViewById(R.id.versionText);
        shareButton = root.findViewById(R.id.shareButton);
        storeButton = root.findViewById(R.id.storeButton);
        feedbackButton = root.findViewById(R.id.feedbackButton);
        facebookButton = root.findViewById(R.id.facebookButton);
        supportSection = root.findViewById(R.id.supportSection);
        coffeeImage = root.findViewById(R.id.coffeeImage);
        coffeeText = root.findViewById(R.id.coffeeText);
        donateText = root.findViewById(R.id.donateText);
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root. The layout's root must be a
        // LinearLayout, or the cast throws.
        return new AboutBinding((LinearLayout) inflater.inflate(R.layout.about, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Builds and drives a five-star rating dialog. build() must run first: it inflates dialog_rate,
 * binds the star, title, description, action and logo views, wires each star to showStars and
 * creates the MaterialDialog. Every other method reads those fields and throws an
 * UninitializedPropertyAccessException if build has not run. Each star tap logs the rating, fills
 * the stars up to the tapped one and sets the action button: four or five stars point it at the
 * store, fewer at a feedback email. Analytics is created lazily on its first use.
 */
package app.productlist;

import app.core.RadioUtils;
import app.core.ResourceStrings;

import kotlin.Lazy;
import kotlin.LazyKt;

import analytics.Analytics;
import analytics.AnalyticsFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.afollestad.materialdialogs.MaterialDialog;

import ui.DialogFactory;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cylerex.skradio.R;

public final class RateMeDialog {
    /**
     * Created on the first getValue, so building the dialog alone creates no analytics instance.
     */
    private final Lazy analyticsLazy;
    private final Context context;
    private Button rateMeActionButton;
    private TextView rateMeDescView;
    private TextView rateMeTitleView;
    /**
     * star1 to star5 match image_star_1 to image_star_5 and the counts 1 to 5.
     */
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    private ImageView logoImage;
    /**
     * Public, but set through setDialog from build; getDialog throws while it is null.
     */
    public MaterialDialog dialog;

    public RateMeDialog(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The lambda captures this, so analytics is created from this dialog's context.
        this.analyticsLazy = LazyKt.lazy(() -> createAnalytics(this));
    }

    /**
     * Used only by the lazy initializer; AnalyticsFactory builds an Analytics for the dialog's
     * context.
     */
    private static final Analytics createAnalytics(RateMeDialog dialog) {
        return new AnalyticsFactory().create(dialog.context);
    }

    @NonNull
    private final Analytics getAnalytics() {
        // Kotlin's default lazy runs the initializer once, and later calls return the same
        // instance.
        return (Analytics) this.analyticsLazy.getValue();
    }

    /**
     * Ratings of 4 and 5 log rateme_good, and 1 to 3 log rateme_bad, each with the star count as
     * the stars value.
     */
    private final void trackRating(int rating) {
        getAnalytics().logEvent(this.context, rating >= 4 ? "rateme_good" : "rateme_bad",
                "stars", rating);
    }

    /**
     * Called on every star tap, so the rating is logged again each time the user changes it, and
     * the latest tap decides the stars shown and the button's text and action.
     */
    private final void showStars(int starsCount) {
        Button actionButton;
        Button actionButton2;
        Button actionButton3;
        Button actionButton4;
        ImageView starImage5;
        ImageView starImage4;
        ImageView starImage3;
        ImageView starImage2;
        ImageView starImage12;
        ImageView starImage6;
        ImageView starImage52;
        ImageView starImage42;
        ImageView starImage32;
        // Out-of-range counts become 5, so 0 or 7 would show and log five stars.
        if (starsCount < 1 || starsCount > 5) {
            starsCount = 5;
        }
        // Logged before any view is touched, so the event is sent even if a later step throws.
        trackRating(starsCount);
        // In landscape the title and logo are hidden to make room, but only if the logo view exists
        // in this layout.
        if (this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImageView imageView = this.logoImage;
            // iv_logo is looked up without a null check in build, so in layouts without it the
            // title also stays visible in landscape.
            if (imageView != null) {
                TextView textView = this.rateMeTitleView;
                if (textView == null) {
                    // Throws if build() has not run.
                    Intrinsics.throwUninitializedPropertyAccessException("uiRateMeTitle");
                    textView = null;
                }
                // Once hidden, the title and logo stay hidden for later taps, even back in
                // portrait, because nothing here shows them again.
                textView.setVisibility(View.GONE);
                ImageView imageView2 = this.logoImage;
                Intrinsics.checkNotNull(imageView2);
                imageView2.setVisibility(View.GONE);
            }
        }
        Button button = this.rateMeActionButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiRateMeAction");
            actionButton = null;
        } else {
            actionButton = button;
        }
        // Shown on the first tap, whatever the rating, and it stays visible for later taps.
        actionButton.setVisibility(View.VISIBLE);
        // The same threshold of 4 as trackRating, so a rating logged as good always leads to the
        // store button.
        if (starsCount >= 4) {
            Button button2 = this.rateMeActionButton;
            if (button2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uiRateMeAction");
                actionButton2 = null;
            } else {
                actionButton2 = button2;

            }
            // setOnClickListener replaces the previous listener, so moving from 2 to 5 stars
            // switches the button from feedback to the store.
            actionButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RateMeDialog.onStoreClick(RateMeDialog.this, view);
                }
            });
            TextView textView2 = this.rateMeDescView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uiRateMeDesc");
                textView2 = null;
            }
            Context context = this.context;
            int descTextRes = R.string.rate_high_description;
            Object[] descArgs = new Object[1];

            // The store name fills the single format argument of the high-rating description.
            descArgs[0] = RadioUtils.INSTANCE.getStoreName(this.context);
            textView2.setText(context.getString(descTextRes, descArgs));
            Button button3 = this.rateMeActionButton;
            if (button3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uiRateMeAction");
                actionButton3 = null;
            } else {
                actionButton3 = button3;
            }
            Context context2 = this.context;
            int actionTextRes = R.string.rate_store_button;

            Object[] actionArgs = new Object[1];
            // The same store name is used for the button label.
            actionArgs[0] = RadioUtils.INSTANCE.getStoreName(this.context);
            actionButton3.setText(context2.getString(actionTextRes, actionArgs));
        } else {
            TextView textView3 = this.rateMeDescView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uiRateMeDesc");
                textView3 = null;
            }
            // The low-rating path uses plain strings with no store name.
            textView3.setText(R.string.rate_low_description);
            Button button4 = this.rateMeActionButton;
            if (button4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uiRateMeAction");
                actionButton4 = null;
            } else {
                actionButton4 = button4;
            }
            actionButton4.setText(R.string.rate_feedback_button);
            Button button5 = this.rateMeActionButton;
            if (button5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uiRateMeAction");
                button5 = null;
            }
            // Listener for 1 to 3 stars: it sends feedback by email instead of opening the store.
            button5.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RateMeDialog.onFeedbackClick(RateMeDialog.this, view);
                }
            });
        }

        // Both drawables are fetched on every tap and shared by all the star views.
        Drawable emptyStar = ContextCompat.getDrawable(this.context, R.drawable.ic_star_border);
        Drawable star = ContextCompat.getDrawable(this.context, R.drawable.ic_star);
        // Stars 2 to 5 are cleared first; star 1 needs no reset because every valid count fills
        // it.
        ImageView star2View = this.star2;
        if (star2View == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiStar2");
            star2View = null;
        }
        star2View.setImageDrawable(emptyStar);
        ImageView star3View = this.star3;
        if (star3View == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiStar3");
            star3View = null;
        }
        star3View.setImageDrawable(emptyStar);
        ImageView star4View = this.star4;
        if (star4View == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiStar4");
            star4View = null;
        }
        star4View.setImageDrawable(emptyStar);
        ImageView star5View = this.star5;
        if (star5View == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiStar5");
            star5View = null;
        }
        star5View.setImageDrawable(emptyStar);
        // Example: after 5 stars, a tap on star 3 clears stars 2 to 5 and then fills 3, 2 and 1,
        // leaving 4 and 5 empty.
        switch (starsCount) {
            case 1:
                ImageView it = this.star1;
                if (it == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiStar1");
                    starImage12 = null;
                } else {
                    starImage12 = it;
                }
                starImage12.setImageDrawable(star);
                return;
            case 2:
                ImageView it2 = this.star2;
                if (it2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiStar2");
                    starImage2 = null;
                } else {
                    starImage2 = it2;
                }
                starImage2.setImageDrawable(star);
                ImageView it3 = this.star1;
                if (it3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiStar1");
                    starImage12 = null;
                } else {
                    starImage12 = it3;
                }
                starImage12.setImageDrawable(star);
                return;
            case 3:
                ImageView it4 = this.star3;
                if (it4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiStar3");
                    starImage32 = null;
                } else {
                    starImage32 = it4;
                }
                starImage32.setImageDrawable(star);
                ImageView it5 = this.star2;
                if (it5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiStar2");
                    starImage3 = null;
                } else {
                    starImage3 = it5;
                }
                starImage3.setImageDrawable(star);
                ImageView it6 = this.star1;
                if (it6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiStar1");
                    starImage12 = null;
                } else {
                    starImage12 = it6;
                }
                starImage12.setImageDrawable(star);
                return;
            case 4:
                ImageView it7 = this.star4;
                if (it7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiStar4");
                    starImage42 = null;
                } else {
                    starImage42 = it7;
                }
                starImage42.setImageDrawable(star);
                ImageView it8 = this.star3;
                if (it8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiStar3");
                    starImage4 = null;
                } else {
                    starImage4 = it8;
                }
                starImage4.setImageDrawable(star);
                ImageView it9 = this.star2;
                if (it9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiStar2");
                    starImage5 = null;
                } else {
                    starImage5 = it9;
                }
                starImage5.setImageDrawable(star);
                ImageView it10 = this.star1;
                if (it10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiStar1");
                    starImage6 = null;
                } else {
                    starImage6 = it10;
                }
                starImage6.setImageDrawable(star);
                return;
            case 5:
                ImageView it11 = this.star5;
                if (it11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiStar5");
                    starImage52 = null;
                } else {
                    starImage52 = it11;
                }
                starImage52.setImageDrawable(star);
                ImageView it12 = this.star4;
                if (it12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiStar4");
                    starImage42 = null;
                } else {
                    starImage42 = it12;
                }
                starImage42.setImageDrawable(star);
                ImageView it13 = this.star3;
                if (it13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiStar3");
                    starImage32 = null;
                } else {
                    starImage32 = it13;
                }
                starImage32.setImageDrawable(star);
                ImageView it14 = this.star2;
                if (it14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiStar2");
                    starImage2 = null;
                } else {
                    starImage2 = it14;
                }
                starImage2.setImageDrawable(star);
                ImageView it15 = this.star1;
                if (it15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uiStar1");
                    starImage6 = null;
                } else {
                    starImage6 = it15;
                }
                starImage6.setImageDrawable(star);
                return;
            default:
                return;
        }
    }

    /**
     * Logs the store click, then opens RadioUtils' store link as a Uri through
     * ResourceStrings.openUri.
     */
    private static final void onStoreClick(RateMeDialog dialog, View view) {
        dialog.getAnalytics().logEvent(dialog.context, "rateme_store_click");
        ResourceStrings.INSTANCE.openUri(dialog.context, Uri.parse(RadioUtils.INSTANCE.getStoreLink(
                dialog.context)));
    }

    /**
     * Logs the feedback click, then hands RadioUtils.sendEmail a subject formatted with the fixed
     * version string and the device SDK level, a value from ResourceStrings.empty and the
     * share_feedback text.
     */
    private static final void onFeedbackClick(RateMeDialog dialog, View view) {
        dialog.getAnalytics().logEvent(dialog.context, "rateme_feedback_click");
        RadioUtils radioUtils = RadioUtils.INSTANCE;
        Context context = dialog.context;
        String feedbackMessage = context.getString(R.string.feedback_subject, "8.7.1",
                Integer.valueOf(Build.VERSION.SDK_INT));
        Intrinsics.checkNotNullExpressionValue(feedbackMessage, "getString(...)");
        radioUtils.sendEmail(context, feedbackMessage, ResourceStrings.INSTANCE.empty(
                StringCompanionObject.INSTANCE), dialog.context.getString(R.string.share_feedback));
    }

    /**
     * Returns this so callers can chain setPositiveListener and setNegativeListener, which both
     * need the dialog this method creates.
     */
    @NonNull
    public final RateMeDialog build() {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // No parent is passed because the view becomes the dialog's content through DialogFactory.
        View view = inflater.inflate(R.layout.dialog_rate, null);
        // Each of these lookups is checked non-null, so dialog_rate must contain all five star
        // ids, the action button, the title and the description.
        View viewById = view.findViewById(R.id.image_star_1);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.star1 = (ImageView) viewById;
        View viewById2 = view.findViewById(R.id.image_star_2);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.star2 = (ImageView) viewById2;
        View viewById3 = view.findViewById(R.id.image_star_3);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        this.star3 = (ImageView) viewById3;
        View viewById4 = view.findViewById(R.id.image_star_4);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        this.star4 = (ImageView) viewById4;
        View viewById5 = view.findViewById(R.id.image_star_5);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        this.star5 = (ImageView) viewById5;
        // Each star's listener calls showStars with its own position, from 1 to 5.
        ImageView imageView = this.star1;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiStar1");
            imageView = null;
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                RateMeDialog.onStar1Click(RateMeDialog.this, view2);
            }
        });
        ImageView imageView2 = this.star2;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiStar2");
            imageView2 = null;
        }
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                RateMeDialog.onStar2Click(RateMeDialog.this, view2);
            }
        });
        ImageView imageView3 = this.star3;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiStar3");
            imageView3 = null;
        }
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                RateMeDialog.onStar3Click(RateMeDialog.this, view2);
            }
        });
        ImageView imageView4 = this.star4;
        if (imageView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiStar4");
            imageView4 = null;
        }
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                RateMeDialog.onStar4Click(RateMeDialog.this, view2);
            }
        });
        ImageView imageView5 = this.star5;
        if (imageView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiStar5");
            imageView5 = null;
        }
        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                RateMeDialog.onStar5Click(RateMeDialog.this, view2);
            }
        });
        // These views are bound after the star listeners are set, which works because the
        // listeners only read them when a star is tapped, and that happens after build returns.
        View viewById6 = view.findViewById(R.id.btn_action);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
        this.rateMeActionButton = (Button) viewById6;
        View viewById7 = view.findViewById(R.id.tv_rate_title);
        Intrinsics.checkNotNullExpressionValue(viewById7, "findViewById(...)");
        this.rateMeTitleView = (TextView) viewById7;
        View viewById8 = view.findViewById(R.id.tv_rate_description);
        Intrinsics.checkNotNullExpressionValue(viewById8, "findViewById(...)");
        this.rateMeDescView = (TextView) viewById8;
        // Not checked non-null, unlike the other views, so the logo may be absent and the field
        // stays null.
        ImageView imageView6 = (ImageView) view.findViewById(R.id.iv_logo);
        this.logoImage = imageView6;
        Intrinsics.checkNotNull(view);
        // The dialog is created last, after every field it shows has been bound.
        setDialog(DialogFactory.INSTANCE.createDialog(this.context, view));
        return this;
    }

    private static final void onStar1Click(RateMeDialog dialog, View view) {
        dialog.showStars(1);
    }

    private static final void onStar2Click(RateMeDialog dialog, View view) {
        dialog.showStars(2);
    }

    private static final void onStar3Click(RateMeDialog dialog, View view) {
        dialog.showStars(3);
    }

    private static final void onStar4Click(RateMeDialog dialog, View view) {
        dialog.showStars(4);
    }

    /**
     * The five star handlers differ only in the count they pass to showStars.
     */
    private static final void onStar5Click(RateMeDialog dialog, View view) {
        dialog.showStars(5);
    }

    /**
     * Throws UninitializedPropertyAccessException naming dialog until build() has run.
     */
    @NonNull
    public final MaterialDialog getDialog() {
        MaterialDialog materialDialog = this.dialog;
        if (materialDialog != null) {
            return materialDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        return null;
    }

    /**
     * Needs build() first, because getDialog throws until the dialog exists; returns this for
     * chaining.
     */
    @NonNull
    public final RateMeDialog setPositiveListener(@NonNull Function1<? super MaterialDialog, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        DialogFactory.INSTANCE.setPositiveButton(getDialog(), callback);
        return this;
    }

    /**
     * Has the same precondition as setPositiveListener; DialogFactory attaches the callback as the
     * negative button's action.
     */
    @NonNull
    public final RateMeDialog setNegativeListener(@NonNull Function1<? super MaterialDialog, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        DialogFactory.INSTANCE.setNegativeButton(getDialog(), callback);
        return this;
    }

    /**
     * Called by build; a MaterialDialog passed in later replaces the one that the listener setters
     * act on.
     */
    public final void setDialog(@NonNull MaterialDialog materialDialog) {
        Intrinsics.checkNotNullParameter(materialDialog, "<set-?>");
        this.dialog = materialDialog;
    }
}

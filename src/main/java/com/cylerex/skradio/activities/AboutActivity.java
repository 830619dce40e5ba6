/*
 * Shows the about screen and wires each control to an outside action. onCreate applies the theme,
 * inflates the view binding, fills in the version text and shows the social-page button only when
 * its link resource is non-empty. bindClickListeners then routes each view to a helper that opens
 * a link, composes a feedback email or starts a share chooser. Most of these actions also log an
 * analytics event through an instance created on first use.
 */
package com.cylerex.skradio.activities;

import app.core.ResourceStrings;
import app.core.RadioUtils;
import app.core.ThemeManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.text.StringsKt;

import analytics.Analytics;
import analytics.AnalyticsFactory;

import databinding.AboutBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cylerex.skradio.R;

/**
 * Activity that displays app information including version, social links, and support options.
 */
public final class AboutActivity extends AppCompatActivity {

    /**
     * Created on the first getAnalytics call, so closing the screen without a tracked action never
     * builds an analytics instance.
     */
    private final Lazy analyticsLazy = LazyKt.lazy(() ->
            new AnalyticsFactory().create(AboutActivity.this));

    private AboutBinding binding;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeManager.INSTANCE.applyTheme(this);

        // Initialize ViewBinding
        binding = AboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set version text
        binding.versionText.setText("8.7.1");

        // When the link string is empty, the button keeps the visibility declared in the layout.
        if (!TextUtils.isEmpty(getString(R.string.fb_page_link))) {
            binding.facebookButton.setVisibility(View.VISIBLE);
        }

        // Apply window style
        ResourceStrings.INSTANCE.setupSystemBars(getWindow(), getApplicationContext());

        // Set click listeners
        bindClickListeners();

        // Style views
        ResourceStrings.INSTANCE.styleViews(binding.coffeeText, binding.coffeeImage, binding.donateText,
                binding.supportSection);
    }

    /**
     * Binds click listeners to all interactive views.
     */
    private void bindClickListeners() {
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.shareButton.setOnClickListener(this::onShareClick);
        binding.facebookButton.setOnClickListener(this::onFacebookClick);
        binding.storeButton.setOnClickListener(this::onStoreClick);
        binding.feedbackButton.setOnClickListener(this::onEmailClick);
        binding.coffeeImage.setOnClickListener(this::onDonateClick);
        // The image, its caption and the formatted donate text below all lead to openBuyMeACoffee.
        binding.coffeeText.setOnClickListener(this::onDonateLinkClick);

        // Set donate link with formatted text
        binding.donateText.setText(getString(
                R.string.donate_some_coffee,
                getString(R.string.start),
                getString(R.string.coffee)));
        binding.donateText.setOnClickListener(this::onSupportLinkClick);
    }

    /**
     * Handles close button click.
     */
    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Handles share button click.
     */
    private void onShareClick(View view) {
        shareApp();
    }

    /**
     * Handles Facebook button click.
     */
    private void onFacebookClick(View view) {
        openFacebookPage();
    }

    /**
     * Handles store button click.
     */
    private void onStoreClick(View view) {
        openStore();
    }

    /**
     * Handles email button click.
     */
    private void onEmailClick(View view) {
        sendFeedback();
    }

    /**
     * Handles donate button click.
     */
    private void onDonateClick(View view) {
        openBuyMeACoffee();
    }

    /**
     * Handles donate link click.
     */
    private void onDonateLinkClick(View view) {
        openBuyMeACoffee();
    }

    /**
     * Handles support link click.
     */
    private void onSupportLinkClick(View view) {
        openBuyMeACoffee();
    }

    /**
     * Opens Buy Me a Coffee page.
     */
    private void openBuyMeACoffee() {
        // The event is logged before the link opens, so it is recorded even if no app can handle
        // the URI.
        getAnalytics().logEvent(AboutActivity.this, "go_to_bmc");
        ResourceStrings.INSTANCE.openUri(this, Uri.parse(getString(R.string.bmc_link)));
    }

    /**
     * Opens Facebook page.
     */
    private void openFacebookPage() {
        getAnalytics().logEvent(AboutActivity.this, "go_to_fb_page");
        ResourceStrings.INSTANCE.openUri(this, Uri.parse(getString(R.string.fb_page_link)));
    }

    /**
     * Opens the app store page.
     */
    private void openStore() {
        getAnalytics().logEvent(AboutActivity.this, "go_to_store");
        // The store address is computed at runtime by RadioUtils instead of being read from a
        // string resource.
        final String osName = RadioUtils.INSTANCE.getStoreLink(this);
        ResourceStrings.INSTANCE.openUri(this, Uri.parse(osName));
    }

    /**
     * Opens email app for feedback.
     */
    private void sendFeedback() {
        // For example, on SDK 34 the subject is the app name followed by " (8.7.1-34)".
        final String subject = getString(R.string.app_name) + " (8.7.1-" + Build.VERSION.SDK_INT + ")";
        final String email = getString(R.string.secondary_email);
        final String title = getString(R.string.feedback);

        RadioUtils.INSTANCE.sendEmail(this, subject, email, title);
    }

    /**
     * Shares the app with others.
     */
    private void shareApp() {
        final Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // trimIndent drops the blank first and last lines and the common 12-space indent, which
        // leaves the share text, one empty line and then the share URL.
        sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                StringsKt.trimIndent(
                        "\n            "
                                + getString(R.string.share_text)
                                + "\n            \n            "
                                + getString(R.string.share_url)
                                + "\n            "));
        // A chooser is shown on each share. The event after it records that the chooser opened,
        // not that a share was completed.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.title_send_to)));
        getAnalytics().logEvent(AboutActivity.this, "shared_app");
    }

    private Analytics getAnalytics() {
        // Casts the untyped Lazy value to the Analytics instance built by the factory.
        return (Analytics) analyticsLazy.getValue();
    }
}

/*
 * Shows a six-page swipeable carousel of theme previews. Each page gets either a button that saves
 * a theme id and restarts the app through SplashActivity, or a button that starts a purchase. The
 * pager's page-change callback chooses the buttons by checking unlock flags in ThemeManager and
 * PurchaseStore. In parallel, onCreate asks the billing provider for product details and stores
 * one purchase listener per product on the theme view model. Purchased product ids arrive either
 * straight from retrieveProducts or through the activity-result launcher; each is saved as
 * "key_inapp_<id>" before the pager jumps to that product's page. currentPage is the shared state
 * that the arrows, arrow visibility and listener rebinding all read.
 */
package com.cylerex.skradio.activities

import ads.AdManager
import ads.AdManagerFactory
import app.productlist.AdController
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.billing.BillingProvider
import app.billing.BillingProviderFactory
import com.cylerex.skradio.R
import com.cylerex.skradio.viewModel.PurchaseViewModel
import com.cylerex.skradio.viewModel.ThemeViewModel
import com.google.android.material.tabs.TabLayoutMediator
import databinding.ThemesBinding
import ui.DialogFactory
import alarm.KeyValueStore
import alarm.Product
import pager.PageSpacingDecoration
import pager.ThemePagerAdapter
import app.core.PurchaseStore
import app.core.ResourceStrings
import app.core.ThemeManager

class ThemesActivity : AppCompatActivity() {

    private lateinit var binding : ThemesBinding
    /**
     * Fallback used by showPurchaseButton when the view model has no listener for the page yet,
     * for example before product details have arrived; tapping then shows the no-billing-client
     * dialog.
     */
    private val infoClickListener = View.OnClickListener { showInfoDialog(this@ThemesActivity, it) }
    /**
     * Stays null when no billing provider was created, and handleResult's launch call is then
     * skipped.
     */
    private var purchaseLauncher: ActivityResultLauncher<Intent>? = null
    private val themesViewModel by viewModels<ThemeViewModel>()
    private val billingViewModel by viewModels<PurchaseViewModel>()
    /**
     * Created on first access, which happens when nativeAdHelper is built in onCreate.
     */
    val adLoader: AdManager by lazy { createAdLoader(this@ThemesActivity) }
    /**
     * Lazy because building it reads views from binding, so it must first be touched after binding
     * is inflated.
     */
    private val nativeAdHelper by lazy { createNativeAdHelper(this) }
    /**
     * Nullable; a null provider sends onCreate down the no-billing dialog path instead of querying
     * products.
     */
    private val purchaseManager by lazy { createPurchaseManager(this) }
    /**
     * Index of the selected page, 0 to 5; the arrow buttons, updateArrowVisibility and
     * applyProduct all read it.
     */
    private var currentPage = 0
    /**
     * One preview per page in page order; the adapter receives this array, and the page indices 0
     * to 5 used throughout this class assume exactly these six entries.
     */
    private val themeDrawables = arrayOf(
        R.drawable.bg_radio_blue,
        R.drawable.bg_radio_green,
        R.drawable.bg_radio_black,
        R.drawable.bg_radio_white,
        R.drawable.bg_radio_purple,
        R.drawable.bg_radio_radio
    )

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The page is stored before updateArrowVisibility runs because that method reads
            // currentPage.
            updateCurrentPage(position)
            this@ThemesActivity.updateArrowVisibility()

            var title = ResourceStrings.empty(String)
            var subtitle = ResourceStrings.empty(String)

            // Each page either offers its theme for applying or offers a buy button. For example,
            // page 1 with the green key unlocked gets a button calling applyThemeAndRestart(2).
            // When locked, it gets a buy button using onClickRate, which stays null until
            // applyProduct sets it, so infoClickListener is used in the meantime.
            when (position) {
                // Default theme
                0 -> {
                    title = getString(R.string.app_name_color)
                    subtitle = getString(R.string.default_theme_description)
                    showActionButton {
                        applyThemeAndRestart(1)
                    }
                }

                // Green theme
                1 -> {
                    title = getString(R.string.greenTheme)
                    subtitle = getString(R.string.green_theme_description)
                    when (ThemeManager.INSTANCE.isThemeUnlocked("key_inapp_green_theme")) {
                        true -> showActionButton {
                            applyThemeAndRestart(2)
                        }
                        false -> showPurchaseButton(themesViewModel.onClickRate, getString(R.string.buy_theme_options))
                    }
                }

                // Black theme
                2 -> {
                    title = getString(R.string.blackTheme)
                    subtitle = getString(R.string.black_theme_description)

                    // When owned, page 2 shows buyButton and ownedButton, which apply themes 3 and
                    // 4, instead of a single apply button.
                    when (ThemeManager.INSTANCE.isThemeUnlocked("key_inapp_black_theme")) {
                        true -> showOwnedState()
                        false -> showPurchaseButton(themesViewModel.onClickThemes, getString(R.string.buy_theme_options))
                    }
                }

                // Light theme
                3 -> {
                    title = getString(R.string.lightTheme)
                    subtitle = getString(R.string.light_theme_description)

                    when (ThemeManager.INSTANCE.isThemeUnlocked("key_inapp_light_theme")) {
                        true -> showActionButton {
                            applyThemeAndRestart(5)
                        }
                        false -> showPurchaseButton(themesViewModel.onClickSettings, getString(R.string.buy_theme_options))
                    }
                }

                // Purple theme
                4 -> {
                    title = getString(R.string.purpleTheme)
                    subtitle = getString(R.string.purple_theme_description)

                    when (ThemeManager.INSTANCE.isThemeUnlocked("key_inapp_purple_theme")) {
                        true -> showActionButton {
                            applyThemeAndRestart(6)
                        }
                        false -> showPurchaseButton(themesViewModel.onClickAbout, getString(R.string.buy_theme_options))
                    }
                }

                // All themes
                5 -> {
                    title = getString(R.string.globalTheme)
                    subtitle = getString(R.string.all_theme_description)

                    // The all-themes page checks PurchaseStore rather than ThemeManager; when
                    // owned it shows an apply label without any click action.
                    when (PurchaseStore.INSTANCE.isPurchased("key_inapp_all_themes")) {
                        true -> showOwnedLabels()
                        false -> showPurchaseButton(themesViewModel.onClickRestore, getString(R.string.buy_button_label))
                    }
                }
            }
            // Both views received a fade-in animation in onCreate, so every page change fades the
            // new text in.
            binding.title.setText(title)
            binding.subtitle.setText(subtitle)
            super.onPageSelected(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before inflation, so whatever it sets on the activity is already in place when
        // the views are created.
        ThemeManager.INSTANCE.applyTheme(this)
        binding = ThemesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ResourceStrings.setupSystemBars(window, applicationContext)

        binding.closeButton.setOnClickListener {
            this.closeActivity(it)
        }

        // Configurar el título y subtítulo
        binding.title.setInAnimation(this, android.R.anim.fade_in)
        binding.subtitle.setInAnimation(this, android.R.anim.fade_in)

        // Botones que aplican los temas 3 y 4
        binding.buyButton.setOnClickListener { applyThemeAndRestart(3) }
        // Both buttons start hidden and appear only through showOwnedState, which runs when the
        // black theme page is selected and unlocked.
        binding.ownedButton.setOnClickListener { applyThemeAndRestart(4) }
        binding.ownedButton.visibility = View.GONE
        binding.buyButton.visibility = View.GONE
        updateArrowVisibility()

        // Configurar las flechas de navegación
        this.setupNavigationArrows()

        // Configurar el ViewPager y adaptador
        this.setupViewPager()

        // This first access builds adLoader and the AdController, which attaches the native and
        // banner layouts.
        nativeAdHelper.showAd()

        if (purchaseManager != null) {
            // Configurar el lanzador de resultados
            this.purchaseLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), {
                this.requestPurchase(it)
            })

            // Consultar los productos de compra
            val productIds = arrayListOf("green_theme", "black_theme", "light_theme", "purple_theme", "all_themes")
            // handleProducts receives product details, while handleResult receives either a list
            // of purchased ids or an Intent to launch.
            val callback = {it: List<*>? -> this.handleProducts(it) }
            val resultCallback = {it: Any -> this.handleResult(it) }
            purchaseManager?.retrieveProducts(this, productIds, callback, resultCallback)
        } else {
            DialogFactory.create(this, R.string.no_billing_client).show()
        }
    }

    override fun onDestroy() {
        // The native ad is released before super.onDestroy; the pager callback is removed
        // afterwards.
        nativeAdHelper.releaseNativeAd()
        super.onDestroy()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    fun updateCurrentPage(page: Int) {
        // The only writer of currentPage; it is called from pageChangeListener.
        currentPage = page
    }

    private fun setupNavigationArrows() {
        // The arrow views are nullable in the binding, so wiring and visibility updates are
        // skipped in layouts that lack them.
        binding.nextButton?.setOnClickListener {
            goToNextPage(it)
        }
        binding.previousButton?.setOnClickListener {
            goToPreviousPage(it)
        }
    }

    private fun setupViewPager() {
        // Configurar el ViewPager
        val viewPager: ViewPager2 = binding.viewPager
        // Two callbacks end up registered; pageChangeListener is added last, after the adapter and
        // tab mediator are attached.
        viewPager.registerOnPageChangeCallback(ThemePageTracker())
        // Keeps one neighbour laid out on each side, so the portrait transform has adjacent pages
        // to shift and scale.
        viewPager.offscreenPageLimit = 1

        // En vertical, desplazar y escalar las páginas vecinas
        val margin = resources.getDimension(R.dimen.viewpager_margin) + resources.getDimension(R.dimen.viewpager_page_margin)
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The transformer is set only in portrait; in landscape, pages scroll without shifting
            // or scaling.
            viewPager.setPageTransformer { page, position ->
                applyPageTransform(margin, page, position)
            }
        }
        viewPager.addItemDecoration(PageSpacingDecoration(this, R.dimen.viewpager_page_margin))

        // Adaptador
        val adapter = ThemePagerAdapter(this, themeDrawables)
        viewPager.adapter = adapter

        // TabLayout
        val tabLayout = binding.tabLayout
        // The tab configuration lambda is empty, so tabs carry no text and only mirror and drive
        // the pager position.
        TabLayoutMediator(tabLayout, viewPager) { _, _ ->
        }.attach()

        // Asegurarse de actualizar la UI cuando cambia la página seleccionada
        viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    private fun updateArrowVisibility() {
        // Page 5 hides the next arrow and page 0 hides the previous one; INVISIBLE keeps their
        // layout space reserved.
        binding.nextButton?.visibility = if (currentPage == 5) View.INVISIBLE else View.VISIBLE
        binding.previousButton?.visibility = if (currentPage == 0) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Hides both single buttons and shows the pair whose listeners apply themes 3 and 4.
     */
    private fun showOwnedState() {
        binding.actionButton.visibility = View.GONE
        binding.purchaseButton.visibility = View.GONE
        binding.buyButton.visibility = View.VISIBLE
        binding.ownedButton.visibility = View.VISIBLE
    }

    /**
     * The action button reads as apply but its listener is cleared, so a tap does nothing.
     */
    private fun showOwnedLabels() {
        binding.purchaseButton.visibility = View.GONE
        binding.buyButton.visibility = View.GONE
        binding.ownedButton .visibility = View.GONE

        binding.actionButton.text = getString(R.string.apply_theme_options)
        binding.actionButton.setOnClickListener(null)
        binding.actionButton.setBackgroundColor(ContextCompat.getColor(this, R.color.owned_theme_background))
        binding.actionButton.visibility = View.VISIBLE
    }

    /**
     * Shows purchaseButton carrying the given apply listener and hides actionButton and the owned
     * pair; it is the counterpart of showPurchaseButton.
     */
    private fun showActionButton(listener: View.OnClickListener?) {
        binding.actionButton.visibility = View.GONE
        binding.buyButton.visibility = View.GONE
        binding.ownedButton.visibility = View.GONE

        binding.purchaseButton.visibility = View.VISIBLE
        binding.purchaseButton.setOnClickListener(listener)
    }

    /**
     * Shows actionButton as a blue buy button; a null listener falls back to infoClickListener.
     */
    private fun showPurchaseButton(listener: View.OnClickListener?, text: String) {
        binding.purchaseButton.visibility = View.GONE
        binding.buyButton.visibility = View.GONE
        binding.ownedButton.visibility = View.GONE

        binding.actionButton.setOnClickListener(listener ?: infoClickListener)
        binding.actionButton.text = text
        binding.actionButton.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_blue_light))
        binding.actionButton.visibility = View.VISIBLE
    }

    private fun createNativeAdHelper(context: Context): AdController {
        // attachViews hands the controller the native and banner containers from binding, so
        // binding must exist before this runs.
        return AdController(this, this.billingViewModel, this.adLoader, true, false, null, null).apply {
            attachViews(this@ThemesActivity.binding.nativeAdLayout, this@ThemesActivity.binding.bannerAdLayout)
        }
    }

    private fun createAdLoader(context: Context): AdManager {
        return AdManagerFactory().create(context)
    }

    private fun createPurchaseManager(context: Context): BillingProvider? {
        return BillingProviderFactory().createProvider(context)
    }

    private fun showInfoDialog(context: AppCompatActivity, it: View?) {
        // Shows the same dialog that onCreate shows when no billing provider exists.
        DialogFactory.create(context, R.string.no_billing_client).show()
    }

    private fun unlockProducts(products: List<String?>) {
        // Each id goes to unlockTheme; elements are cast to String.
        for (product in products) {
            product.let { productId ->
                this.unlockTheme(productId as String)
            }
        }
    }

    private fun unlockTheme(productId: String) {
        // Saves the flag, e.g. "green_theme" becomes key "key_inapp_green_theme" with value "1",
        // the same key the page callback checks.
        KeyValueStore("key_inapp_$productId", "1").save()
        // The buttons are set directly as well as moving the pager, because no page-change
        // callback fires when the pager is already on that page; unknown ids only get the saved
        // key.
        when (productId) {
            "green_theme" -> {
                binding.viewPager.currentItem = 1
                showActionButton { this@ThemesActivity.applyThemeAndRestart(2) }
            }
            "black_theme" -> {
                binding.viewPager.currentItem = 2
                showOwnedState()
            }
            "light_theme" -> {
                binding.viewPager.currentItem = 3
                showActionButton { this@ThemesActivity.applyThemeAndRestart(5) }
            }
            "purple_theme" -> {
                binding.viewPager.currentItem = 4
                showActionButton { this@ThemesActivity.applyThemeAndRestart(6) }
            }
            "all_themes" -> {
                binding.viewPager.currentItem = 5
                showOwnedLabels()
            }
        }
    }

    private fun applyThemeAndRestart(themeId: Int) {
        // The theme id is stored first so the restarted app picks it up.
        ThemeManager.INSTANCE.setThemeId(themeId)
        finish()

        // NEW_TASK with CLEAR_TASK replaces the whole task with SplashActivity, so every activity
        // is recreated under the new theme.
        val intent = Intent(this, SplashActivity::class.java).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
        startActivity(intent)
    }

    private fun requestPurchase(result: ActivityResult) {
        // The launcher's result is handed to the provider, which reports purchased products back
        // to handlePurchaseResult.
        purchaseManager?.startPurchase(this@ThemesActivity, result, { purchasedProducts ->
            handlePurchaseResult(purchasedProducts)
        })
    }

    private fun handlePurchaseResult(purchasedProducts: Any?) {
        // Results other than a list are ignored.
        if (purchasedProducts is List<*>) {
            unlockProducts(purchasedProducts as List<String?>)
        }
    }

    private fun handleProducts(productDetailsList: List<*>?) {
        // A null list leaves the view model listeners unset; each element is cast to Product.
        if (productDetailsList != null) {
            for (product in productDetailsList) {
                this@ThemesActivity.applyProduct(product as Product)
            }
        }
    }

    private fun applyPageTransform(margin: Float, page: View, position: Float) {
        // Example: at position -1 (left neighbour) the page moves right by margin and scaleY
        // becomes 0.75; at position 0.5 it moves left by margin/2 and scaleY becomes 0.875.
        page.translationX = - (margin * position)
        page.scaleY = 1 - (0.25f * kotlin.math.abs(position))
    }

    private fun handleResult(it: Any) {
        // A list unlocks the ids right away, an Intent goes through purchaseLauncher and returns
        // in requestPurchase, and any other value is ignored.
        when (it) {
            is List<*> -> {
                unlockProducts(it as List<String?>)
            }
            is Intent -> {
                purchaseLauncher?.launch(it)
            }
        }
    }

    private fun closeActivity(it: View) {
        this@ThemesActivity.finish()
    }

    private fun applyProduct(product: Product) {
        // Stores a buy listener in the view model for the product's page so later page selections
        // pick it up: green to onClickRate (page 1), black to onClickThemes (2), light to
        // onClickSettings (3), purple to onClickAbout (4) and all themes to onClickRestore (5). If
        // that page is already showing and still locked, the button is rebound now, since the page
        // callback will not rerun.
        when (product.productId) {
            "green_theme" -> {
                themesViewModel.onClickRate = View.OnClickListener { this@ThemesActivity.purchaseGreenTheme(product, it) }
                if (currentPage == 1 && !ThemeManager.INSTANCE.isThemeUnlocked("key_inapp_green_theme")) {
                    binding.actionButton.setOnClickListener(themesViewModel.onClickRate)
                }
            }
            "black_theme" -> {
                themesViewModel.onClickThemes = View.OnClickListener { this@ThemesActivity.purchaseBlackTheme(product, it) }
                if (currentPage == 2 && !ThemeManager.INSTANCE.isThemeUnlocked("key_inapp_black_theme")) {
                    binding.actionButton.setOnClickListener(themesViewModel.onClickThemes)
                }
            }
            "light_theme" -> {
                themesViewModel.onClickSettings = View.OnClickListener { this@ThemesActivity.purchaseLightTheme(product, it) }
                if (currentPage == 3 && !ThemeManager.INSTANCE.isThemeUnlocked("key_inapp_light_theme")) {
                    binding.actionButton.setOnClickListener(themesViewModel.onClickSettings)
                }
            }
            "purple_theme" -> {
                themesViewModel.onClickAbout = View.OnClickListener { this@ThemesActivity.purchasePurpleTheme(product, it) }
                if (currentPage == 4 && !ThemeManager.INSTANCE.isThemeUnlocked("key_inapp_purple_theme")) {
                    binding.actionButton.setOnClickListener(themesViewModel.onClickAbout)
                }
            }
            "all_themes" -> {
                themesViewModel.onClickRestore = View.OnClickListener { this@ThemesActivity.purchaseAllThemes(product, it) }
                if (currentPage == 5 && !PurchaseStore.INSTANCE.isPurchased("key_inapp_all_themes")) {
                    binding.actionButton.setOnClickListener(themesViewModel.onClickRestore)
                }
            }
        }
    }

    private fun purchaseGreenTheme(product: Product, it: View) {
        // The click's view is unused; each purchase helper only triggers the product's own
        // purchase action.
        product.purchaseAction()
    }

    private fun purchaseBlackTheme(product: Product, it: View) {
        product.purchaseAction()
    }

    private fun purchaseLightTheme(product: Product, it: View) {
        product.purchaseAction()
    }

    private fun purchasePurpleTheme(product: Product, it: View) {
        product.purchaseAction()
    }

    private fun purchaseAllThemes(product: Product, it: View) {
        product.purchaseAction()
    }

    private fun goToNextPage(view: View) {
        // Mover al siguiente item en el ViewPager
        binding.viewPager.setCurrentItem((currentPage + 1) % 6, true)
    }

    private fun goToPreviousPage(view: View) {
        // Mover al anterior item en el ViewPager
        binding.viewPager.setCurrentItem((currentPage - 1) % 6, true)
    }

    companion object
}

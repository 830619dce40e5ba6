package com.cylerex.skradio.activities

import ads.AdLoader
import ads.AdLoaderFactory
import adviews.NativeAdHelper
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
import dialogs.DialogFactory
import alarm.KeyValueStore
import model.Product
import pager.PageSpacingDecoration
import pager.ThemePagerAdapter
import app.core.PurchaseStore
import utils.StringResolver
import app.core.ThemeManager

class ThemesActivity : AppCompatActivity() {

    private lateinit var binding : ThemesBinding
    private val infoClickListener = View.OnClickListener { showInfoDialog(this@ThemesActivity, it) }
    private var infoClickListenerResult: ActivityResultLauncher<Intent>? = null
    private val themesViewModel by viewModels<ThemeViewModel>()
    private val billingViewModel by viewModels<PurchaseViewModel>()
    val adLoader: AdLoader by lazy { createAdLoader(this@ThemesActivity) }
    private val nativeAdHelper by lazy { createNativeAdHelper(this) }
    private val purchaseManager by lazy { createPurchaseManager(this) }
    private var currentPage = 0
    private val themeDrawables = arrayOf(
        R.drawable.bg_radio_green,
        R.drawable.bg_radio_black,
        R.drawable.bg_radio_white,
        R.drawable.bg_radio_blue,
        R.drawable.bg_radio_purple,
        R.drawable.bg_radio_radio
    )

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateCurrentPage(position)
            this@ThemesActivity.updateArrowVisibility()

            var title = with(StringResolver) { String.resolve() }
            var subtitle = with(StringResolver) { String.resolve() }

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
                    when (ThemeManager.isThemeUnlocked("key_inapp_green_theme")) {
                        true -> showActionButton {
                            applyThemeAndRestart(2)
                        }
                        false -> showPurchaseButton(themesViewModel.greenThemeClickListener, getString(R.string.buy_theme_options))
                    }
                }

                // Black theme
                2 -> {
                    title = getString(R.string.blackTheme)
                    subtitle = getString(R.string.black_theme_description)

                    when (ThemeManager.isThemeUnlocked("key_inapp_black_theme")) {
                        true -> showOwnedState()
                        false -> showPurchaseButton(themesViewModel.blackThemeClickListener, getString(R.string.buy_theme_options))
                    }
                }

                // Light theme
                3 -> {
                    title = getString(R.string.lightTheme)
                    subtitle = getString(R.string.light_theme_description)

                    when (ThemeManager.isThemeUnlocked("key_inapp_light_theme")) {
                        true -> showActionButton {
                            applyThemeAndRestart(5)
                        }
                        false -> showPurchaseButton(themesViewModel.lightThemeClickListener, getString(R.string.buy_theme_options))
                    }
                }

                // Purple theme
                4 -> {
                    title = getString(R.string.purpleTheme)
                    subtitle = getString(R.string.purple_theme_description)

                    when (ThemeManager.isThemeUnlocked("key_inapp_purple_theme")) {
                        true -> showActionButton {
                            applyThemeAndRestart(6)
                        }
                        false -> showPurchaseButton(themesViewModel.purpleThemeClickListener, getString(R.string.buy_theme_options))
                    }
                }

                // All themes
                5 -> {
                    title = getString(R.string.globalTheme)
                    subtitle = getString(R.string.all_theme_description)

                    when (PurchaseStore.isPurchased("key_inapp_all_themes")) {
                        true -> showOwnedLabels()
                        false -> showPurchaseButton(themesViewModel.allThemesClickListener, getString(R.string.buy_button_label))
                    }
                }
            }
            binding.title.setText(title)
            binding.subtitle.setText(subtitle)
            super.onPageSelected(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.applyTheme(this)
        binding = ThemesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StringResolver.applyWindowStyle(window, applicationContext)

        binding.closeButton.setOnClickListener {
            this.closeActivity(it)
        }

        // Configurar el título y subtítulo
        binding.title.setInAnimation(this, android.R.anim.fade_in)
        binding.subtitle.setInAnimation(this, android.R.anim.fade_in)

        // Botones que aplican los temas 3 y 4
        binding.buyButton.setOnClickListener { applyThemeAndRestart(3) }
        binding.ownedButton.setOnClickListener { applyThemeAndRestart(4) }
        binding.ownedButton.visibility = View.GONE
        binding.buyButton.visibility = View.GONE
        updateArrowVisibility()

        // Configurar las flechas de navegación
        this.setupNavigationArrows()

        // Configurar el ViewPager y adaptador
        this.setupViewPager()

        nativeAdHelper.destroy()

        if (purchaseManager != null) {
            // Configurar el lanzador de resultados
            this.infoClickListenerResult = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), {
                this.requestPurchase(it)
            })

            // Consultar los productos de compra
            val productIds = arrayListOf("green_theme", "black_theme", "light_theme", "purple_theme", "all_themes")
            val callback = {it: List<*>? -> this.handleProducts(it) }
            val resultCallback = {it: Any -> this.handleResult(it) }
            purchaseManager?.retrieveProducts(this, productIds, callback, resultCallback)
        } else {
            DialogFactory.create(this, R.string.no_billing_client).show()
        }
    }

    override fun onDestroy() {
        nativeAdHelper.release()
        super.onDestroy()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    fun updateCurrentPage(page: Int) {
        currentPage = page
    }

    private fun setupNavigationArrows() {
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
        viewPager.registerOnPageChangeCallback(ThemePageTracker())
        viewPager.offscreenPageLimit = 1

        // En vertical, desplazar y escalar las páginas vecinas
        val margin = resources.getDimension(R.dimen.viewpager_margin) + resources.getDimension(R.dimen.viewpager_page_margin)
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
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
        TabLayoutMediator(tabLayout, viewPager) { _, _ ->
        }.attach()

        // Asegurarse de actualizar la UI cuando cambia la página seleccionada
        viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    private fun updateArrowVisibility() {
        binding.nextButton?.visibility = if (currentPage == 5) View.INVISIBLE else View.VISIBLE
        binding.previousButton?.visibility = if (currentPage == 0) View.INVISIBLE else View.VISIBLE
    }

    private fun showOwnedState() {
        binding.actionButton.visibility = View.GONE
        binding.purchaseButton.visibility = View.GONE
        binding.buyButton.visibility = View.VISIBLE
        binding.ownedButton.visibility = View.VISIBLE
    }

    private fun showOwnedLabels() {
        binding.purchaseButton.visibility = View.GONE
        binding.buyButton.visibility = View.GONE
        binding.ownedButton .visibility = View.GONE

        binding.actionButton.text = getString(R.string.apply_theme_options)
        binding.actionButton.setOnClickListener(null)
        binding.actionButton.setBackgroundColor(ContextCompat.getColor(this, R.color.owned_theme_background))
        binding.actionButton.visibility = View.VISIBLE
    }

    private fun showActionButton(listener: View.OnClickListener?) {
        binding.actionButton.visibility = View.GONE
        binding.buyButton.visibility = View.GONE
        binding.ownedButton.visibility = View.GONE

        binding.purchaseButton.visibility = View.VISIBLE
        binding.purchaseButton.setOnClickListener(listener)
    }

    private fun showPurchaseButton(listener: View.OnClickListener?, text: String) {
        binding.purchaseButton.visibility = View.GONE
        binding.buyButton.visibility = View.GONE
        binding.ownedButton.visibility = View.GONE

        binding.actionButton.setOnClickListener(listener ?: infoClickListener)
        binding.actionButton.text = text
        binding.actionButton.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_blue_light))
        binding.actionButton.visibility = View.VISIBLE
    }

    private fun createNativeAdHelper(context: Context): NativeAdHelper {
        return NativeAdHelper(context, this.billingViewModel, this.adLoader).apply {
            attach(this@ThemesActivity.binding.nativeAdLayout, this@ThemesActivity.binding.bannerAdLayout)
        }
    }

    private fun createAdLoader(context: Context): AdLoader {
        return AdLoaderFactory().create(context)
    }

    private fun createPurchaseManager(context: Context): BillingProvider? {
        return BillingProviderFactory().createProvider(context)
    }

    private fun showInfoDialog(context: AppCompatActivity, it: View?) {
        DialogFactory.create(context, R.string.no_billing_client).show()
    }

    private fun unlockProducts(products: List<String?>) {
        for (product in products) {
            product.let { productId ->
                this.unlockTheme(productId as String)
            }
        }
    }

    private fun unlockTheme(productId: String) {
        KeyValueStore("key_inapp_$productId", "1").save()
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
        ThemeManager.setThemeId(themeId)
        finish()

        val intent = Intent(this, SplashActivity::class.java).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
        startActivity(intent)
    }

    private fun requestPurchase(result: ActivityResult) {
        purchaseManager?.startPurchase(this@ThemesActivity, result, { purchasedProducts ->
            handlePurchaseResult(purchasedProducts)
        })
    }

    private fun handlePurchaseResult(purchasedProducts: Any?) {
        if (purchasedProducts is List<*>) {
            unlockProducts(purchasedProducts as List<String?>)
        }
    }

    private fun handleProducts(productDetailsList: List<*>?) {
        if (productDetailsList != null) {
            for (product in productDetailsList) {
                this@ThemesActivity.applyProduct(product as Product)
            }
        }
    }

    private fun applyPageTransform(margin: Float, page: View, position: Float) {
        page.translationX = - (margin * position)
        page.scaleY = 1 - (0.25f * kotlin.math.abs(position))
    }

    private fun handleResult(it: Any) {
        when (it) {
            is List<*> -> {
                unlockProducts(it as List<String?>)
            }
            is Intent -> {
                infoClickListenerResult?.launch(it)
            }
        }
    }

    private fun closeActivity(it: View) {
        this@ThemesActivity.finish()
    }

    private fun applyProduct(product: Product) {
        when (product.getId()) {
            "green_theme" -> {
                themesViewModel.greenThemeClickListener = View.OnClickListener { this@ThemesActivity.purchaseGreenTheme(product, it) }
                if (currentPage == 1 && !ThemeManager.isThemeUnlocked("key_inapp_green_theme")) {
                    binding.actionButton.setOnClickListener(themesViewModel.greenThemeClickListener)
                }
            }
            "black_theme" -> {
                themesViewModel.blackThemeClickListener = View.OnClickListener { this@ThemesActivity.purchaseBlackTheme(product, it) }
                if (currentPage == 2 && !ThemeManager.isThemeUnlocked("key_inapp_black_theme")) {
                    binding.actionButton.setOnClickListener(themesViewModel.blackThemeClickListener)
                }
            }
            "light_theme" -> {
                themesViewModel.lightThemeClickListener = View.OnClickListener { this@ThemesActivity.purchaseLightTheme(product, it) }
                if (currentPage == 3 && !ThemeManager.isThemeUnlocked("key_inapp_light_theme")) {
                    binding.actionButton.setOnClickListener(themesViewModel.lightThemeClickListener)
                }
            }
            "purple_theme" -> {
                themesViewModel.purpleThemeClickListener = View.OnClickListener { this@ThemesActivity.purchasePurpleTheme(product, it) }
                if (currentPage == 4 && !ThemeManager.isThemeUnlocked("key_inapp_purple_theme")) {
                    binding.actionButton.setOnClickListener(themesViewModel.purpleThemeClickListener)
                }
            }
            "all_themes" -> {
                themesViewModel.allThemesClickListener = View.OnClickListener { this@ThemesActivity.purchaseAllThemes(product, it) }
                if (currentPage == 5 && !PurchaseStore.isPurchased("key_inapp_all_themes")) {
                    binding.actionButton.setOnClickListener(themesViewModel.allThemesClickListener)
                }
            }
        }
    }

    private fun purchaseGreenTheme(product: Product, it: View) {
        product.purchase().acknowledge()
    }

    private fun purchaseBlackTheme(product: Product, it: View) {
        product.purchase().acknowledge()
    }

    private fun purchaseLightTheme(product: Product, it: View) {
        product.purchase().acknowledge()
    }

    private fun purchasePurpleTheme(product: Product, it: View) {
        product.purchase().acknowledge()
    }

    private fun purchaseAllThemes(product: Product, it: View) {
        product.purchase().acknowledge()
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

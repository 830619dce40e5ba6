package com.cylerex.skradio.activities

import alarm.Product
import android.app.Dialog
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdManagerFactory
import app.billing.BillingProviderFactory
import app.core.RadioUtils
import app.core.ResourceStrings
import app.core.ThemeManager
import databinding.ActivityProductsBinding
import app.productlist.ProductListAdapter
import app.productlist.SpacingDecoration
import com.cylerex.skradio.R
import com.cylerex.skradio.ui.HomeWidgetBigProvider
import com.cylerex.skradio.ui.HomeWidgetProvider
import com.cylerex.skradio.viewModel.ProductsViewModel
import com.cylerex.skradio.viewModel.PurchaseViewModel

class ProductsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProductsBinding

    private val productsViewModel: ProductsViewModel by viewModels()
    private val appViewModel: PurchaseViewModel by viewModels()

    /** Adapter to manage the display of product entries in a RecyclerView */
    private val productsAdapter by lazy {
        ProductListAdapter(this) { product ->
            showProductDialog(product)
        }
    }

    /** List of available in-app products */
    private val products = mutableListOf<Product>()

    /** Provider that interfaces with the billing system, null when none is available */
    private val purchaseManager by lazy { BillingProviderFactory().createProvider(this) }

    /** Loads the native ads shown inside the product list */
    val adManager by lazy { AdManagerFactory().create(this) }

    private var purchaseLauncher: ActivityResultLauncher<Intent>? = null

    private var loginLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeManager.INSTANCE.applyTheme(this)

        binding = ActivityProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!RadioUtils.isNetworkAvailable(this)) {

            binding.offlineView.visibility = View.VISIBLE
            binding.productsList.visibility = View.GONE
        }

        binding.swipeRefresh.setOnRefreshListener {
            if (RadioUtils.isNetworkAvailable(this)) {
                fetchProducts(assessAndLaunchTarget = false)
            } else {
                binding.swipeRefresh.isRefreshing = false
            }
        }

        ResourceStrings.setupSystemBars(window, applicationContext)

        productsViewModel.firstInappItem = intent.getStringExtra(getString(R.string.defined_product_key))

        fetchProducts(assessAndLaunchTarget = true)

        setupRecyclerView()
        setupBackButton()

        if (purchaseManager != null) {
            // Launchers are registered only when a billing provider exists, so purchaseLauncher
            // and loginLauncher stay null otherwise. The !! uses in onBillingCallback and
            // fetchProducts rely on the provider being non-null on those paths.
            purchaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> purchaseManager?.startPurchase(this, result) { res -> if (res is List<*>) handleOwnedItems(res) } }
            // A successful login result reloads the product details with the dialog trigger on, so
            // the requested product can still be shown after the login round trip.
            loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> purchaseManager?.checkLoginSuccess(result) { success -> if (success == true) getItemsData(true) } }
        }
    }

    override fun onDestroy() {
        // Ad views held by the adapter are released before the activity is torn down.
        productsAdapter.releaseAdViews()
        super.onDestroy()
    }

    /** Resets the cached ad state after a purchase that affects ads */
    private fun onAdStatusRechecked() {
        appViewModel.resetPreferenceCache()
    }

    /** Handles an action or launcher instruction from the purchase gateway callback interface */
    private fun onBillingCallback(result: Any?) {
        when (result) {
            is List<*> -> handleOwnedItems(result)
            is Intent -> purchaseLauncher!!.launch(result)
        }
    }

    /** Persists a purchased product and refreshes the features that depend on it */
    private fun savePurchase(productId: String) {

        productsViewModel.saveInappPurchase(productId)

        when (productId) {

            "premium" -> {
                updateHomeWidgets(applicationContext)
                onAdStatusRechecked()
            }

            "full_widget" -> {
                updateHomeWidgets(applicationContext)
            }

            "ads_removal" -> {
                onAdStatusRechecked()
            }
        }

        // Marking the in-memory product keeps the current list in step with the stored purchase
        // until the next reload.
        products.filter { it.productId == productId }.forEach { it.isOwned = true }
    }

    /** Saves each purchased product id and refreshes the list */
    private fun handleOwnedItems(purchases: List<*>) {

        for (uiItem in purchases) {
            // Every entry is expected to be a product id string; any other element type throws a
            // ClassCastException.
            savePurchase(uiItem as String)
        }

        productsAdapter.notifyDataSetChanged()
    }

    /**
     * Loads the advertising card into the product list
     */
    private fun loadAds() {

        if (appViewModel.shouldShowAds()) {

            appViewModel.checkBillingAvailability(this)

            if (appViewModel.billingAvailable) {

                productsAdapter
                    .setAdCallback { adTemplate, fakeTemplate ->
                        ResourceStrings
                            .showNativeAd(this, appViewModel, adTemplate, fakeTemplate)
                    }

            } else {

                // The span count is computed with ads enabled, matching the value setProducts
                // receives when shouldShowAds is true. For example, six products split into groups
                // of 6 fit the count this helper returns.
                adManager.loadNativeAd(this, ResourceStrings.calculateAdCount(products.size, 6, true),
                    onAdLoaded = { ad ->

                        productsAdapter.showNativeAd(ad, isDestroyed)
                    },
                    onAdFailed = {

                        productsAdapter
                            .setAdCallback { adTemplate, fakeTemplate ->
                                ResourceStrings
                                    .showNativeAd(this, appViewModel, adTemplate, fakeTemplate)
                            }
                    }
                )
            }
        }
    }

    private fun setupBackButton() {
        binding.backButton.setOnClickListener { finish() }
    }

    /** Configures the product list view */
    private fun setupRecyclerView() {

        binding.productsList.apply {

            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(this@ProductsActivity)

            addItemDecoration(SpacingDecoration(resources.getDimensionPixelSize(R.dimen.spacing_small), resources.getDimensionPixelSize(R.dimen.spacing_small)))

            adapter = productsAdapter
        }
    }

    /**
     * Queries the details of all in-app products from the billing provider.
     *
     * @param triggerActionDialog Flag indicating whether to display an individual item card automatically.
     */
    private fun getItemsData(triggerActionDialog: Boolean) {

        val allInappProducts = mutableListOf("ads_removal", "full_widget", "full_alarms", "all_themes", "premium", "green_theme", "black_theme", "light_theme", "purple_theme")

        purchaseManager?.retrieveProducts(this, allInappProducts, { details ->

            if (details != null) {

                for (itemDetails in details as List<*>) {

                    val displayItem = itemDetails as Product

                    products.add(displayItem)

                    // Only the product whose id matches the intent extra opens a dialog, and only
                    // on the startup fetch. Swipe refresh passes false, so the dialog does not
                    // reappear on every refresh.
                    if (triggerActionDialog && displayItem.productId == productsViewModel.firstInappItem) {
                        runOnUiThread { showProductDialog(displayItem) }
                    }
                }

                // Order products before the owned state is known
                sortProducts()

                loadPurchasedProducts()

            } else {

                showProductsList()
            }

        }, { res -> onBillingCallback(res) })

    }

    /**
     * Queries the owned purchases, marks the owned products and hides the ones
     * covered by a bundle purchase.
     */
    private fun loadPurchasedProducts() {

        purchaseManager?.queryPurchases(this, { receiptSkus ->
            var userPurchasedPremium = false
            var userPurchasedAllThemes = false

            for (skuId in receiptSkus as List<*>) {

                if (skuId == "all_themes") {
                    userPurchasedAllThemes = true
                } else if (skuId == "premium") {
                    userPurchasedPremium = true
                }

                for (listedItem in products) {
                    if (listedItem.productId == skuId) {
                        listedItem.isOwned = true
                    }
                }
            }

            if (userPurchasedPremium) {

                products.removeAll { target -> target.productId == "premium" }

            } else if (userPurchasedAllThemes) {

                // A completed all_themes purchase hides the four single-theme products it covers.
                // Premium takes precedence, and then only the premium entry is dropped.
                products.removeAll { target -> target.productId in listOf("green_theme", "black_theme", "light_theme", "purple_theme") }
            }

            // Order again now that the owned state is known
            sortProducts()

            showProductsList()

        }, { res -> onBillingCallback(res) })
    }

    /** Hooks product metadata up to the recycle view adapter and loads promotional panels */
    private fun showProductsList() {

        // Billing callbacks may arrive off the main thread, so adapter changes are posted to the
        // UI thread. The view updates below run immediately on the calling thread.
        runOnUiThread {

            // The products list is passed by reference, so it must not be mutated later without
            // notifying the adapter.
            productsAdapter.setProducts(products, ResourceStrings.calculateAdCount(products.size, 6, appViewModel.shouldShowAds()))

            loadAds()
        }

        binding.productsList.scrollToPosition(0)

        binding.swipeRefresh.isRefreshing = false

        binding.offlineView.visibility = View.GONE

        binding.productsList.visibility = View.VISIBLE
    }

    /**
     * Checks with the billing provider that purchases are available, then loads the products.
     *
     * @param assessAndLaunchTarget Flag indicating whether to display an individual item card automatically upon startup.
     */
    private fun fetchProducts(assessAndLaunchTarget: Boolean) {

        // The list is cleared before each fetch, because getItemsData only appends; without this a
        // refresh would duplicate every product.
        products.clear()

        if (purchaseManager != null) {
            // The readiness check answers with "true", "false" or an Intent. An Intent still shows
            // the (empty) list, so the offline or refresh state is cleared while the launched
            // screen is pending.
            purchaseManager?.checkIapReady(this) { checkingResponse ->
                when (checkingResponse) {
                    "true" -> {
                        getItemsData(triggerActionDialog = assessAndLaunchTarget)
                    }

                    "false" -> {
                        showProductsList()
                    }

                    is Intent -> {
                        loginLauncher!!.launch(checkingResponse)

                        showProductsList()
                    }
                }
            }
            // Returns here so the list is not shown twice; the readiness callback shows it on
            // every branch.
            return
        }

        // Without a billing provider the list is shown empty.
        showProductsList()
    }

    /** Sorts products: unowned before owned, then by the group order below */
    private fun sortProducts() {
        val groupOrder = listOf("premium", "ads_removal", "full_widget", "full_alarms", "all_themes")

        // Owned state is compared first, so an owned premium still sorts below an unowned theme.
        // The sort is stable, so products with equal rank keep the order the provider returned
        // them in.
        val comparator = Comparator<Product> { p1, p2 ->
            // Owned items go to the bottom
            if (p1.isOwned && !p2.isOwned) return@Comparator 1
            if (!p1.isOwned && p2.isOwned) return@Comparator -1

            // Products outside the group order come last
            val rank1 = groupOrder.indexOf(p1.productId).let { if (it >= 0) it else Int.MAX_VALUE }
            val rank2 = groupOrder.indexOf(p2.productId).let { if (it >= 0) it else Int.MAX_VALUE }

            // Subtraction cannot overflow here: both ranks are either an index of at most 4 or
            // Int.MAX_VALUE, so a mixed pair gives a negative or large positive difference, and
            // two unranked products give 0.
            if (rank1 != rank2) return@Comparator rank1 - rank2

            0
        }

        java.util.Collections.sort(products, comparator)
    }

    /**
     * Triggers update intent broadcasts to refresh desktop launcher panels.
     *
     * @param ctx Context used to send the broadcasts.
     */
    private fun updateHomeWidgets(ctx: Context) {

        val sizedWidgetUpdate = Intent(ctx, HomeWidgetBigProvider::class.java).apply {

            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

            val widgetIds = AppWidgetManager.getInstance(ctx).getAppWidgetIds(ComponentName(ctx, HomeWidgetBigProvider::class.java))

            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)

            // The extra tells the widget providers that the update follows a purchase, not a
            // routine refresh.
            putExtra("widgetPurchased", true)
        }

        ctx.sendBroadcast(sizedWidgetUpdate)

        val staticWidgetUpdate = Intent(ctx, HomeWidgetProvider::class.java).apply {

            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

            val widgetIds = AppWidgetManager.getInstance(ctx).getAppWidgetIds(ComponentName(ctx, HomeWidgetProvider::class.java))

            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)

            putExtra("widgetPurchased", true)
        }

        ctx.sendBroadcast(staticWidgetUpdate)
    }

    /**
     * Builds a popup presenting the product details and a purchase button;
     * bundle products start the purchase directly.
     *
     * @param product The product to present.
     */
    private fun showProductDialog(product: Product) {
        // A dialog cannot be shown on a finishing activity; a late billing callback could
        // otherwise reach this point.
        if (isFinishing) return

        // Bundle products skip the detail popup and go straight to their purchase action.
        if (product.productId == "all_themes" || product.productId == "full_widget" || product.productId == "ads_removal" || product.productId == "premium") {
            product.purchaseAction()
            return
        }

        val dialog = Dialog(this)
        dialog.setContentView(R.layout.item_dialog)

        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setGravity(Gravity.CENTER_VERTICAL)

        dialog.findViewById<View>(R.id.dialog_close).setOnClickListener {
            dialog.dismiss()
        }

        val dialogDescription = dialog.findViewById<TextView>(R.id.dialog_description)
        val dialogTitle = dialog.findViewById<TextView>(R.id.dialog_title)
        val dialogImage = dialog.findViewById<ImageView>(R.id.dialog_image)

        dialogTitle.text = product.title

        when (product.productId) {
            "full_alarms" -> {
                dialogDescription.text = product.description

                dialogImage.setImageResource(R.drawable.purchase_alarms_premium)
            }
            "purple_theme" -> {
                dialogDescription.text = getString(R.string.purple_theme_full_description)

                dialogImage.setImageResource(R.drawable.purple_theme_main_out)
            }
            "green_theme" -> {
                dialogDescription.text = getString(R.string.green_theme_full_description)

                dialogImage.setImageResource(R.drawable.green_theme_main_out)
            }
            "light_theme" -> {
                dialogDescription.text = getString(R.string.light_theme_full_description)

                dialogImage.setImageResource(R.drawable.light_theme_main_out)
            }
            "black_theme" -> {
                dialogDescription.text = getString(R.string.dark_theme_full_description)

                dialogImage.setImageResource(R.drawable.black_theme_main_out)
            }
            else -> {
                dialogDescription.text = product.description

                dialogImage.visibility = View.GONE
            }
        }

        val acceptButton = dialog.findViewById<View>(R.id.dialog_accept)

        acceptButton.setOnClickListener {
            dialog.dismiss()
            product.purchaseAction()
        }

        dialog.show()
    }
}

package alarm

// An in-app product of the store; purchaseAction starts its purchase flow.
data class Product(
    val productId: String,
    val title: String,
    val description: String,
    val price: String,
    val type: String,
    var isOwned: Boolean,
    val purchaseAction: () -> Unit
)

// Forward declaration (../shared/DESIGN.md "Build"): the store product alarm.Product comes with issue 4.
package alarm

class Product(
    val productId: String,
    val title: String,
    val description: String,
    val price: String,
    val type: String,
    var isOwned: Boolean,
    val purchaseAction: () -> Unit
)

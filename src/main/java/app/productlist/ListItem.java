/*
 * Models the two kinds of entries in a product list: a wrapped Product, or an ad slot holding an
 * optional native ad and an optional callback that takes a TemplateView and a FrameLayout.
 * Subclasses call the public constructor with a null marker, which delegates to the private one.
 * Both kinds define equals and hashCode over their own fields, so two entries with equal contents
 * count as equal.
 */
package app.productlist;

import com.cylerex.skradio.ui.TemplateView;

import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import alarm.Product;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class ListItem {
    private ListItem() {
    }

    public /* synthetic */ ListItem(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class ProductItem extends ListItem {
        @NonNull
        private final Product product;

        public ProductItem(@NonNull Product product) {
            super(null);
            Intrinsics.checkNotNullParameter(product, "product");
            this.product = product;
        }

        @NonNull
        public final Product getProduct() {
            return this.product;
        }

        @Override
        public boolean equals(Object other) {
            // The same instance is equal at once; otherwise only another ProductItem with an equal
            // product matches.
            if (this != other) {
                return (other instanceof ProductItem)
                        && Intrinsics.areEqual(this.product, ((ProductItem) other).product);
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.product.hashCode();
        }

        @Override
        public String toString() {
            return "ProductItem(product=" + this.product + ")";
        }
    }

    public static final class AdItem extends ListItem {
        @Nullable
        private final NativeAd nativeAd;
        @Nullable
        private final Function2<TemplateView, FrameLayout, Unit> fakeAdCallback;

        /**
         * Both arguments may be null, so an AdItem can hold neither an ad nor a callback.
         */
        public AdItem(@Nullable NativeAd ad, @Nullable Function2<TemplateView, FrameLayout, Unit> fakeAdCallback) {
            super(null);
            this.nativeAd = ad;
            this.fakeAdCallback = fakeAdCallback;
        }

        @Nullable
        public final NativeAd getNativeAd() {
            return this.nativeAd;
        }

        @Nullable
        public final Function2<TemplateView, FrameLayout, Unit> getFakeAdCallback() {
            return this.fakeAdCallback;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Equal only when both the ad and the callback match, with null matching null.
            return (other instanceof AdItem)
                    && Intrinsics.areEqual(this.nativeAd, ((AdItem) other).nativeAd)
                    && Intrinsics.areEqual(this.fakeAdCallback, ((AdItem) other)
                    .fakeAdCallback);
        }

        @Override
        public int hashCode() {
            NativeAd nativeAd = this.nativeAd;
            // Null fields count as 0, giving 31 * adHash + callbackHash; with both fields null the
            // hash is 0.
            int result = (nativeAd == null ? 0 : nativeAd.hashCode()) * 31;
            Function2<TemplateView, FrameLayout, Unit> adCallback = this.fakeAdCallback;
            return result + (adCallback != null ? adCallback.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "AdItem(ad=" + this.nativeAd + ", fakeAdCallback=" + this.fakeAdCallback + ")";
        }
    }
}

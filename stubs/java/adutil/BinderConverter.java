// Stand-in for the Google Mobile Ads SDK's dynamite converter (a loaded binder into its interface), under the name
// ads/lite/client imports.
package adutil;

public interface BinderConverter {
    Object convert(Object binder);
}

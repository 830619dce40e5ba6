// Stand-in for a Cast framework internal (the registry's configuration, which SessionStoreAdapter does not keep),
// under the name app/cast's copy gives it.
package app.cast;

public final class SessionRegistryConfig {
}

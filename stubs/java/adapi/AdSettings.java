// Stand-in for the Google Mobile Ads SDK's public settings object that ads/lite/client's LiteAdConfig takes (and
// ignores), under the name it imports.
package adapi;

public final class AdSettings {
}

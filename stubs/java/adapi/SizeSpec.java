// Stand-in for the Google Mobile Ads SDK's public settings object that ads/lite/client's AdSize is built from, under
// the name it imports: two int values.
package adapi;

public interface SizeSpec {
    int getWidth();

    int getHeight();
}

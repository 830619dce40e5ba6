// Forward declaration (../shared/DESIGN.md "Build"): the real app/storage/RadioRepository.java is still on the staged list.
package app.storage;

import android.content.Context;

public final class RadioRepository {
    public RadioRepository(Context context) {
    }
}

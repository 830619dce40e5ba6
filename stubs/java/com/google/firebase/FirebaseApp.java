// Stand-in for Firebase's FirebaseApp (no Firebase project here): the one, default app, with data collection on.
package com.google.firebase;

public class FirebaseApp {
    public boolean isDefaultApp() {
        return true;
    }

    /**
     * Fixed true here, whereas the real FirebaseApp reads a saved or manifest setting that can
     * turn it off.
     */
    public boolean isDataCollectionDefaultEnabled() {
        return true;
    }
}

// Stand-in for Firebase's DataCollectionDefaultChange event type (the Firebase connector copy subscribes to it).
package com.google.firebase;

public final class DataCollectionDefaultChange {
}

// Forward declaration (../shared/DESIGN.md "Build"): the string helper app.core.ResourceStrings comes with issue 4.
package app.core;

import kotlin.jvm.internal.StringCompanionObject;

public final class ResourceStrings {
    public static final ResourceStrings INSTANCE = new ResourceStrings();

    public final String resolve(StringCompanionObject string) {
        return "";
    }
}

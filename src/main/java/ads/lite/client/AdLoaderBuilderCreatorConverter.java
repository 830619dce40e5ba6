/*
 * Turns a raw binder into an AdLoaderBuilderCreator, returning null for a null binder and reusing
 * a same-process implementation when the binder reports one under the IAdLoaderBuilderCreator
 * descriptor.
 */
package ads.lite.client;

import adutil.BinderConverter;

import android.os.IBinder;
import android.os.IInterface;

public final class AdLoaderBuilderCreatorConverter implements BinderConverter
{
    @Override
    public final Object convert(final Object o) {
        final IBinder binder = (IBinder)o;
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
        // A local object of the right type is returned as is; any other binder is wrapped in a new
        // AdLoaderBuilderCreator.
        if (queryLocalInterface instanceof AdLoaderBuilderCreator) {
            return (AdLoaderBuilderCreator)queryLocalInterface;
        }
        return new AdLoaderBuilderCreator(binder);
    }
}

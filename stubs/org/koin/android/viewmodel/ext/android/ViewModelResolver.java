// Stand-in helper for Koin 1.0's ViewModel extensions: the ViewModel comes from androidx ViewModelProvider, so it lives
// in the owner's ViewModelStore and survives like any ViewModel, and the provider's Factory builds it from the Koin
// container.
package org.koin.android.viewmodel.ext.android;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.KoinContext;
import org.koin.core.parameter.ParameterListKt;

public final class ViewModelResolver {
    private ViewModelResolver() {}

    private static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return modelClass.cast(KoinContext.current()
                    .get("", JvmClassMappingKt.getKotlinClass(modelClass), ParameterListKt.emptyParameterDefinition()));
        }
    };

    public static <T extends ViewModel> T get(Object owner, boolean fromActivity, Class<T> clazz) {
        Object host = fromActivity && owner instanceof Fragment ? ((Fragment) owner).requireActivity() : owner;
        if (!(host instanceof ViewModelStoreOwner)) {
            throw new IllegalStateException(host + " has no ViewModelStore to keep " + clazz.getName() + " in");
        }
        return new ViewModelProvider((ViewModelStoreOwner) host, FACTORY).get(clazz);
    }
}

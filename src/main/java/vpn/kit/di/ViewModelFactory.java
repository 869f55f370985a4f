/*
 * Creates ViewModels from a map of classes to providers: create() tries the requested class as an
 * exact key, then falls back to the first entry, in map iteration order, whose key is a subtype of
 * the requested class. A missing creator or a null result ends in an undeclared checked Exception
 * naming the class.
 */
package vpn.kit.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>,
            Provider<ViewModel>> creators) {

        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        Provider<ViewModel> creator = this.creators.get(modelClass);

        // Fall back to the first creator whose class is a subtype of the requested one.
        if (creator == null) {
            // Example: a request for BaseVm with only LoginVm extends BaseVm in the map misses the
            // exact lookup, then picks LoginVm's provider here; with no matching key the labeled
            // break leaves creator null.
            Iterator iterator = this.creators.entrySet().iterator();
            Map.Entry entry;
            Class key;

            lookup:
            do {
                do {
                    if (!iterator.hasNext()) {
                        break lookup;
                    }

                    entry = (Map.Entry)iterator.next();
                    key = (Class)entry.getKey();
                } while(!modelClass.isAssignableFrom(key));

                creator = (Provider)entry.getValue();
                break;
            } while(!modelClass.isAssignableFrom(key));
        }

        T result = null;

        if (creator != null)
            result = (T) creator.get();

        // instanceof is false for null, so a provider that returns null is treated the same as a
        // missing creator.
        if (!(result instanceof ViewModel)) {
            result = null;
        }

        if (result == null) throw sneakyThrow(new Exception("Unknown model class: " + modelClass));

        return result;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}

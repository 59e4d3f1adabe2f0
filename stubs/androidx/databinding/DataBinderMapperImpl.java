// Stand-in for the app's merged androidx.databinding.DataBinderMapperImpl (normally generated into the app by the
// data binding compiler): the mapper DataBindingUtil uses; it merges the app module's own mapper
// com.welnero.welnero.DataBinderMapperImpl (and through it the baseAdapters library mapper).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /** The app module's generated mapper, looked up by name so these stand-ins also compile without it. */
    static final String APP_MAPPER = "com.welnero.welnero.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("data binding mapper " + APP_MAPPER + " not available", e);
        }
    }
}

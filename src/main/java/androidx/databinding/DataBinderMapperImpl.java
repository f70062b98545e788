package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's one module mapper, core's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velvino.core.DataBinderMapperImpl());
    }
}

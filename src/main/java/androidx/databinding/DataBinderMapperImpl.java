package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. The data-binding compiler writes it to
 * chain the app's own mapper, which in turn lists the mappers of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new pl.lanvovio.dietandtraining.DataBinderMapperImpl());
    }
}

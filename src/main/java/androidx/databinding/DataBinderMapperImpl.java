package androidx.databinding;

/**
 * Written in place of the data-binding compiler's output: the mapper DataBindingUtil starts from,
 * the app's, which brings in every module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.altanix.manager.app.DataBinderMapperImpl());
    }
}

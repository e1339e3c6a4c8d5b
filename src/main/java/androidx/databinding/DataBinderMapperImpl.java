package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: the app's mapper, which brings the base adapters' mapper
 * with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new au.com.calrevex.foalapp.DataBinderMapperImpl());
  }
}

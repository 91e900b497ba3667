package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. The application module's mapper brings in every other
 * module's mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pl.prilatro.redcdn.portal.DataBinderMapperImpl());
  }
}

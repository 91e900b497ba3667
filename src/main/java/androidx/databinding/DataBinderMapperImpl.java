package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the application module's mapper, which names the other
 * modules' mappers in its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pl.prilatro.redcdn.portal.DataBinderMapperImpl());
  }
}

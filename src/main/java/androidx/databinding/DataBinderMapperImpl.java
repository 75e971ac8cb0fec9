package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It merges the app's mapper with the mappers that one
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new bd.com.dhakacitybusroute.DataBinderMapperImpl());
  }
}

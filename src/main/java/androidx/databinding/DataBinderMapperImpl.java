package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads: it registers each module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.home.activity.DataBinderMapperImpl());
  }
}

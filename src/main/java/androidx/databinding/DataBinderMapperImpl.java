package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads: it registers each module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.home.activity.DataBinderMapperImpl());
    addMapper(new com.garrilix.common.DataBinderMapperImpl());
    addMapper(new com.common.withdraw.DataBinderMapperImpl());
    addMapper(new com.daltalin.gm.DataBinderMapperImpl());
    addMapper(new com.garrilix.tool2.DataBinderMapperImpl());
  }
}

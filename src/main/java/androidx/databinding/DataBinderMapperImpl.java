package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads: it registers each module's mapper. The game and tool
 * modules are registered by name, so the app still binds its other layouts while one of them is
 * left out of the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.home.activity.DataBinderMapperImpl());
    addMapper(new com.garrilix.common.DataBinderMapperImpl());
    addMapper(new com.common.withdraw.DataBinderMapperImpl());
    addMapper("com.daltalin.gm");
    addMapper("com.garrilix.tool2");
  }
}

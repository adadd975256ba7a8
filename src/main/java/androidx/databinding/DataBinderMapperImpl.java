package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: the app's layouts, and through the app mapper's
 * dependencies the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.DataBinderMapperImpl());
  }
}

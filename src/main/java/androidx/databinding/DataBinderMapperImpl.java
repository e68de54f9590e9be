package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this exact name. It is generated into the app,
 * not shipped in databinding-runtime, and merges the mappers of the app's modules: here the news
 * feed SDK's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The SDK's mapper is the only one merged, so only its layouts get bindings.
   */
  DataBinderMapperImpl() {
    addMapper(new com.calvetec.newsfeedsdk.DataBinderMapperImpl());
  }
}

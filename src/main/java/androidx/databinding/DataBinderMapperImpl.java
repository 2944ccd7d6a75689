package androidx.databinding;

/**
 * Normally generated: DataBindingUtil creates it, and it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only DataBindingUtil's own lookup creates it.
   */
  DataBinderMapperImpl() {
    // Without this, DataBindingUtil finds no binding for the app's layouts.
    addMapper(new app.databinding.DataBinderMapperImpl());
  }
}

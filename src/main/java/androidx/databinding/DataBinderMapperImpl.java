/*
 * Registers the app module's mapper so binding lookups go through this single merged mapper.
 */
package androidx.databinding;

/** DataBindingUtil instantiates this class by name; normally generated into the app. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new sc.stamp.appmaker.DataBinderMapperImpl());
  }
}

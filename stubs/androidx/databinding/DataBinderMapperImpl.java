// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the binding compiler writes into
// the app: it merges the app module's mapper, which names the mappers of all the modules it depends on.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.elrito.cnet.DataBinderMapperImpl");
    }
}

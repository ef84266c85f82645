// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the binding compiler writes into
// the app: it merges the app module's mapper and the module mappers the code names (each module's mapper names
// its dependencies too). A module whose mapper is not in the build is skipped.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MODULE_MAPPERS = {
            "com.elrito.cnet.DataBinderMapperImpl",
            "com.belreren.services.bookmarks.DataBinderMapperImpl",
            "com.belreren.services.features.DataBinderMapperImpl",
            "com.belreren.services.firebase.DataBinderMapperImpl",
            "com.belreren.services.migrator.DataBinderMapperImpl",
            "com.belreren.services.uds.DataBinderMapperImpl",
            "com.belreren.services.user.DataBinderMapperImpl",
            "com.belreren.shared.DataBinderMapperImpl",
            "com.elrito.android.ads.DataBinderMapperImpl",
            "com.elrito.android.ads.googledfp.DataBinderMapperImpl",
            "com.elrito.android.comments.DataBinderMapperImpl",
            "com.elrito.android.mobileapi.DataBinderMapperImpl",
            "com.elrito.android.mobileapi.cnet.DataBinderMapperImpl",
            "com.elrito.android.tracking.DataBinderMapperImpl",
            "com.elrito.android.ui.DataBinderMapperImpl",
            "com.elrito.android.ui.contentrendering.DataBinderMapperImpl",
            "com.elrito.android.ui.contentrendering.mobileapi.DataBinderMapperImpl",
            "com.elrito.android.utils.applicationsupport.DataBinderMapperImpl",
            "com.elrito.android.videoplayer.DataBinderMapperImpl",
            "com.elrito.android.webbrowser.DataBinderMapperImpl",
            "com.elrito.cnet.extensions.DataBinderMapperImpl",
            "com.elrito.cnet.services.DataBinderMapperImpl",
            "multiplatform.apigee.client.DataBinderMapperImpl",
            "org.mobiletoolkit.android.databinding.DataBinderMapperImpl",
            "org.mobiletoolkit.android.databinding.dagger.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        for (String mapper : MODULE_MAPPERS) {
            addMapper(mapper);
        }
    }
}

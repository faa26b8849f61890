package androidx.databinding;

import app.keeper.core.KeeperDataBinderMapper;

/** The mapper DataBindingUtil looks up by this name; it hands on to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Every binding lookup through this mapper is passed to the app's mapper.
        addMapper(new KeeperDataBinderMapper());
    }
}

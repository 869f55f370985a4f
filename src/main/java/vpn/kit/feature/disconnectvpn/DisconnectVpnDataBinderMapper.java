package vpn.kit.feature.disconnectvpn;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of this module: it has no bound layouts, so it only lists the mappers it depends on.
 */
public class DisconnectVpnDataBinderMapper extends DataBinderMapperImpl {

    @Override
    public List<DataBinderMapper> a() {
        // Sized for its one dependency; a new list on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }
}

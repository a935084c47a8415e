package app.core;

import com.priviren.app.R;
import java.util.Arrays;
import java.util.List;

/**
 * Group of the connector gateway's catalog a connector belongs to.
 */
public enum GatewayGroup {
    CODE_HOSTING(R.string.developer_group_code_hosting),
    DEPLOY_AND_BACKEND(R.string.developer_group_deploy_and_backend),
    FRONTIER_INTEL(R.string.developer_group_frontier_intel),
    LIBRARY_AND_DOCS(R.string.developer_group_library_and_docs);

    /** In declaration order: the developer page lists its groups in this order (ConnectorsScreenLambda case 0). */
    public static final List<GatewayGroup> entries = Arrays.asList(values());

    /** The group's heading on the developer page. */
    public final int labelRes;

    GatewayGroup(int labelRes) {
        this.labelRes = labelRes;
    }
}

/*
 * Reads an ID and a limit flag from the com.hihonor.id service. resolveValue builds the service
 * intent and runs an OaidRequest with an OaidTaskFactory tied to this resolver. It then copies
 * idHolder and limitHolder into a fresh OaidResult.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * 荣耀手机 OAID 读取器。
 *
 * <p>通过荣耀 ID 服务读取设备标识。</p>
 */
public final class HonorIdServiceResolver extends AbstractIntentResolver {

    public final IdHolder idHolder;
    public final LimitHolder limitHolder;

    public HonorIdServiceResolver() {
        super("com.hihonor.id");
        this.idHolder = new IdHolder();
        // The holders start as an empty id and limit false, so a read before any update returns
        // these values.
        this.idHolder.id = "";
        this.limitHolder = new LimitHolder();
        this.limitHolder.limit = false;
    }

    @Override
    public final Intent createIntent(Context context) {
        final Intent intent = new Intent();
        intent.setAction("com.hihonor.id.HnOaIdService");
        intent.setPackage("com.hihonor.id");
        return intent;
    }

    /**
     * 使用荣耀 ID 服务方式获取 OAID。
     */
    @Override
    public final OaidResult resolveValue(Context context) {
        final OaidResult result = new OaidResult();

        try {
            // 该 action 对应荣耀 ID 服务。
            final Intent request = new Intent();
            request.setAction("com.hihonor.id.HnOaIdService");
            request.setPackage("com.hihonor.id");
            // The holders are read right after execute returns, and the factory gets this resolver
            // together with 21.
            new OaidRequest(context, request, new OaidTaskFactory(this, 21)).execute();

            result.id = idHolder.id;
            result.limit = limitHolder.limit;
        } catch (Exception e) {
            e.getMessage();
        }

        return result;
    }

    @Override
    public final BinderReader createExtras() {
        // Each call returns a new factory with the same arguments used in resolveValue.
        return new OaidTaskFactory(this, 21);
    }
}

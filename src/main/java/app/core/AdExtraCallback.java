/*
 * Adapts one a_2 callback to five different addExtra targets: a constructor stores a kind code and
 * three untyped slots, and onAddExtra later casts those slots and forwards them, together with the
 * callback argument, to the static method that kind selects. What owner, data and extra must hold
 * changes with kind, so an instance has to be built with slot types that match the branch that
 * will later read them.
 */
package app.core;

import com.sigmob.sdk.base.common.z;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.ClickCommon;
import com.sigmob.sdk.manager.b;
import com.sigmob.sdk.manager.e;
import com.sigmob.sdk.mraid2.s;

import java.util.List;

import org.json.JSONObject;

public final class AdExtraCallback implements com.sigmob.sdk.base.common.ad.a_2 {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final Object extra;

    public AdExtraCallback(int kind, Object owner, Object data, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Fixes kind at 2, the branch that reads owner as a BaseAdUnit and data and extra as strings.
     */
    public AdExtraCallback(BaseAdUnit adUnit, String data, String extra) {
        this.kind = 2;
        this.data = data;
        this.owner = adUnit;
        this.extra = extra;
    }

    @Override // com.sigmob.sdk.base.common.ad.a_2
    public final void onAddExtra(Object obj) {
        // Any kind other than 0 to 3 runs the default branch; a non-null slot of the wrong type
        // for its branch throws ClassCastException.
        switch (this.kind) {
            case 0:
                com.sigmob.sdk.base.m.addExtra((com.sigmob.sdk.base.m) this.owner, (String) this.data, (z) this.extra, obj);
                break;
            case 1:
                b.addExtra((b) this.owner, (List) this.data, (BaseAdUnit) this.extra, obj);
                break;
            case 2:
                // Unlike the other branches, data is passed first and owner second here.
                e.addExtra((String) this.data, (BaseAdUnit) this.owner, (String) this.extra, obj);
                break;
            case 3:
                s.addExtra((BaseAdUnit) this.owner, (ClickCommon) this.data, (JSONObject) this.extra, obj);
                break;
            default:
                com.sigmob.sdk.nativead.b.addExtra((com.sigmob.sdk.nativead.b) this.owner, (String) this.data, (String) this.extra, obj);
                break;
        }
    }

}

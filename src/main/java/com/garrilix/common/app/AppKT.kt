package com.garrilix.common.app

import app.core.LayoutTypeManager

class AppKT {
    companion object {
        /** The tool layout (type 1) is the default layout. */
        fun isDefaultLayout(): Boolean = LayoutTypeManager.getLayoutType() == 1
    }
}

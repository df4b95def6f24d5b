package com.garrilix.toolweblib.bean

import java.io.Serializable

/**
 * How ToolWebActivity shows a page (passed as its "STYLE_CONFIG" extra): the url, the title (no
 * title bar without one) and the title bar's background and text colours ("#rrggbb").
 */
class WebStyleConfig(
    var url: String? = null,
    var title: String? = null,
    var bgColor: String? = null,
    var titleColor: String? = null,
) : Serializable

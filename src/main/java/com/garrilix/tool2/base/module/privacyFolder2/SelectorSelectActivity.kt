package com.garrilix.tool2.base.module.privacyFolder2

import androidx.appcompat.app.AppCompatActivity

/** The second private folders' media selector screen. */
class SelectorSelectActivity : AppCompatActivity()
